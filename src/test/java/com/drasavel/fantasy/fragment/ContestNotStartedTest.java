/*
 * Tests the contest detail screen for contests that have not kicked off, against a logged-in
 * AppRun whose stub server records each request. Most tests reach CtsDtlAct from the lobby by
 * tapping a contest row and following the started activity. Own contests are built directly with
 * an ActivityController that carries a Contest in its extras and is held in the field own.
 * Assertions check both the page's text and the requests the server saw. Where a result arrives
 * asynchronously, a loop calls run.settle until a condition holds or a bound of 100 or 200 rounds
 * runs out, and the assertion after the loop reports a timeout.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.lineup.FootballLineupPreviewActivity;
import com.drasavel.fantasy.activity.lineup.SynchronizedListActivity;
import com.drasavel.fantasy.activity.main.BonusDistributionActivity;
import com.drasavel.fantasy.activity.main.CategoryListActivity;
import com.drasavel.fantasy.activity.main.ContestListActivity;
import com.drasavel.fantasy.activity.main.ContestantActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.activity.my.ArmyActivity;
import com.drasavel.fantasy.activity.my.RuleActivity;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.widget.LineupIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The contest page before kick-off, from the lobby (and, for an own contest, as the create flow opens it). */
@RunWith(RobolectricTestRunner.class)
public class ContestNotStartedTest {

    private AppRun run;
    private MainActivity main;
    /**
     * Only openOwnContest sets this field, and each call replaces the previous controller; the
     * cancel-lock test pauses, stops and destroys it itself.
     */
    private ActivityController<CtsDtlAct> own;

