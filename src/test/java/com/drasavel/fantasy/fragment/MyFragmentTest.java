/*
 * Tests of the Me tab. Each test creates its own harness, logged in or not, and startToMeTab opens
 * MainActivity on that tab; @After stops the harness. opens() taps a row by its text, asserts the
 * class of the activity it launched and returns the intent for further checks. root() gives the
 * main window's decor view, where every tap and search looks. The logged-in test continues into
 * AchievementsActivity and from there into a contest detail screen.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.activity.my.AccountDetailsActivity;
import com.drasavel.fantasy.activity.my.AchievementsActivity;
import com.drasavel.fantasy.activity.my.ArmyActivity;
import com.drasavel.fantasy.activity.my.CallbackActivity;
import com.drasavel.fantasy.activity.my.CustomerServiceActivity;
import com.drasavel.fantasy.activity.my.LoginActivity;
import com.drasavel.fantasy.activity.my.MoreActivity;
import com.drasavel.fantasy.activity.my.MyModifyActivity;
import com.drasavel.fantasy.activity.my.RuleActivity;
import com.drasavel.fantasy.model.entity.Army;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's user, wealth and clan, each row opening its screen, and the user's own achievements. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private AppRun run;
    private MainActivity main;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void meTabShowsUserWealthClanAndRowsOpenTheirScreensAndOwnAchievements() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        openMeTab();
        // The clan is shown with its member count and limit, here 12 of 30.
        run.waitForText(main, "Red Lions (12/30)");
        run.waitForText(main, "ID: F10001");
        run.waitForText(main, "12800");
        // Once the ID text has been found, the wealth values are checked only once, without
        // waiting.
        assertNotNull(AppRun.findText(root(), "350"));
        assertNotNull(AppRun.findText(root(), "42"));

        // The clan row passes an Army under BUNDLE_KEY_ARMY whose armyId is 31.
        assertEquals(31, ((Army) opens("Red Lions", ArmyActivity.class).getSerializableExtra("BUNDLE_KEY_ARMY")).getArmyId());
        opens("Account details", AccountDetailsActivity.class);
        opens("Customer service", CustomerServiceActivity.class);
        // Feedback passes FromWhere._2 under FROM_WHERE.
        assertEquals(CallbackActivity.FromWhere._2, opens("Feedback", CallbackActivity.class).getSerializableExtra("FROM_WHERE"));
        opens("Rules", RuleActivity.class);
        opens("More", MoreActivity.class);

        run.tap(root(), "Achievements");
        AchievementsActivity achievements = run.follow(AchievementsActivity.class);
        // The user id extra is "10001", without the F prefix shown on screen.
        assertEquals("10001", achievements.getIntent().getStringExtra("BUNDLE_KEY_USER_ID"));
        run.waitForText(achievements, "User ID: F10001");
        run.waitForText(achievements, "Christmas Cup");
        View screen = achievements.getWindow().getDecorView();
        // Each text is its own failure message, so a failed check names the text that is missing.
        for (String text : new String[]{"Ann", "Total 12", "Weekly rank 2", "Overall rank 5", "Red Lions"}) {
            assertNotNull(text, AppRun.findText(screen, text));
        }
        run.tap(screen, "Edit");
        assertEquals(MyModifyActivity.class.getName(), run.startedActivity().getComponent().getClassName());

        // A contest row in achievements opens its detail screen, which is expected to list
        // GoalMachine.
        run.tap(screen, "Christmas Cup");
        run.waitForText(run.follow(CtsDtlAct.class), "GoalMachine");
    }

    @Test
    public void loggedOutTheTabShowsNoUserAndAchievementsAskToLogIn() throws Exception {
        run = new AppRun().laterStart();
        openMeTab();
        run.waitForText(main, "Join a clan");
        // With no user, the tab never requests /information.
        assertEquals(0, run.server.requests("/information").size());
        // A logged-out tap on Achievements goes to LoginActivity.
        opens("Achievements", LoginActivity.class);
    }

    private Intent opens(String row, Class<? extends Activity> screen) throws InterruptedException {
        run.tap(root(), row);
        Intent next = run.startedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private View root() {
        return main.getWindow().getDecorView();
    }

    private void openMeTab() throws Exception {
        main = run.startToMeTab();
    }
}
