/*
 * Tests the lobby fragment of MainActivity, found by its class-name tag and read through its data
 * binding. Sport pages are switched by tapping the pager indicator, a refresh is triggered by a
 * drag built in touch, and page loads are counted from /mainCategories requests with lobbyId 2.
 * currentPage resolves the pager's current fragment to its binding, so each check reads whichever
 * page is showing.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.CommodityFragmentBinding;
import com.drasavel.fantasy.databinding.FragmentMainBinding;
import com.drasavel.fantasy.databinding.FragmentMainChildBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import android.databinding.DataBindingUtil;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lobby's sport pages, pull to refresh, a contest row, and the diamonds that open the mall. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    private AppRun run;
    private MainActivity main;
    private FragmentMainBinding lobby;

    @Before
    public void start() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
        // The lobby fragment is registered under its class name as tag, and its view carries the
        // binding.
        lobby = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(MainFragment.class.getName()).getView());
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void sportPageRefreshContestRowAndDiamonds() throws Exception {
        // The lobby must show "350" before the test switches pages.
        run.waitForText(main, "350");
        // 1.5/4 is the middle of the second of four tabs, so the pager moves to page 1.
        run.tapAt(lobby.viewPagerIndicator, 1.5f / 4);
        assertEquals(1, lobby.viewPager.getCurrentItem());
        assertNotNull(AppRun.findText(currentPage().getRoot(), "Tonight's Triple Header"));
        // By this point exactly one category load with lobbyId 2 has been made.
        assertEquals(1, basketballLoads());

        // The pull must trigger a second load with lobbyId 2, which the loop waits up to 100
        // settles for.
        pullDown(currentPage());
        for (int i = 0; i < 100 && basketballLoads() < 2; i++) {
            run.settle();
        }
        assertEquals(2, basketballLoads());
        // The refreshed Pro Leagues row lists each league once, its date beside its name.
        run.waitForText(main, "CBA");
        List<String> texts = AppRun.texts(currentPage().getRoot());
        assertEquals(1, Collections.frequency(texts, "NBA"));
        assertEquals(1, Collections.frequency(texts, "CBA"));
        View league = AppRun.findText(currentPage().getRoot(), "NBA");
        // The third child of the league name's parent is the date beside the name, and it must be
        // visible.
        assertTrue(AppRun.seen(((ViewGroup) league.getParent()).getChildAt(2)));

        run.tap(currentPage().getRoot(), "Tonight's Triple Header");
        Intent contest = run.startedActivity();
        assertEquals(CtsDtlAct.class.getName(), contest.getComponent().getClassName());
        // The row starts CtsDtlAct for contest 5101, passed under BUNDLE_KEY_CONTEST.
        assertEquals(5101, ((Contest) contest.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());

        // Clicking the diamonds area opens the mall fragment on its second page.
        lobby.bottomLayout.performClick();
        run.waitForText(main, "Team scarf");
        CommodityFragmentBinding mall = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(CommodityFragment.class.getName()).getView());
        assertEquals(1, mall.viewPager.getCurrentItem());
    }

    @Test
    public void failedRefreshEndsThePullAndKeepsTheRows() throws Exception {
        // The server is stopped first, so the refresh started by the pull fails.
        run.server.stop();
        FragmentMainChildBinding page = currentPage();
        pullDown(page);
        // Right after the pull the list is shifted down; the loop waits up to 100 settles for it
        // to return to 0, which shows the pull has ended.
        assertTrue(page.recyclerView.getTranslationY() > 0);
        for (int i = 0; i < 100 && page.recyclerView.getTranslationY() > 0; i++) {
            run.settle();
        }
        assertEquals(0f, page.recyclerView.getTranslationY(), 0f);
        // The rows loaded before the failure are still shown.
        run.waitForText(main, "Match of the Day");
    }

    private long basketballLoads() {
        // Counts every recorded /mainCategories request whose lobbyId query value is "2".
        return run.server.requests("/mainCategories").stream().filter(r -> "2".equals(r.query.get("lobbyId"))).count();
    }

    private FragmentMainChildBinding currentPage() {
        // The adapter is cast to FragmentListPagerAdapter to reach the fragment of the current
        // item; that fragment's view must carry a FragmentMainChildBinding.
        View page = ((FragmentListPagerAdapter) lobby.viewPager.getAdapter()).getFragment(lobby.viewPager.getCurrentItem()).getView();
        FragmentMainChildBinding binding = DataBindingUtil.getBinding(page);
        assertNotNull(binding);
        return binding;
    }

    private void pullDown(FragmentMainChildBinding page) {
        View list = page.swipeRefresh;
        // Drags down the swipe-refresh view at its horizontal middle, from 10% to 90% of its
        // height.
        touch(list, 0.5f, 0.1f, 0.9f);
    }

    /** A finger down at (x, fromY) and up at (x, toY), as fractions of the view's size. */
    private static void touch(View view, float x, float fromY, float toY) {
        // The x position and each y are fractions scaled by the view's current size, so the view
        // must already be laid out.
        float px = x * view.getWidth();
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // For fromY 0.1 and toY 0.9 the points are 0.1, 0.5, 0.9 and 0.9 of the height; the last
        // move and the up happen at the same point.
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        for (int i = 0; i < actions.length; i++) {
            // The event times are 20 ms apart after the shared down time: t, t+20, t+40 and t+60.
            MotionEvent event = MotionEvent.obtain(time, time + i * 20, actions[i], px, ys[i] * view.getHeight(), 0);
            view.dispatchTouchEvent(event);
            // Each event goes back to the pool once it has been dispatched.
            event.recycle();
        }
    }
}
