/*
 * Drives the logged-out app from its Me tab through the Rules, More and Feedback buttons and
 * checks that each tapped entry opens a screen of the expected class showing a known line of text.
 * Each step taps a button by its text, follows to the activity that the tap started, and waits for
 * text. The opens helper does this for pages reached from the rules and More screens. The Rules,
 * More and Feedback taps all go to main's window, so main must still hold those buttons after each
 * child screen has opened.
 */
package com.drasavel.fantasy.activity.my;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.LoginActivityBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules, their child pages, More's pages and the privacy policy, each opened from its button. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void rulesMoreAndPrivacyPagesOpenFromTheirButtonsAndShowTheirContent() throws Exception {
        // Unlike the fragment tests, this run has no loggedIn(), so the app starts logged out, and
        // the Feedback step below relies on that.
        run = new AppRun().laterStart();
        MainActivity main = run.startToMeTab();

        run.tap(main.getWindow().getDecorView(), "Rules");
        RuleActivity rules = run.follow(RuleActivity.class);
        opens(rules, "Game rules", RuleChildRuleActivity.class, "Pick a lineup of real players within the salary cap.");
        opens(rules, "Scoring formula", RuleChildFormulaActivity.class, "Goal");
        opens(rules, "Terms", RuleChildRuleActivity.class, "The virtual money you use to pick players.");
        opens(rules, "Competition rules", RuleChildRuleActivity.class, "Ties are ranked by entry time.");
        opens(rules, "Special rules", SpecialActivity.class, "Clan Battle");

        run.tap(main.getWindow().getDecorView(), "More");
        MoreActivity more = run.follow(MoreActivity.class);
        opens(more, "Questions", RuleChildRuleActivity.class, "How do I join a contest?");
        opens(more, "User agreement", ProtocolActivity.class, "User agreement");
        opens(more, "About Fantasy", AboutActivity.class, "This app is for entertainment only.");

        // Logged out, Feedback asks to log in; the login page links the privacy policy.
        run.tap(main.getWindow().getDecorView(), "Feedback");
        LoginActivity login = run.follow(LoginActivity.class);
        // The binding is read from the first child of the content frame, the layout root that data
        // binding tagged; the test taps its passwordLabel view to open the privacy policy.
        LoginActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        binding.passwordLabel.performClick();
        run.waitForText(run.follow(PrivacyPolicyActivity.class), "Privacy policy");
    }

    /**
     * Taps the button with that text in from's window, follows to the activity of class screen
     * that the tap started, and waits until that activity shows content.
     */
    private void opens(Activity from, String button, Class<? extends Activity> screen, String content) throws InterruptedException {
        run.tap(from.getWindow().getDecorView(), button);
        run.waitForText(run.follow(screen), content);
    }
}
