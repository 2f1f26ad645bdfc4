/*
 * Checks the component dialogs on the guide screen. Builders of the same dialog class must keep
 * separate titles and listeners, and the loading dialog must show again after being dismissed. The
 * forced-update notice from UpdateManager must come back when its download fails.
 */
package com.tool.component.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ck.driver.GuidActivity;
import com.tool.component.R;
import com.tool.component.utils.UpdateManager;

import host.Device;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's dialogs: each keeps its own settings, the loading dialog comes back, a failed update download. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** The guide, a screen of the app that stays in front. */
    private static Activity screen() {
        Device.launch();
        return Device.until(GuidActivity.class, 5000);
    }

    /**
     * Casts the view to TextView, so the id must name a TextView in the dialog's layout.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void eachDialogShowsItsOwnTextAndCallsItsOwnListener() {
        Activity a = screen();
        List<String> clicks = new ArrayList<>();
        QuitBlueDialog quit = new QuitBlueDialog.Builder(a).setTitle("一").setOnViewOnclck(d -> clicks.add("quit 1")).build();
        // Every second builder is built with its own title and listener but never shown; shared
        // builder state would surface as 二, 四 or 六 in the titles, or as a "2" click.
        new QuitBlueDialog.Builder(a).setTitle("二").setOnViewOnclck(d -> clicks.add("quit 2")).build();
        TipsBlueDialog tips = new TipsBlueDialog.Builder(a).setTitle("三").setOnViewOnclck(d -> clicks.add("tips 1")).build();
        new TipsBlueDialog.Builder(a).setTitle("四").setOnViewOnclck(d -> clicks.add("tips 2")).build();
        AddDriverDialog add = new AddDriverDialog.Builder(a).setTitle("五").setOnViewOnclck((d, s) -> clicks.add("add 1 " + s)).build();
        new AddDriverDialog.Builder(a).setTitle("六").setOnViewOnclck((d, s) -> clicks.add("add 2 " + s)).build();
        quit.show();
        tips.show();
        add.show();
        assertEquals("一三五", text(quit, R.id.tigs_title) + text(tips, R.id.tigs_title) + text(add, R.id.tigs_title));
        ((EditText) add.findViewById(R.id.tigs_content)).setText("13800000002");
        for (Dialog d : new Dialog[]{quit, tips, add}) d.findViewById(R.id.tigs_left).performClick();
        assertEquals("[quit 1, tips 1, add 1 13800000002]", clicks.toString());
    }

    @Test
    public void theLoadingDialogShowsAgainAfterItWasDismissed() {
        GuidActivity guide = (GuidActivity) screen();
        guide.showLoading();
        guide.dismissLoading();
        // The second show after a dismiss must bring the loading dialog up again.
        guide.showLoading();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedForcedDownloadBringsBackTheNoticeToTryAgain() {
        Activity a = screen();
        // The empty download URL makes the forced download fail.
        new UpdateManager.Builder(a).setForceUpdate(true).setDownloadurl("").setVersionName("1.1.0").setMessage("新功能").show();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts the download.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.run(300);
        assertTrue(Device.until(notice::isShowing, 3000));
        // Of every dialog shown, only the notice may still be showing, so any dialog opened during
        // the download must have closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertEquals(d == notice, d.isShowing());
    }
}
