/*
 * Tests that open a basketball event row from the lobby and check the contest list it loads.
 * openBasketballEvent is shared by both tests. It starts the main screen, switches the pager by
 * tapping the indicator, then scrolls to the named row, taps it and follows to
 * ActivityListActivity. The first test checks the /api/contests query and that a contest row
 * starts CtsDtlAct. The second checks an event whose answer carries no data.
 */
package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.widget.ViewPagerIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** An event row of the lobby (CONTEST_IMG) lists the event's contests; a contest opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {

    private AppRun run;

    @Before
    public void startServer() throws Exception {
        run = new AppRun().loggedIn().laterStart();
    }

    @After
    public void stopServer() {
        run.stop();
    }

    /** Taps the lobby's "Basketball" tab, then the event row with that name. */
    private ActivityListActivity openBasketballEvent(String name) throws Exception {
        MainActivity main = run.startToMain();
        View screen = main.getWindow().getDecorView();
        // The tap falls 0.375 of the way across the indicator; the assertion below checks that
        // this selects page index 1.
        run.tapAt(AppRun.find(screen, ViewPagerIndicator.class), 1.5f / 4);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.container_main_view_pager)).getCurrentItem());
        run.scrollTo(screen, name);
        run.tap(screen, name);
        return run.follow(ActivityListActivity.class);
    }

    @Test
    public void eventRowListsTheEventsContestsAndOneOpensItsDetail() throws Exception {
        ActivityListActivity list = openBasketballEvent("New Year Special");
        run.waitForText(list, "Warriors vs Suns");
        StubServer.Request request = run.server.requests("/api/contests").get(0);
        assertEquals("mainCategory", request.query.get("type"));
        assertEquals("203", request.query.get("categoryId"));

        run.tap(list.getWindow().getDecorView(), "Lakers vs Celtics");
        // The detail activity is not built for us, so it is built by hand from this intent below
        // to check its content.
        Intent next = run.startedActivity();
        assertEquals(CtsDtlAct.class.getName(), next.getComponent().getClassName());
        // 6201 is the id that the stub gives the tapped "Lakers vs Celtics" contest.
        assertEquals(6201, ((Contest) next.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        run.waitForText(Robolectric.buildActivity(CtsDtlAct.class, next).setup().get(), "Blue Sharks");
    }

    @Test
    public void endedEventAnsweredWithoutDataLeavesTheListEmpty() throws Exception {
        ActivityListActivity list = openBasketballEvent("All-Star Weekend");
        // Up to 100 settles are spent waiting for the request to be recorded. The ten extra
        // settles after it let the empty answer reach the list before the assertions.
        for (int i = 0; i < 100 && run.server.requests("/api/contests").isEmpty(); i++) {
            run.settle();
        }
        for (int i = 0; i < 10; i++) {
            run.settle();
        }
        assertEquals("204", run.server.requests("/api/contests").get(0).query.get("categoryId"));
        // With no contests loaded, the adapter still reports exactly one item.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Nothing is started, because the list offers no contest row to open.
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

}
