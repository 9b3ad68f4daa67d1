/*
 * Robolectric tests that the editor opens on the background panel and logs an ad request along
 * with a load error. They also check that each bottom-bar tab shows only its own panel and re-runs
 * that panel's setup, and that back asks for confirmation before finishing.
 */
package com.valvofen.alphabetlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.valvofen.alphabetlogomaker.CreateLogo.Create_Label;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Open the editor, switch panels, leave. */
public class EditorTest extends EditorTestCase {
    /**
     * Listed in bottom-bar order, so index i is the panel for tab i.
     */
    private static final int[] PANELS = {R.id.bg_contain, R.id.lg_contain, R.id.shape_contain, R.id.text_contain, R.id.save_contain};

    @Test
    public void opensOnTheBackgroundPanelAndRequestsAds() {
        assertEquals(View.VISIBLE, view(R.id.bg_contain).getVisibility());
        for (int i = 1; i < PANELS.length; i++) assertEquals(View.GONE, view(PANELS[i]).getVisibility());
        assertTrue(Create_Label.frameImage.getDrawable() != null);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.contains("Banner ad request")));
        // The ad load is expected to fail under the test runner and log its error at DEBUG.
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(l -> l.type == Log.DEBUG && l.msg.contains("LoadAdError")));
    }

    @Test
    public void eachTabShowsItsPanelOnly() {
        // A scrambled order checks each tab after a different previous one.
        for (int tab : new int[]{3, 1, 4, 2, 0}) {
            tab(tab);
            for (int i = 0; i < PANELS.length; i++) {
                assertEquals(i == tab ? View.VISIBLE : View.GONE, view(PANELS[i]).getVisibility());
            }
        }
    }

    @Test
    public void tabReinitialisesItsPanelController() {
        tab(1);
        // The listener is removed, so the label grid fills with 3 items only if returning to tab 1
        // attaches it again.
        view(R.id.btn_labels).setOnClickListener(null);
        tab(0);
        tab(1);
        click(R.id.btn_labels);
        assertEquals(3, count(R.id.label_recycler));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The first pass answers No and the second answers Yes.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no1).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes1).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
