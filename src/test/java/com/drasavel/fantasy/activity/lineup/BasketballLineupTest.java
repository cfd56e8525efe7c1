/*
 * Tests reach a basketball lineup preview through joinAndSetLineup, then fill its slots with pick.
 * pick drives the setting screen by hand and hands its result back to the preview with
 * receiveResult, because activities built with buildActivity are not linked by the system. The
 * assertions cover the salary left shown in the setting screen, the lineup type and player ids
 * posted to the entry's lineups path, and that an overspent lineup is refused without any request.
 * Player names, salaries and ids all come from run.server's fixed data.
 */
package com.drasavel.fantasy.activity.lineup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.ActivityLineupBasketballSettingBinding;
import com.drasavel.fantasy.databinding.FragmentMainBinding;
import com.drasavel.fantasy.fragment.MainFragment;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.widget.LineupBasketball;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A basketball lineup, set from the contest page that a join in the lobby's basketball page leaves open. */
@RunWith(RobolectricTestRunner.class)
public class BasketballLineupTest {

    private AppRun run;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void pickedFullLineupIsSavedAndOpensTheSuccessScreen() throws Exception {
        // startedActivity only returns the intent, so the preview is built from it by hand.
        BasketballLineupPreviewActivity preview = Robolectric.buildActivity(BasketballLineupPreviewActivity.class, joinAndSetLineup()).setup().get();
        BasketballLineupSettingActivity setting = pick(preview, "Al Horford", "Andrew Wiggins", "Royce O'Neale", "Austin Reaves",
                "Tyus Jones", "Rui Hachimura", "Derrick White", "Kevon Looney");
        // After the eight picks the setting screen shows $ 9000 of salary left.
        assertTrue(AppRun.texts(setting.getWindow().getDecorView()).contains("$ 9000"));
        // Seeing the last pick's name on the preview shows that the returned result was applied.
        run.waitForText(preview, "Kevon Looney");

        run.tap(preview.getWindow().getDecorView(), "Submit");
        Intent success = run.startedActivity();
        assertEquals(LineupSubmitSuccessfullyActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(5101, ((Contest) success.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        // get(0) reads the first save sent to this entry's lineups path.
        JSONObject sent = new JSONObject(run.server.requests("/apiOfEntryCreate/api/entries/89100/lineups").get(0).body);
        assertEquals(11, sent.getInt("lineupTypeId"));
        // playerIds joins the ids in the order they were posted, so this one assertion checks both
        // the ids and their order.
        assertEquals("[91102, 91203, 91304, 91401, 91504, 91301, 91402, 91103]", playerIds(sent.getJSONArray("lineups")));
    }

    @Test
    public void overspendingIsRefused() throws Exception {
        BasketballLineupPreviewActivity preview = Robolectric.buildActivity(BasketballLineupPreviewActivity.class, joinAndSetLineup()).setup().get();
        // The null skips the fourth slot, so only four players are picked, and those four already
        // cost more than the cap.
        BasketballLineupSettingActivity setting = pick(preview, "Anthony Davis", "LeBron James", "Jayson Tatum", null, "Stephen Curry");
        assertTrue(AppRun.texts(setting.getWindow().getDecorView()).contains("$ -3000"));
        run.tap(preview.getWindow().getDecorView(), "Submit");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.findText(dialog, preview.getString(R.string.no_salary_left)) != null);
        // No request was sent, so the refusal happens on the device before anything goes to the
        // server.
        assertEquals(0, run.server.requests("/apiOfEntryCreate/api/entries/89100/lineups").size());
    }

    /** Lobby's basketball page -> contest row -> contest page -> Join -> Yes -> Set lineup: the intent of the lineup preview. */
    private Intent joinAndSetLineup() throws InterruptedException {
        // The lobby fragment is found by its class name as tag, and its root view gives back the
        // FragmentMainBinding holding the page indicator.
        FragmentMainBinding lobby = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(MainFragment.class.getName()).getView());
        // 1.5/4 of the indicator's width is the middle of the second of four tabs.
        run.tapAt(lobby.viewPagerIndicator, 1.5f / 4);
        run.waitForText(main, "Tonight's Triple Header");
        run.tap(main.getWindow().getDecorView(), "Tonight's Triple Header");
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, "Red Lions");
        run.tap(page.getWindow().getDecorView(), "Join");
        // Join asks for confirmation in a dialog; "Yes" confirms it.
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // "Set lineup" appears only once the join has been answered.
        run.waitForText(page, "Set lineup");
        run.tap(page.getWindow().getDecorView(), "Set lineup");
        return run.startedActivity();
    }

    /**
     * Taps the court's first slot, then in the setting screen picks a player for each slot in turn (null skips one),
     * tapping the slot strip to move on, and brings its result back.
     */
    private BasketballLineupSettingActivity pick(BasketballLineupPreviewActivity preview, String... names) throws InterruptedException {
        ViewGroup court = AppRun.find(preview.getWindow().getDecorView(), LineupBasketball.class);
        // The court's slots are added only after the players arrive, so this waits up to 100
        // rounds of settle for the first child.
        for (int i = 0; i < 100 && court.getChildCount() == 0; i++) {
            run.settle();
        }
        court.getChildAt(0).performClick();
        Intent request = run.startedActivity();
        BasketballLineupSettingActivity setting = Robolectric.buildActivity(BasketballLineupSettingActivity.class, request).setup().get();
        // The content view's first child is the setting screen's data-bound root, which gives
        // access to its slot strip.
        ActivityLineupBasketballSettingBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) setting.findViewById(android.R.id.content)).getChildAt(0));
        View root = setting.getWindow().getDecorView();
        for (int slot = 0; slot < names.length; slot++) {
            if (names[slot] == null) {
                continue;
            }
            // Tapping a slot in the strip selects it, so the name picked next fills that slot; the
            // strip's child index matches the slot's place in names.
            binding.rootLayout.getChildAt(slot).performClick();
            run.settle();
            // The player list can be longer than the screen, so each name is scrolled into view
            // before it is tapped.
            run.scrollTo(root, names[slot]);
            run.tap(root, names[slot]);
        }
        run.tap(root, setting.getString(R.string.confirm));
        // Passes the setting screen's result code and intent to the preview as if the system had
        // returned them, which is how the picks reach the preview.
        shadowOf(preview).receiveResult(request, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        run.settle();
        return setting;
    }

    /**
     * Joins each entry's playerId as "[a, b]", the same form as List.toString; an empty array
     * gives "[]".
     */
    private static String playerIds(JSONArray lineups) throws Exception {
        StringBuilder ids = new StringBuilder("[");
        for (int i = 0; i < lineups.length(); i++) {
            ids.append(i > 0 ? ", " : "").append(lineups.getJSONObject(i).getString("playerId"));
        }
        return ids.append("]").toString();
    }
}
