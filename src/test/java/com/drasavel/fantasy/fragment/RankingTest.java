/*
 * Drives the Ranking tab under Robolectric through AppRun, which holds the stub server and the
 * tap, wait and settle helpers. Each test assigns run, opens the tab with openRankingTab and reads
 * the pager's pages with page, and the After hook then stops run. When logged in, each board shows
 * the user's own row and sends a rank request for 10001 carrying its type. When logged out, the
 * row stays hidden and no rank request goes out.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.activity.my.AchievementsActivity;
import com.drasavel.fantasy.activity.my.LoginActivity;
import com.drasavel.fantasy.databinding.MainActivityBinding;
import com.drasavel.fantasy.databinding.RankingBinding;
import com.drasavel.fantasy.databinding.RankingChildBinding;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Ranking tab's full and weekly boards, the user's own row, and a row opening that user's achievements. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    private AppRun run;
    private MainActivity main;
    private RankingBinding ranking;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void fullAndWeeklyBoardsWithOwnRowAndARowOpensAchievements() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        openRankingTab();
        run.waitForText(main, "GoalMachine");
        RankingChildBinding full = page(0);
        waitShown(full.headerLayout);
        // texts gives the header's texts in order and List.toString joins them in brackets: here
        // rank 5, the nickname Ann and the score 1.3 ×10k.
        assertEquals("[5, Ann, 1.3 ×10k]", AppRun.texts(full.headerLayout).toString());
        // anyMatch lets other requests to the same path, such as the later weekly one, sit beside
        // this full one.
        assertTrue(run.server.requests("/rank/10001").stream().anyMatch(r -> "full".equals(r.query.get("type"))));

        // A tap at 0.75 of the indicator's width falls in its right half, which must select page
        // 1, the weekly board.
        run.tapAt(ranking.indicator, 0.75f);
        assertEquals(1, ranking.viewPager.getCurrentItem());
        RankingChildBinding weekly = page(1);
        run.waitForText(main, "ThreePointer");
        waitShown(weekly.headerLayout);
        assertEquals("[2, Ann, 4.9 ×10k]", AppRun.texts(weekly.headerLayout).toString());
        assertTrue(run.server.requests("/rank/10001").stream().anyMatch(r -> "weekly".equals(r.query.get("type"))));

        run.tap(weekly.recyclerView, "CourtVision");
        Intent next = run.startedActivity();
        assertEquals(AchievementsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10877", next.getStringExtra("BUNDLE_KEY_USER_ID"));
        // Robolectric records the started intent without launching it, so the achievements screen
        // is built from that intent here.
        AchievementsActivity courtVision = Robolectric.buildActivity(AchievementsActivity.class, next).setup().get();
        run.waitForText(courtVision, "User ID: F10877");
        run.waitForText(courtVision, "Weekly rank 1");
        run.waitForText(courtVision, "Overall rank 2");
    }

    @Test
    public void loggedOutTheBoardShowsWithoutOwnRowAndARowAsksToLogIn() throws Exception {
        run = new AppRun().laterStart();
        openRankingTab();
        run.waitForText(main, "GoalMachine");
        assertEquals(View.GONE, page(0).headerLayout.getVisibility());
        assertTrue(run.server.requests("/rank/10001").isEmpty());

        run.tap(page(0).recyclerView, "LateWinner");
        assertEquals(LoginActivity.class.getName(), run.startedActivity().getComponent().getClassName());
    }

    private void openRankingTab() throws Exception {
        main = run.startToMain();
        // The activity's binding is taken from the first child of the content frame, where the
        // layout root sits.
        MainActivityBinding shell = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        ((View) shell.navigationBar.rankingLabel.getParent()).performClick();
        run.settle();
        ranking = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(RankingFragment.class.getName()).getView());
        assertNotNull(ranking);
    }

    /** The own row shows once its answer has come. */
    private void waitShown(View view) throws InterruptedException {
        // Settles up to 100 times, then asserts, so a row that never shows fails the test instead
        // of hanging it.
        for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
            run.settle();
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    /**
     * Index 0 is the full board and 1 the weekly one; the page fragment's view must already exist
     * for its binding to be read.
     */
    private RankingChildBinding page(int index) {
        return DataBindingUtil.getBinding(((FragmentListPagerAdapter) ranking.viewPager.getAdapter()).getFragment(index).getView());
    }
}
