/*
 * Tests the first-start path and the timing of the guide. A fresh run builds the splash screen,
 * follows to EntryActivity, jumps to the last intro page and picks Basketball, which opens
 * GuideActivity. It then walks the 14 guide pages with the choreographer paused, so time moves
 * only as the main looper is idled. Pages 9 to 11 advance on their own after about 2 s, and the
 * other pages advance when their hot area is tapped. After the guide the main screen opens, and a
 * second splash on the same run goes straight to the main screen. The second test destroys the
 * guide while a timed page is still waiting.
 */
package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.fragment.GuideFragment;
import com.jp.promptdialog.util.ScreenMetrics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

/** The first start shows the intro and a sport's guide before the lobby; a later start goes straight to the lobby. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private AppRun run;

    @Before
    public void startServer() throws Exception {
        run = new AppRun();
    }

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void firstStartWalksIntroAndGuideThenLaterStartOpensMain() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        EntryActivity entry = run.follow(EntryActivity.class);
        ViewPager pager = entry.findViewById(R.id.view_pager);
        // Four intro pages. setCurrentItem(3, false) jumps to the last one without animation.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        run.settle();
        run.tap(entry.getWindow().getDecorView(), "Basketball");
        GuideActivity guide = run.follow(GuideActivity.class);
        // Basketball is passed as sport id 2.
        assertEquals(2, guide.getIntent().getIntExtra("BUNDLE_KEY_SPORT_ID", 0));
        // Frames now run only as the test advances the clock, so the timed pages take their 2 s.
        ShadowChoreographer.setPaused(true);
        for (int index = 0; index < 14; index++) {
            Fragment page = topPage(guide);
            // Each new page is added on top of the fragment list, and its index argument must
            // equal the loop counter, so pages appear in order.
            assertEquals(index, page.getArguments().getInt("BUNDLE_KEY_IMG_RES_INDEX"));
            long shown = SystemClock.uptimeMillis();
            // Only pages outside 9 to 11 are tapped; the timed pages are left to advance by
            // themselves.
            if (index < 9 || index > 11) {
                tapHotArea(guide, page);
            }
            // Idles in 100 ms steps, for at most 5 s, until the activity finishes or a new top
            // page is laid out with a non-zero height.
            for (int i = 0; i < 50 && !guide.isFinishing() && (topPage(guide) == page || topPage(guide).getView().getHeight() == 0); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // At least 1900 ms must have passed exactly for pages 9 to 11. A timed page that moves
            // after 2000 ms passes; a tapped page that moves within a few steps stays well under
            // 1900.
            assertEquals(index >= 9 && index <= 11, SystemClock.uptimeMillis() - shown >= 1900);
        }
        ShadowChoreographer.setPaused(false);
        run.follow(MainActivity.class);

        // Splash on the same run now goes directly to the main screen, because the first start was
        // completed above.
        Robolectric.buildActivity(SplashActivity.class).setup();
        run.follow(MainActivity.class);
    }

    @Test
    public void leavingATimedGuidePageBeforeItsTwoSecondsIsQuiet() throws Exception {
        Intent basketball = new Intent().putExtra("BUNDLE_KEY_SPORT_ID", 2);
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, basketball).setup();
        ShadowChoreographer.setPaused(true);
        // Shows guide page 9, a timed one, directly without walking the earlier pages.
        guide.get().showFragment(GuideFragment.class.getName(), new Bundle(), 9, true, R.anim.activity_enter_anim, R.anim.activity_exit_anim);
        // 500 ms is well short of the page's 2 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(9, topPage(guide.get()).getArguments().getInt("BUNDLE_KEY_IMG_RES_INDEX"));
        guide.pause().stop().destroy();
        // Idling 3 s runs past the page's timer after destroy; the test passes as long as nothing
        // throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowChoreographer.setPaused(false);
    }

    /**
     * The page on top is the last fragment in the manager's list.
     */
    private static Fragment topPage(GuideActivity guide) {
        List<Fragment> pages = guide.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    /** A tap at the middle of the page's hot area, scaled as GuideFragment scales it. */
    private static void tapHotArea(GuideActivity guide, Fragment page) {
        int[] area = (int[]) page.getArguments().getSerializable("BUNDLE_KEY_IMG_RES_POS_ARRAY");
        View root = page.getView();
        // The area holds two corners, so their midpoint is the centre. x is scaled by the screen's
        // min-side ratio, and y by the image's measured height over 667. For example, area {100,
        // 200, 300, 400} gives a centre of (200, 300); with a 1334 px image, y becomes 600.
        float x = (area[0] + area[2]) / 2f * ScreenMetrics.getInstance(guide).getMinSideRatio();
        float y = (area[1] + area[3]) / 2f * root.findViewById(R.id.img).getMeasuredHeight() / 667f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after the down at the same point makes a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
