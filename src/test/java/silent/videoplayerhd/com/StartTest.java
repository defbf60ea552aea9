/*
 * Checks the first launch of the main screen: its title, a hidden search toolbar, the ad text from
 * the ads stub, and a dialog that cannot be cancelled and asks for the write-settings permission.
 * The dialog's positive button opens the system screen for this package. When the app op is
 * already allowed, no dialog appears.
 */
package silent.videoplayerhd.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import silent.videoplayerhd.com.Ui.Activityes1.MainActivity1;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensTitledWithTheAdAndAsksToWriteSettings() throws Exception
    {
        Host.install(folder.getRoot());
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        assertEquals("Video Player", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        // "Sample ad" is the headline that the stub AdLoader always delivers.
        assertTrue(Host.texts(activity.findViewById(R.id.native_ad_container)).contains("Sample ad"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).startsWith(" Important!"));
        assertFalse(shadowOf(dialog).isCancelable());
        // Drops the activities started during setup, so the next one read is the one the button
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        // The data URI names this app's package, so the settings screen opens on the app's own
        // entry.
        assertEquals("package:silent.videoplayerhd.com", intent.getDataString());
    }

    @Test
    public void doesNotAskOnceWritingSettingsIsAllowed() throws Exception
    {
        Host.install(folder.getRoot());
        Host.writeSettings(AppOpsManager.MODE_ALLOWED);
        Robolectric.buildActivity(MainActivity1.class).setup();
        // getLatestDialog is null only when no dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
