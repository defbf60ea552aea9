/*
 * Checks multi-selection on the album list. Select-all or a long press shows the bottom menu.
 * Delete asks for confirmation and, on yes, removes the files, the media rows and the albums. The
 * properties dialog sums the selection, and back clears a selection before it closes the screen.
 */
package silent.videoplayerhd.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import silent.videoplayerhd.com.Extra1.AppData;
import silent.videoplayerhd.com.Ui.Activityes1.MainActivity1;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity1 activity;
    private File a, b, c;

    @Before
    public void start() throws Exception
    {
        // The sizes sum to 1000 + 536 + 2048 = 3584 bytes, which is 3.5 KB, and the two folders
        // give two albums.
        a = Host.file(folder.getRoot(), "Movies/a.mp4", 1000);
        b = Host.file(folder.getRoot(), "Movies/b.mp4", 536);
        c = Host.file(folder.getRoot(), "Camera/c.mp4", 2048);
        // No paths are passed here; the files made above are the ones found, as the two albums in
        // the no-delete case show.
        activity = Host.start(folder.getRoot());
    }

    @Test
    public void selectAllThenDeleteRemovesEveryVideoAndAlbum()
    {
        activity.findViewById(R.id.menu_allselect).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_bottom_menu).getVisibility());
        delete(DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.exists() || b.exists() || c.exists());
        // A query with no selection covers every row, so a count of 0 means each row was removed.
        Cursor rows = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null);
        assertEquals(0, rows.getCount());
        assertEquals(0, AppData.albums.size());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.album_recyclerview)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.lin_bottom_menu).getVisibility());
        // With nothing selected, back closes the screen, unlike the last case, where back only
        // clears the selection.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAnsweredNoKeepsEverything()
    {
        activity.findViewById(R.id.menu_allselect).performClick();
        delete(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.exists() && b.exists() && c.exists());
        assertEquals(2, AppData.albums.size());
    }

    @Test
    public void propertiesShowTheCountAndTotalSizeThenClearTheSelection()
    {
        activity.findViewById(R.id.menu_allselect).performClick();
        // menu_share opens the Properties dialog, and showing it also clears the selection, which
        // hides the bottom menu.
        activity.findViewById(R.id.menu_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts appear in view order, each preceded by a space, as the expected
        // string shows: 3 files totalling 3584 bytes appear as 3.5 KB.
        assertEquals(" Properties Contains:  3 videos Total size:  3.5 KB Ok", Host.texts(dialog.getWindow().getDecorView()));
        assertEquals(View.GONE, activity.findViewById(R.id.lin_bottom_menu).getVisibility());
    }

    @Test
    public void longPressAndTapSelectAndBackClearsTheSelection()
    {
        RecyclerView list = activity.findViewById(R.id.album_recyclerview);
        list.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_bottom_menu).getVisibility());
        // Tapping the only selected row deselects it, and an empty selection hides the menu.
        list.getChildAt(0).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.lin_bottom_menu).getVisibility());
        list.getChildAt(1).performLongClick();
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.lin_bottom_menu).getVisibility());
        assertFalse(activity.isFinishing());
    }

    private void delete(int answer)
    {
        activity.findViewById(R.id.menu_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("Are you sure?"));
        dialog.getButton(answer).performClick();
        // Runs whatever the answer posted to the main looper, so that the callers' assertions see
        // its result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
