/*
 * Exercises clan screens from the Me tab against the stub server, with a different logged-in user
 * per test: a captain, a user without a clan and a member. The helpers find views by text. root
 * gives an activity's window root, and row climbs to a RecyclerView item so that a button is
 * looked up only inside that item. described picks a shown view by content description, and
 * waitGone polls until a text disappears. Each test checks both what the screens show and which
 * requests, methods and query flags reached the server.
 */
package com.drasavel.fantasy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.widget.ViewPagerIndicator;
import com.drasavel.fantasy.activity.army.ArmyHallActivity;
import com.drasavel.fantasy.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A clan's pages, the captain's notice and management, the hall's applications and leaving a clan. */
@RunWith(RobolectricTestRunner.class)
public class ArmyTest {

    private AppRun run;
    /**
     * Set by openMeTab, which each test calls first.
     */
    private MainActivity main;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void captainSeesTheClanPublishesANoticeAndManagesApplicationsAndMembers() throws Exception {
        openMeTab(new AppRun().loggedIn());
        run.waitForText(main, "Red Lions (12/30)");
        run.tap(root(main), "Red Lions");
        ArmyActivity army = run.follow(ArmyActivity.class);
        for (String text : new String[]{"Sunday league regulars", "Clan Derby: Lakers vs Celtics", "Manage"}) {
            run.waitForText(army, text);
        }
        ViewPagerIndicator tabs = AppRun.find(root(army), ViewPagerIndicator.class);
        // 2.5/3 is the middle of the third of three tabs; 1.5/3 below is the middle tab.
        run.tapAt(tabs, 2.5f / 3);
        run.waitForText(army, "Bo");
        run.tap(root(army), "Bo");
        // Tapping a member opens that member's achievements.
        run.waitForText(run.follow(AchievementsActivity.class), "User ID: F9961");
        run.tapAt(tabs, 1.5f / 3);
        run.waitForText(army, "Training on Friday");

        // The notice button is found by its content description rather than by text.
        described(root(army), "Clan notice").performClick();
        CallbackActivity notice = run.follow(CallbackActivity.class);
        run.waitForText(notice, "Clan notice");
        AppRun.find(root(notice), EditText.class).setText("Match moved to Saturday");
        run.tap(root(notice), "Confirm");
        // Up to 200 settles, as publishing and then finishing the notice screen wait on the
        // server.
        for (int i = 0; i < 200 && !notice.isFinishing(); i++) {
            run.settle();
        }
        assertEquals("Notice published", ShadowToast.getTextOfLatestToast());
        // get(1): the first /armyNotice request was made before publishing, and the POST is the
        // second.
        assertEquals("POST", run.server.requests("/armyNotice").get(1).method);
        assertEquals("Match moved to Saturday", run.server.requests("/armyNotice").get(1).form().get("content"));

        run.tap(root(army), "Manage");
        ArmyManageActivity manage = run.follow(ArmyManageActivity.class);
        run.waitForText(manage, "Cai");
        // row keeps each tap inside one applicant's item, since every item has its own Accept and
        // Deny.
        run.tap(row(root(manage), "Dai"), "Accept");
        // Accept must vanish from the accepted row, while the denied applicant and the removed
        // member must leave the screen.
        waitGone(row(root(manage), "Dai"), "Accept");
        run.tap(row(root(manage), "Eve"), "Deny");
        waitGone(root(manage), "Eve");
        described(row(root(manage), "Bo"), "Remove member").performClick();
        waitGone(root(manage), "Bo");
        // Accept is sent as PUT and deny as DELETE on the applications' transaction paths, and a
        // removal by the captain carries isByMemberSelf false.
        assertEquals("PUT", run.server.requests("/army/31/transaction/9991").get(0).method);
        assertEquals("DELETE", run.server.requests("/army/31/transaction/9992").get(0).method);
        assertEquals("false", run.server.requests("/member/9961").get(0).query.get("isByMemberSelf"));
        // The untouched applicant is still listed.
        assertTrue(AppRun.findText(root(manage), "Cai") != null);
    }

    @Test
    public void userWithoutAClanAppliesFromTheHallAndFullOrAppliedClansSendNothing() throws Exception {
        openMeTab(new AppRun().loggedInAs(10002, "Bea"));
        run.waitForText(main, "Join a clan");
        run.tap(root(main), "Join a clan");
        ArmyHallActivity hall = run.follow(ArmyHallActivity.class);
        run.waitForText(hall, "Night Owls");
        // Full and Applied buttons are tapped to show they send nothing; the /member log checked
        // at the end holds only the two applications.
        run.tap(row(root(hall), "Iron Wolves"), "Full");
        run.tap(row(root(hall), "Night Owls"), "Applied");

        run.tap(row(root(hall), "Blue Harbour"), "Apply");
        // After a successful Apply, the row's button must read Applied.
        waitGone(row(root(hall), "Blue Harbour"), "Apply");
        assertEquals("Application sent", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.findText(row(root(hall), "Blue Harbour"), "Applied") != null);

        run.tap(root(hall), "Sun Valley");
        ArmyActivity army = run.follow(ArmyActivity.class);
        run.waitForText(army, "Weekend players");
        // Applying from a clan's own page works too, and tapping the resulting Applied must send
        // nothing more.
        run.tap(root(army), "Apply");
        run.waitForText(army, "Applied");
        run.tap(root(army), "Applied");
        // Comparing the whole /member log as text pins both the count and the order of the
        // requests.
        assertEquals("[POST /new/apiOfArmy/army/9951/member, POST /new/apiOfArmy/army/9955/member]",
                run.server.requests("/member").toString());
    }

    @Test
    public void memberLeavesTheClan() throws Exception {
        openMeTab(new AppRun().loggedInAs(10003, "Cleo"));
        run.waitForText(main, "Green Hills (8/30)");
        run.tap(root(main), "Green Hills");
        ArmyActivity army = run.follow(ArmyActivity.class);
        run.waitForText(army, "Leave");
        run.tap(root(army), "Leave");
        run.waitForToast("You left the clan");
        // Leaving on one's own is sent with isByMemberSelf true, the counterpart of the captain's
        // removal.
        assertEquals("true", run.server.requests("/army/9954/member/10003").get(0).query.get("isByMemberSelf"));
    }

    private void openMeTab(AppRun started) throws Exception {
        run = started.laterStart();
        main = run.startToMeTab();
    }

    /** Waits up to 5 s until the text is no longer shown under the view. */
    private void waitGone(View view, String text) throws InterruptedException {
        // Ends early once the text is gone; assertNull reports a text that outlasts the loop.
        for (int i = 0; i < 100 && AppRun.findText(view, text) != null; i++) {
            run.settle();
        }
        assertNull(AppRun.findText(view, text));
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        View view = AppRun.findText(root, text);
        // If the text is absent or not inside a RecyclerView, the climb fails with an exception
        // instead of returning.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View described(View root, String description) {
        ArrayList<View> views = new ArrayList<>();
        // Collects every view under root whose content description matches, and seen decides which
        // of them counts as shown.
        root.findViewsWithText(views, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : views) {
            if (AppRun.seen(view)) {
                return view;
            }
        }
        throw new AssertionError("nothing shown described as " + description);
    }
}
