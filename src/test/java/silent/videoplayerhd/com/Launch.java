/*
 * Prints MainActivity1's first screen as text: the action bar title, each album row, the ad
 * container and any dialog still showing, using Host to build the device.
 */
package silent.videoplayerhd.com;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import silent.videoplayerhd.com.Ui.Activityes1.MainActivity1;

/**
 * The start: mvn -q test -Dtest=Launch -Dvideos=DIR indexes the files under DIR, opens
 * MainActivity1, allows storage as a user would, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
    @Test
    public void start() throws Exception
    {
        // Without -Dvideos the current directory is indexed.
        MainActivity1 activity = Host.start(new File(System.getProperty("videos", ".")));
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        RecyclerView albums = activity.findViewById(R.id.album_recyclerview);
        for (int i = 0; i < albums.getChildCount(); i++)
        {
            System.out.println("Album:" + Host.texts(albums.getChildAt(i)));
        }
        System.out.println("Ad:" + Host.texts(activity.findViewById(R.id.native_ad_container)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when none was ever made, and a dismissed dialog is skipped.
        if (dialog != null && dialog.isShowing())
        {
            // The decor view holds the whole dialog window, so title, content and buttons all
            // print.
            System.out.println("Dialog:" + Host.texts(dialog.getWindow().getDecorView()));
        }
    }
}
