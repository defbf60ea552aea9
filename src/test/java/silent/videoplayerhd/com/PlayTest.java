/*
 * Drives the main screen and the player together: tapping the first album starts
 * VideoPlayActivity1 with that album's group, the player steps through the album's videos on each
 * completion and finishes after the last, and the last-play entry then reopens the video played
 * last. A second case checks that last play with no albums shows a toast and starts nothing.
 */
package silent.videoplayerhd.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import silent.videoplayerhd.com.Extra1.AppData;
import silent.videoplayerhd.com.Ui.Activityes1.MainActivity1;
import silent.videoplayerhd.com.Ui.Activityes1.VideoPlayActivity1;

@RunWith(RobolectricTestRunner.class)
public class PlayTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsTheAlbumInTurnAndLastPlayReopensTheLastVideo() throws Exception
    {
        // Both files sit in Movies, so album 0 holds the two videos that the later asserts index
        // as 0 and 1.
        MainActivity1 main = Host.start(folder.getRoot(), "Movies/a.mp4", "Movies/b.mp4");
        ((RecyclerView) main.findViewById(R.id.album_recyclerview)).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("0", intent.getStringExtra("group"));
        // setup runs the activity through create, start and resume, so the video path is already
        // set on the view when it is read.
        ActivityController<VideoPlayActivity1> player = Robolectric.buildActivity(VideoPlayActivity1.class, intent).setup();
        ShadowVideoView video = shadowOf((VideoView) player.get().findViewById(R.id.video_view));
        String first = video.getVideoPath();
        assertEquals(AppData.albums.get(0).getVideos().get(0).path, first);
        // Robolectric plays nothing, so the end of a video is simulated by calling the completion
        // listener recorded on the view, with null as the MediaPlayer argument.
        video.getOnCompletionListener().onCompletion(null);
        String second = video.getVideoPath();
        assertEquals(AppData.albums.get(0).getVideos().get(1).path, second);
        // Completing the second and last video finishes the player rather than starting another.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(player.get().isFinishing());

        main.findViewById(R.id.lin_last_play).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        // getIntExtra falls back to 0, so reading 1 proves the extra was set: index 1 is b.mp4,
        // the video played last.
        assertEquals(1, intent.getIntExtra("position", 0));
        assertEquals("0", intent.getStringExtra("group"));
        assertEquals("lastplay", intent.getStringExtra("type"));
        player = Robolectric.buildActivity(VideoPlayActivity1.class, intent).setup();
        assertEquals(second, shadowOf((VideoView) player.get().findViewById(R.id.video_view)).getVideoPath());
    }

    @Test
    public void lastPlayWithNoAlbumsSaysSo() throws Exception
    {
        MainActivity1 main = Host.start(folder.getRoot());
        main.findViewById(R.id.lin_last_play).performClick();
        assertEquals("No any video available for playback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
