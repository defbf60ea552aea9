/*
 * Robolectric tests of loading videos: one drives MainActivity1 from the storage request to the
 * album list, the others call VideoLoader directly and inspect its MediaData.
 */
package silent.videoplayerhd.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

import loader.MediaData;
import loader.VideoLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import silent.videoplayerhd.com.Ui.Activityes1.MainActivity1;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsOneAlbumPerFolderOnceStorageIsAllowed() throws Exception
    {
        Host.install(folder.getRoot(), "Movies/a.mp4", "Movies/b.mkv", "Camera/c.mp4");
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Before permission is granted the screen asks for storage and shows its loading view.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.images_loader).getVisibility());
        Host.allowStorage(activity);
        RecyclerView list = activity.findViewById(R.id.album_recyclerview);
        HashSet<String> rows = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++)
        {
            rows.add(Host.texts(list.getChildAt(i)));
        }
        // Compared as a set since row order is not checked; each text starts with a space from
        // Host.texts, and b.mkv counts as a video.
        assertEquals(new HashSet<>(Arrays.asList(" Movies 2 videos", " Camera 1 videos")), rows);
        assertEquals(View.GONE, activity.findViewById(R.id.images_loader).getVisibility());
    }

    @Test
    public void loaderKeepsTheAskedTypeAndGroupsByFolder() throws Exception
    {
        Host.install(folder.getRoot(), "Movies/a.mp4", "Movies/b.mp4", "Movies/notes.txt", "Camera/c.mp4");
        MediaData data = load();
        // notes.txt is not a video, so three of the four files load; Movies and Camera give two
        // albums and two folders.
        assertEquals(3, data.getLoadedVideos().size());
        assertEquals(2, data.getLoadedAlbums().get("Movies").size());
        assertEquals(1, data.getLoadedAlbums().get("Camera").size());
        assertEquals(2, data.getLoadedFolders().size());
    }

    @Test
    public void noMediaStoreGivesEmptyData()
    {
        // No install runs here, so no provider serves the media authority and the loader must
        // handle a missing cursor.
        MediaData data = load();
        assertTrue(data.getLoadedVideos().isEmpty() && data.getLoadedAlbums().isEmpty());
    }

    private static MediaData load()
    {
        // A one-slot array lets the lambda store the result.
        final MediaData[] loaded = new MediaData[1];
        // 3 is MediaStore's MEDIA_TYPE_VIDEO.
        new VideoLoader(RuntimeEnvironment.getApplication(), 3).load(data -> loaded[0] = data);
        // Runs the callback VideoLoader posted to the main looper, so loaded[0] is set before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return loaded[0];
    }
}
