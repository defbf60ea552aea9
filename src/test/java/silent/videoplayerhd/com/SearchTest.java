/*
 * Opens the main screen over three videos in two folders and puts it in search mode before each
 * case. The cases then check that typing filters the videos by name and that picking a match
 * starts the player on that video. They also check that the clear control first empties the text
 * and then closes the bar, and that home leaves search.
 */
package silent.videoplayerhd.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;

import adapter.SearchAdapter;

import java.util.List;

import model.VideoItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import silent.videoplayerhd.com.Extra1.AppData;
import silent.videoplayerhd.com.Ui.Activityes1.MainActivity1;
import silent.videoplayerhd.com.Ui.Activityes1.VideoPlayActivity1;
import silent.videoplayerhd.com.widgets1.ClearableAutoCompleteTextView;

@RunWith(RobolectricTestRunner.class)
public class SearchTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity1 activity;
    private ClearableAutoCompleteTextView searchBox;

    @Before
    public void start() throws Exception
    {
        // With "ca", Cat.mp4 and cartoon.mkv match regardless of case and Dog.mp4 does not, which
        // gives the two results asserted below.
        activity = Host.start(folder.getRoot(), "Movies/Cat.mp4", "Movies/cartoon.mkv", "Pets/Dog.mp4");
        searchBox = activity.findViewById(R.id.search_box);
        shadowOf(activity).clickMenuItem(R.id.menu_search);
    }

    @Test
    public void typingFiltersByNameAndPickingPlaysThePickedVideo()
    {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        searchBox.setText("ca");
        SearchAdapter adapter = (SearchAdapter) searchBox.getAdapter();
        // The filter's results are delivered through the main looper, so the looper is idled
        // before filteredItems is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.filteredItems.size());
        VideoItem picked = adapter.filteredItems.get(1);
        assertTrue(picked.name.toLowerCase().contains("ca"));
        // Position 1 matches the item taken as picked above; the parent and the view are passed as
        // null.
        searchBox.getOnItemClickListener().onItemClick(null, null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("file", intent.getStringExtra("type"));
        // The list under "data" and the index under "pos" must point back at the picked item; a
        // missing "pos" gives -1, and get then throws.
        assertEquals(picked, ((List<?>) intent.getSerializableExtra("data")).get(intent.getIntExtra("pos", -1)));
        assertTrue(AppData.fromSearch);
    }

    @Test
    public void clearEmptiesTheTextThenHidesTheBar()
    {
        searchBox.setText("dog");
        tapClear();
        assertEquals("", searchBox.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        // A tap on a box that is already empty hides the toolbar instead of clearing.
        tapClear();
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void homeLeavesSearch()
    {
        assertEquals(View.VISIBLE, searchBox.getVisibility());
        // Search mode turns on the home-as-up arrow, and the home click below turns it off again.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, searchBox.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_icon).getVisibility());
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    private void tapClear()
    {
        // Sends an ACTION_UP at the rightmost pixel near the top of the box; the clearing asserted
        // by the callers shows that the widget takes this as a tap on its clear control.
        long now = SystemClock.uptimeMillis();
        searchBox.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, searchBox.getWidth() - 1, 1, 0));
    }
}
