/*
 * Tests the entrants list of the "Match of the Day" contest. It checks the first page query
 * (offset 0, limit 100), scrolls down, pulls up to load the next page and checks its offset of
 * 100. Then a row is tapped and the achievements screen is built from the started intent to check
 * its texts. pullUp synthesises the drag gesture with raw touch events.
 */
package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.my.AchievementsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** The contest page's entrants row lists the contest's entries 100 at a time; a row opens that user's achievements. */
@RunWith(RobolectricTestRunner.class)
public class ContestantTest {

    private AppRun run;

    @Before
    public void startServer() throws Exception {
        run = new AppRun().loggedIn().laterStart();
    }

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void entrantsLoadByHundredsAndARowOpensThatUsersAchievements() throws Exception {
        MainActivity main = run.startToMain();
        run.tap(main.getWindow().getDecorView(), "Match of the Day");
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, "Red Lions");
        run.tap(page.getWindow().getDecorView(), "Entrants");
        ContestantActivity list = run.follow(ContestantActivity.class);
        run.waitForText(list, "Bea");
        View root = list.getWindow().getDecorView();
        // Requests are recorded in arrival order, so index 0 is the first page.
        List<StubServer.Request> pages = run.server.requests("/contests/5001/entries");
        assertEquals("0", pages.get(0).query.get("offset"));
        assertEquals("100", pages.get(0).query.get("limit"));

        // The list is scrolled down first so the pull-up below acts at its end.
        run.scrollTo(root, "Ugo 5");
        pullUp(root.findViewById(R.id.swipe_refresh_layout));
        // Waits with up to 100 settles until the second page request is recorded.
        for (int i = 0; i < 100 && run.server.requests("/contests/5001/entries").size() < 2; i++) {
            run.settle();
        }
        pages = run.server.requests("/contests/5001/entries");
        assertEquals("100", pages.get(1).query.get("offset"));
        assertEquals("100", pages.get(1).query.get("limit"));
        run.scrollTo(root, "Ivo 7");

        run.tap(root, "Ivo 7");
        Intent achievements = run.startedActivity();
        assertEquals(AchievementsActivity.class.getName(), achievements.getComponent().getClassName());
        // The user id travels as a string extra; the achievements page shows it with an "F"
        // prefix.
        assertEquals("10129", achievements.getStringExtra("BUNDLE_KEY_USER_ID"));
        AchievementsActivity ivo = Robolectric.buildActivity(AchievementsActivity.class, achievements).setup().get();
        run.waitForText(ivo, "User ID: F10129");
        run.waitForText(ivo, "Weekly rank 154");
        run.waitForText(ivo, "Overall rank 118");
    }

    /** A finger dragged from near the bottom of the view to near its top and lifted. */
    private static void pullUp(View view) {
        // All events share one x at the horizontal centre and one down time.
        float x = view.getWidth() / 2f;
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Fractions of the view height: down at 90%, moves to 50% and 10%, up at 10%, giving an
        // upward drag over 80% of the height. The events are 20 ms apart, at 0, 20, 40 and 60 ms.
        float[] ys = {0.9f, 0.5f, 0.1f, 0.1f};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 20, actions[i], x, ys[i] * view.getHeight(), 0);
            view.dispatchTouchEvent(event);
            // Each event goes back to the MotionEvent pool once it has been dispatched.
            event.recycle();
        }
    }
}
