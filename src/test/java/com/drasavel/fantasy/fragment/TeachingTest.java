/*
 * Checks the lobby's teaching dialog and the separate guide screen under Robolectric through
 * AppRun. The first test marks the intro as seen but not the lobby teaching, starts MainActivity,
 * and finds the TeachingDialog among the activity's fragments with find. Dismissing it must bring
 * up the daily-rewards Banner after one activities request. The second test sets no log-in,
 * expects no teaching dialog, and opens the guide from the Guide button.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.activity.main.TeachingActivity;
import com.drasavel.fantasy.util.PreferenceStore;
import com.jp.promptdialog.fragment.Banner;
import com.jp.promptdialog.fragment.TeachingDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The teaching dialog on the first lobby visit, and the guide that the lobby's GUIDE button opens. */
@RunWith(RobolectricTestRunner.class)
public class TeachingTest {

    private AppRun run;

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void firstLobbyVisitShowsTheTeachingDialogAndDismissingItGoesOnToTheDailyRewards() throws Exception {
        run = new AppRun().loggedIn();
        // The intro has been seen; the lobby's teaching not yet.
        PreferenceStore.getInstance().saveBoolean(run.app, "IS_NEW_INSTALL", false);
        MainActivity main = run.startToMain();
        TeachingDialog teaching = (TeachingDialog) find(main, TeachingDialog.class);
        assertNotNull(teaching);
        // A DialogFragment's text lives in its dialog's window rather than the activity's views,
        // so searches and taps go to that decor view.
        View dialog = teaching.getDialog().getWindow().getDecorView();
        assertNotNull(AppRun.findText(dialog, "join a contest in the lobby"));
        // Showing the dialog stores IS_NEW_INSTALL2 as false; the default true passed here would
        // come back if nothing had been stored.
        assertFalse(PreferenceStore.getInstance().getBoolean2(main, "IS_NEW_INSTALL2", true));
        // The rewards wait for the teaching dialog.
        assertTrue(run.server.requests("/apiOfActivity/api/activities").isEmpty());

        run.tap(dialog, "Got it");
        Fragment rewards = null;
        // The rewards are fetched only after the tap, so the Banner may take many settles to
        // appear; the loop gives up after 200.
        for (int i = 0; i < 200 && rewards == null; i++) {
            run.settle();
            rewards = find(main, Banner.class);
        }
        assertNotNull("no rewards dialog; requests: " + run.server.requests(), rewards);
        assertFalse(teaching.isAdded());
        // Exactly one activities request, so dismissing the dialog fetches the rewards once.
        assertEquals(1, run.server.requests("/apiOfActivity/api/activities").size());
    }

    @Test
    public void guideButtonOpensTheGuide() throws Exception {
        run = new AppRun().laterStart();
        MainActivity main = run.startToMain();
        assertTrue(find(main, TeachingDialog.class) == null);
        run.tap(main.getWindow().getDecorView(), "Guide");
        TeachingActivity guide = run.follow(TeachingActivity.class);
        run.waitForText(guide, "How to play");
        run.waitForText(guide, "salary cap");
        run.tap(guide.getWindow().getDecorView(), "Got it");
        // Robolectric does not destroy an activity on finish, so isFinishing is what shows that
        // Got it closed the guide.
        assertTrue(guide.isFinishing());
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or null;
     * fragments held in child managers are not searched.
     */
    private static Fragment find(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }
}
