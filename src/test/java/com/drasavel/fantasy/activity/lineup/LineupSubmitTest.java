/*
 * Tests that drive the app through the AppRun harness against a stub server, which records every
 * request it receives. The setup joins the "Match of the Day" contest, fills a quick lineup,
 * submits it and confirms syncing, ending on SynchronizedListActivity. Each test starts from that
 * contest list. One joins a quick-select group and checks the multi-entry request, the result
 * dialog and where back leads. The other confirms with nothing selected. Assertions read the
 * recorded requests to check what the app actually sent.
 */
package com.drasavel.fantasy.activity.lineup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.fragment.MyGameFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A submitted lineup is synced and copied into more contests of the same match. */
@RunWith(RobolectricTestRunner.class)
public class LineupSubmitTest {

    /**
     * Built fresh in start and released in stop, so no server state carries over between tests.
     */
    private AppRun run;
    private MainActivity main;
    /**
     * The sync list screen reached at the end of setup; both tests act on it.
     */
    private SynchronizedListActivity contests;

    @Before
    public void start() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
        run.tap(main.getWindow().getDecorView(), "Match of the Day");
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, "Red Lions");
        run.tap(page.getWindow().getDecorView(), "Join");
        // Join asks for confirmation in a dialog, so Yes is tapped on the latest dialog rather
        // than on the page.
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // Waiting for "Set lineup" lets the join answer be applied before the button is tapped.
        run.waitForText(page, "Set lineup");
        run.tap(page.getWindow().getDecorView(), "Set lineup");
        FootballLineupPreviewActivity preview = run.follow(FootballLineupPreviewActivity.class);
        View root = preview.getWindow().getDecorView();
        // Quick lineup answers "not prepared" until the players are in.
        for (int i = 0; i < 200; i++) {
            // Clearing the last toast makes a null read mean that this tap raised no toast. The
            // cap of 200 tries bounds the loop if the lineup never becomes ready.
            ShadowToast.reset();
            run.tap(root, "Quick lineup");
            if (ShadowToast.getTextOfLatestToast() == null) {
                break;
            }
        }
        run.tap(root, "Submit");

        LineupSubmitSuccessfullyActivity success = run.follow(LineupSubmitSuccessfullyActivity.class);
        // The action button is scrolled into view before it is tapped.
        run.scrollTo(success.getWindow().getDecorView(), success.getString(R.string.line_up_action));
        run.tap(success.getWindow().getDecorView(), success.getString(R.string.line_up_action));
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        contests = run.follow(SynchronizedListActivity.class);
        // Only the first syncAll request for entry 88010 is parsed; the assertion below expects
        // its lineupForCheck array to hold 10 items.
        JSONObject synced = new JSONObject(run.server.requests("/apiOfEntryCreate/api/entries/88010/lineups/syncAll").get(0).body);
        assertEquals(10, synced.getJSONArray("lineupForCheck").length());
        // The list counts as loaded once a contest name from the stub answer is shown.
        run.waitForText(contests, "Arsenal vs Chelsea rule 3");
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aQuickGroupJoinsItsContestsAndLeavingShowsMyContests() throws Exception {
        run.tap(contests.getWindow().getDecorView(), "Quick select");
        View groups = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The group label is the string formatted with 2; its parent row holds the button that
        // selects the group.
        ViewGroup all = (ViewGroup) AppRun.findText(groups, contests.getString(R.string.multi_synchronize_dialog_select_4, 2)).getParent();
        AppRun.find(all, Button.class).performClick();
        run.settle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirmation must repeat the same 2 and the 30, together with the diamond string.
        assertTrue(AppRun.findText(confirm, contests.getString(R.string.prompt_multi_synchronize_before, 2, 30, contests.getString(R.string.diamond))) != null);
        run.tap(confirm, "Yes");
        String joined = contests.getString(R.string.prompt_multi_synchronize_after, 2, 0, 30);
        // The join answer arrives asynchronously, so the result text is polled for with up to 200
        // settles.
        for (int i = 0; i < 200 && AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), joined) == null; i++) {
            run.settle();
        }
        assertTrue(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), joined) != null);
        // Compared as an exact string, so both the key order and the contest id order must match.
        assertEquals("{\"contestIds\":[9300,9301],\"sourceContestId\":5001}", run.server.requests("/apiOfEntryCreate/api/entries/multi").get(0).body);

        // The dialog is dismissed first so that the back press reaches the activity.
        ShadowDialog.getLatestDialog().dismiss();
        contests.onBackPressed();
        run.settle();
        // MyGameFragment is looked up by its class name as the tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MyGameFragment.class.getName()).isVisible());
    }

    @Test
    public void confirmingWithNoContestSelectedIsRefused() throws Exception {
        // Nothing is selected at this point, since the test taps confirm right after setup.
        run.tap(contests.getWindow().getDecorView(), contests.getString(R.string.please_bitch));
        assertEquals(contests.getString(R.string.multi_synchronize_please_select), ShadowToast.getTextOfLatestToast());
        // No multi request proves that the refusal happens before any network call.
        assertEquals(0, run.server.requests("/apiOfEntryCreate/api/entries/multi").size());
    }
}