    @Before
    public void start() throws Exception {
        // Every test starts on the lobby with a stored login.
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void pageLoadsItsLinksOpenTheirScreensAndJoinOpensTheLineupPreview() throws Exception {
        run.tap(main.getWindow().getDecorView(), "Match of the Day");
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, "Red Lions");
        View root = page.getWindow().getDecorView();
        assertTrue(AppRun.findText(root, "Prize pool: 2400") != null);
        // Loading the page requests the contest's real-time data exactly once.
        assertEquals(1, run.server.requests("/contests/5001/realTimeData").size());

        // Each pair is a text to tap and the class name of the activity the tap must start;
        // startedActivity is read after each tap, so each link is checked on its own.
        String[][] links = {{"Prize pool: 2400", BonusDistributionActivity.class.getName()},
                {"Entrants", ContestantActivity.class.getName()}, {"Game rules", RuleActivity.class.getName()},
                {"Red Lions", ArmyActivity.class.getName()}};
        for (String[] link : links) {
            run.tap(root, link[0]);
            assertEquals(link[1], run.startedActivity().getComponent().getClassName());
        }

        run.tap(root, "Join");
        // The join confirmation is a dialog with its own window, so its text is searched in the
        // dialog's decor view, not in the page's.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.findText(dialog, "Pay 20 to join this contest?") != null);
        run.tap(dialog, "Yes");
        // The test waits for "Set lineup" to appear as the sign that the join request has
        // completed.
        run.waitForText(page, "Set lineup");
        // The entry is created by a form post whose contestId field is 5001.
        StubServer.Request join = run.server.requests("/apiOfEntryCreate/api/entries").get(0);
        assertEquals("5001", join.form().get("contestId"));

        run.tap(root, "Set lineup");
        Intent preview = run.startedActivity();
        assertEquals(FootballLineupPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives contest 5001 and entry 88010 as serializable extras under these
        // keys.
        assertEquals(5001, ((Contest) preview.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        assertEquals(88010, ((EntryDetail) preview.getSerializableExtra("BUNDLE_KEY_ENTRY_DETAIL")).getId());
    }

    @Test
    public void refusedExtraEntryShowsTheServerMessageAndTheLineupSyncs() throws Exception {
        run.scrollTo(main.getWindow().getDecorView(), "Weekend Multi-match Cup");
        run.tap(main.getWindow().getDecorView(), "Weekend Multi-match Cup");
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, "Bukayo Saka");
        View root = page.getWindow().getDecorView();

        ViewGroup indicator = AppRun.find(root, LineupIndicator.class);
        // This test, and the second-entry test, tap the indicator's last child to ask for another
        // entry.
        indicator.getChildAt(indicator.getChildCount() - 1).performClick();
        // The test treats the indicator becoming enabled again as the end of the request and gives
        // it up to 100 settles.
        for (int i = 0; i < 100 && !indicator.isEnabled(); i++) {
            run.settle();
        }
        // The refusal message from the server is shown as a toast word for word.
        assertEquals("You already have the most entries this contest allows", ShadowToast.getTextOfLatestToast());
        assertEquals("5002", run.server.requests("/apiOfEntryCreate/api/entries").get(0).form().get("contestId"));

        run.tap(root, "Sync");
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        assertEquals(SynchronizedListActivity.class.getName(), run.startedActivity().getComponent().getClassName());
        // Confirming Sync posts to syncAll for entry 88005 once, starts SynchronizedListActivity
        // and finishes this page.
        assertEquals(1, run.server.requests("/entries/88005/lineups/syncAll").size());
        assertTrue(page.isFinishing());
    }

    @Test
    public void refusedJoinShowsTheServerMessage() throws Exception {
        CtsDtlAct page = openRookieContest("Rookie Sprint", "Liverpool");
        run.tap(page.getWindow().getDecorView(), "Join");
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // The test waits for any toast, because a refused join changes nothing else on screen.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            run.settle();
        }
        assertEquals("This contest is full", ShadowToast.getTextOfLatestToast());
        assertEquals("6102", run.server.requests("/apiOfEntryCreate/api/entries").get(0).form().get("contestId"));
        // A refused join must not bring up "Set lineup".
        assertTrue(AppRun.findText(page.getWindow().getDecorView(), "Set lineup") == null);
    }

    /**
     * The entry picked in the indicator shows its lineup. Its "not prepared" answer is not tested: the indicator gets
     * its listener only once every entry has loaded, so that answer needs a tap between a reload's replies.
     */
    @Test
    public void pickedSecondEntryShowsItsLineupAndAnAddedEntryReloadsTheContest() throws Exception {
        CtsDtlAct page = openRookieContest("Rookie Classic", "Bukayo Saka");
        View root = page.getWindow().getDecorView();
        ViewGroup indicator = AppRun.find(root, LineupIndicator.class);
        // Child 1 is the second entry; choosing it replaces the first entry's lineup ("Bukayo
        // Saka") with its own ("Martin Odegaard").
        indicator.getChildAt(1).performClick();
        run.waitForText(page, "Martin Odegaard");
        assertTrue(AppRun.findText(root, "Bukayo Saka") == null);

        indicator.getChildAt(indicator.getChildCount() - 1).performClick();
        // Up to 200 rounds here, since the entry post and a second fetch of contest 6103 must both
        // finish, and the indicator must be enabled again.
        for (int i = 0; i < 200 && (run.server.requests("/api/contests/6103").size() < 2 || !indicator.isEnabled()); i++) {
            run.settle();
        }
        assertEquals("6103", run.server.requests("/apiOfEntryCreate/api/entries").get(0).form().get("contestId"));
        assertEquals(2, run.server.requests("/api/contests/6103").size());
        assertTrue(indicator.isEnabled());
    }

    /** Fixed data keeps a contest within its 5-minute cancel lock only with a creation time that is still to come. */
    @Test
    public void ownContestWithinItsCancelLockCountsDownWithCancelDisabled() throws Exception {
        // "Cancel (" matches the start of the countdown label, so the wait ends once the countdown
        // is shown.
        CtsDtlAct page = openOwnContest(7002, "Cancel (");
        assertFalse(AppRun.findText(page.getWindow().getDecorView(), "Cancel (").isEnabled());
        // Robolectric built this page outside run, so the test takes its controller through pause,
        // stop and destroy itself.
        own.pause().stop().destroy();
    }

    /** Nothing but the create and room-number flows lead to an own contest: it is opened as the create flow opens it. */
    @Test
    public void ownContestCopiesItsRoomTextOpensAndCancels() throws Exception {
        CtsDtlAct page = openOwnContest(7001, "Cancel contest");
        View root = page.getWindow().getDecorView();
        // Copy puts the room text on the clipboard, starting with a room-number line and a creator
        // line, and shows a "Copied" toast.
        run.tap(root, "Copy");
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) run.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Room number: 802315\nCreator: Ann"));

        run.tap(root, "Open contest");
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // Opening is confirmed in a dialog; the loop waits until "Cancel contest" disappears, and
        // the request recorded for it is a PUT.
        for (int i = 0; i < 100 && AppRun.findText(root, "Cancel contest") != null; i++) {
            run.settle();
        }
        assertEquals("PUT", run.server.requests("/apiOfContestCreate/api/contests/7001").get(0).method);
        // Once opened, the page no longer shows the room number.
        assertTrue(AppRun.findText(root, "Room number") == null);

        // A new page for contest 7001 is built to test cancelling, and it replaces own.
        page = openOwnContest(7001, "Cancel contest");
        run.tap(page.getWindow().getDecorView(), "Cancel contest");
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            run.settle();
        }
        assertTrue(page.isFinishing());
        // Index 1, because the PUT from opening is the first request recorded on this path;
        // cancelling sends a DELETE and finishes the page.
        assertEquals("DELETE", run.server.requests("/apiOfContestCreate/api/contests/7001").get(1).method);
    }

    /** Lobby row "Beginner Arena", its category "Rookie Cup", then that contest, waiting until the page shows the text. */
    private CtsDtlAct openRookieContest(String contest, String shown) throws InterruptedException {
        run.scrollTo(main.getWindow().getDecorView(), "Beginner Arena");
        run.tap(main.getWindow().getDecorView(), "Beginner Arena");
        CategoryListActivity categories = run.follow(CategoryListActivity.class);
        run.waitForText(categories, "Rookie Cup");
        run.tap(categories.getWindow().getDecorView(), "Rookie Cup");
        ContestListActivity list = run.follow(ContestListActivity.class);
        run.waitForText(list, contest);
        run.tap(list.getWindow().getDecorView(), contest);
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, shown);
        return page;
    }

    /**
     * Holds only what the test sets on the Contest (its id, entry 88020 and type "lineupPk") and
     * passes it under BUNDLE_KEY_CONTEST, then waits until the page shows the text shown.
     */
    private CtsDtlAct openOwnContest(int id, String shown) throws InterruptedException {
        Contest contest = new Contest();
        contest.setId(id);
        contest.setEntryId(88020);
        contest.setContestType("lineupPk");
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
        own = Robolectric.buildActivity(CtsDtlAct.class, new Intent(run.app, CtsDtlAct.class).putExtras(bundle)).setup();
        run.waitForText(own.get(), shown);
        return own.get();
    }

}
