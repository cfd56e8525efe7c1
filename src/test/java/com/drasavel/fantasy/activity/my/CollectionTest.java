/*
 * Drives the favourite-lineup flow under Robolectric from a logged-in start: setup opens a contest
 * from the main screen, confirms the join dialog and follows "Set lineup" to the football lineup
 * preview, which both tests share through the preview field. The first test fills three forward
 * slots, turns "Favorite" on and then off, and checks the bodies the stub server recorded. It then
 * opens the favourites list, swipes one row away and applies another favourite back to the
 * preview. Screens started for a result are built by hand from the captured intent, and their
 * result is handed back with receiveResult, so openFavourites must run before useFavourite, which
 * reads the stored request.
 */
package com.drasavel.fantasy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.lineup.FootballLineupPreviewActivity;
import com.drasavel.fantasy.activity.lineup.FootballLineupSettingActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.widget.LineupFootball;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Favourite lineups, from the football lineup preview. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * Its server records every request the assertions read, and stop() shuts it down after each
     * test.
     */
    private AppRun run;
    private FootballLineupPreviewActivity preview;

    @Before
    public void start() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        MainActivity main = run.startToMain();
        run.tap(main.getWindow().getDecorView(), "Match of the Day");
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, "Red Lions");
        run.tap(page.getWindow().getDecorView(), "Join");
        // Join asks for confirmation first, and "Set lineup" only appears after "Yes" is tapped,
        // which is why the wait below comes before that tap.
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        run.waitForText(page, "Set lineup");
        run.tap(page.getWindow().getDecorView(), "Set lineup");
        preview = run.follow(FootballLineupPreviewActivity.class);
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void lineupIsCollectedAndRemovedAndAFavouriteIsSwipedAwayOrFillsTheSlots() throws Exception {
        View root = preview.getWindow().getDecorView();
        // The text view's parent is the control that gets enabled and clicked, so its enabled
        // state is what the loop below polls.
        View collect = (View) AppRun.findText(root, "Favorite").getParent();
        // Waits at most 200 settle rounds and does not fail by itself if the control never
        // enables; the toast wait further down would fail instead.
        for (int i = 0; i < 200 && !collect.isEnabled(); i++) {
            run.settle();
        }
        // Slots are filled before collecting, so the saved lineup has the three positions asserted
        // below.
        pickForwards();
        tapForToast(root, "Favorite", preview.getString(R.string.collect_success));
        // Requests on the collection path are read by their recorded position: 1 is the add made
        // by this tap, 2 the removal, and 4 the swipe delete in the list; the positions between
        // are not asserted.
        JSONObject added = new JSONObject(run.server.requests("/apiOfEntryQuery/api/collection").get(1).body);
        assertEquals(1, added.getInt("lineupTypeId"));
        assertEquals(3, added.getJSONArray("positions").length());
        assertEquals("1202", added.getJSONArray("positions").getJSONObject(0).getString("playerId"));
        // A second tap on the same control turns the favourite off, and the removal body sends the
        // ids as a JSON array with one entry.
        tapForToast(root, "Favorite", preview.getString(R.string.delete_success));
        assertEquals("{\"collectionIds\":[\"9303\"]}", run.server.requests("/apiOfEntryQuery/api/collection").get(2).body);

        CollectionActivity favourites = openFavourites();
        View list = favourites.getWindow().getDecorView();
        RecyclerView rows = AppRun.find(list, RecyclerView.class);
        // The row is picked by child index 3 of the RecyclerView as it is laid out, so any change
        // to the list's headers or row order moves the target.
        View second = rows.getChildAt(3);
        // The swipe exposes the delete text inside that row, so the toast tap searches only within
        // the row view.
        swipeLeft(rows, second);
        tapForToast(second, favourites.getString(R.string.delete), favourites.getString(R.string.delete_success));
        assertEquals("{\"collectionIds\":[\"9302\"]}", run.server.requests("/apiOfEntryQuery/api/collection").get(4).body);
        // After the delete, the adapter holds two favourites.
        assertEquals(2, rows.getAdapter().getItemCount());

        // The whole list is passed as the search root, so the tap lands on whichever row shows
        // that player's name.
        useFavourite(favourites, list, "Axel Disasi");
        run.waitForText(preview, "Axel Disasi");
        // Applying the favourite fills more than one slot, so a second player from it must also be
        // on the preview.
        assertTrue(AppRun.texts(root).contains("Levi Colwill"));
    }

    @Test
    public void anEmptyFavouriteIsRefused() throws Exception {
        CollectionActivity favourites = openFavourites();
        View second = AppRun.find(favourites.getWindow().getDecorView(), RecyclerView.class).getChildAt(3);
        // No slots were picked in this test; the row at child 3 is tapped on its combat power
        // label, and applying it makes the preview show the failure toast instead of filling
        // slots.
        useFavourite(favourites, second, favourites.getString(R.string.lineup_combat_power_colon));
        run.waitForToast(preview.getString(R.string.lineup_by_collection_failed));
    }

    /**
     * The intent that opened the favourites list, saved by openFavourites so that useFavourite can
     * hand the result back under the same request.
     */
    private Intent request;

    private CollectionActivity openFavourites() throws InterruptedException {
        run.tap(preview.getWindow().getDecorView(), "Collection list");
        // Robolectric records started activities without launching them, so the list is built here
        // from the captured intent.
        request = run.startedActivity();
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class, request).setup().get();
        // Waiting for a player's name ensures the rows are bound before callers read RecyclerView
        // children by index.
        run.waitForText(favourites, "Nicolas Jackson");
        return favourites;
    }

    /** Taps the favourite's row at the text, says yes, and hands the list's result to the preview. */
    private void useFavourite(CollectionActivity favourites, View row, String text) throws InterruptedException {
        run.tap(row, text);
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // Confirming finishes the list, so its result code and intent are set before they are
        // forwarded to the preview.
        assertTrue(favourites.isFinishing());
        shadowOf(preview).receiveResult(request, shadowOf(favourites).getResultCode(), shadowOf(favourites).getResultIntent());
        run.settle();
    }

    private void pickForwards() throws InterruptedException {
        ((ViewGroup) AppRun.find(preview.getWindow().getDecorView(), LineupFootball.class)).getChildAt(0).performClick();
        Intent pick = run.startedActivity();
        FootballLineupSettingActivity setting = Robolectric.buildActivity(FootballLineupSettingActivity.class, pick).setup().get();
        run.waitForText(setting, "Nicolas Jackson");
        View root = setting.getWindow().getDecorView();
        for (String name : new String[] {"Nicolas Jackson", "Gabriel Martinelli", "Christopher Nkunku"}) {
            // Each name is scrolled into view before it is tapped, because the tap looks for the
            // text among the views that are on screen.
            run.scrollTo(root, name);
            run.tap(root, name);
        }
        run.tap(root, setting.getString(R.string.confirm));
        // The setting screen's result is forwarded under its own launch intent, so the preview
        // treats it as the answer to that request.
        shadowOf(preview).receiveResult(pick, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        run.settle();
    }

    /** A finger dragged from the row's right edge to its left, as a user swipes. */
    private void swipeLeft(RecyclerView rows, View row) throws InterruptedException {
        // getTop is relative to the RecyclerView, so y is the row's vertical centre in the
        // coordinates the list receives; for example, a top of 300 and a height of 120 give y =
        // 360.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The press starts 5 px in from the list's right edge; all three event kinds share the
        // same down time, as one gesture.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, rows.getWidth() - 5, y, 0));
        int x = rows.getWidth() - 5;
        for (int step = 1; step <= 10; step++) {
            // Ten moves of a twelfth of the width, 10 ms apart, with the release at 120 ms; for a
            // width of 1080, x steps by 90 from 1075 down to 175.
            x -= rows.getWidth() / 12;
            rows.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y, 0));
        run.settle();
    }

    private void tapForToast(View root, String tap, String text) throws InterruptedException {
        // Clearing earlier toasts prevents the wait from matching a toast from a previous tap,
        // such as the first "Favorite" success.
        ShadowToast.reset();
        run.tap(root, tap);
        run.waitForToast(text);
    }
}
