/*
 * Sets up the Robolectric device the app runs on: files on disk, a MediaStoreProvider under the
 * media authority, app-op modes and granted permissions. install prepares storage, start adds
 * opening MainActivity1 and accepting its request, and texts reads back what a view shows.
 */
package silent.videoplayerhd.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import media.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import silent.videoplayerhd.com.Ui.Activityes1.MainActivity1;

/** The device around the app, for the start and the tests. */
public class Host
{
    /**
     * A device as after the app's install: the media store stand-in holds the files under videos,
     * with files of 10 bytes added at paths, and the app may not write settings.
     */
    public static void install(File videos, String... paths) throws IOException
    {
        for (String path : paths)
        {
            file(videos, path, 10);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Registers MediaStoreProvider for the media authority, the one MediaStore's URIs use,
        // then indexes the files under videos.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaStoreProvider.scan(context, videos);
        writeSettings(AppOpsManager.MODE_DEFAULT);
    }

    /** Sets the app's write-settings app op: MODE_DEFAULT as installed, MODE_ALLOWED once the user allows it. */
    public static void writeSettings(int mode)
    {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
    }

    /** Writes a file of size bytes at path under root. */
    public static File file(File root, String path, int size) throws IOException
    {
        File file = new File(root, path);
        // Creates missing folders first, so nested paths like Movies/a.mp4 work;
        // try-with-resources closes the stream even on a failed write.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Starts MainActivity1 with storage allowed, on a device as install(root, paths) makes it. */
    public static MainActivity1 start(File root, String... paths) throws IOException
    {
        install(root, paths);
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        allowStorage(activity);
        return activity;
    }

    /** Taps Allow on the storage permissions MainActivity1 asked for. */
    public static void allowStorage(MainActivity1 activity)
    {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array holds zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as allowed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Runs the work the result posts, such as VideoLoader's callback, before returning.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops activities started so far, so later checks only see ones started afterwards.
        shadowOf(activity).clearNextStartedActivities();
    }

    /** The visible texts under view, each after a space. */
    public static String texts(View view)
    {
        // INVISIBLE and GONE views, with all their children, add nothing.
        if (view.getVisibility() != View.VISIBLE)
        {
            return "";
        }
        if (view instanceof TextView)
        {
            // TextView subclasses such as Button end the descent here; a row with "Movies" and "2
            // videos" gives " Movies 2 videos".
            return " " + ((TextView) view).getText();
        }
        String texts = "";
        // Other non-group views end the loop at once and add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
