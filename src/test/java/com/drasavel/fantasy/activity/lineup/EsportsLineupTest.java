/*
 * KOG and LOL lineup previews are reached through joinAndSetLineup from the lobby's e-sports page.
 * openRow keeps tapping the first slot row until it starts a setting screen, since the row starts
 * nothing until the players have loaded. pickKog and the LOL test then pick players there and
 * return the result to the preview with receiveResult. The tests check the posted player ids, the
 * salary shown, and that an over-cap KOG lineup is refused without a request. find and collect
 * count only views that are shown, so views in hidden parts of the window are skipped.
 */
package com.drasavel.fantasy.activity.lineup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.widget.LineupBasketballPosition;
import com.drasavel.fantasy.widget.ViewPagerIndicator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** KOG and LOL lineups, set from the contest page that a join leaves open. */
@RunWith(RobolectricTestRunner.class)
public class EsportsLineupTest {

    private AppRun run;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Each test gets its own logged-in AppRun past the first start, stopped again in stop.
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void kogLineupOfFiveAllRoundersIsSaved() throws Exception {
        KOGLineupPreviewActivity preview = Robolectric.buildActivity(KOGLineupPreviewActivity.class,
                joinAndSetLineup("KPL Showdown")).setup().get();
        // The select_athlete prompt shows that the preview has drawn its empty slots.
        run.waitForText(preview, preview.getString(R.string.select_athlete));
        KOGLineupSettingActivity setting = pickKog(preview, "Night Claw", "Moon Howl", "Crow Eye", "Pack Lead", "Storm Beak");
        // One of the setting screen's texts reads exactly "0" after the five picks.
        assertTrue(AppRun.texts(setting.getWindow().getDecorView()).contains("0"));
        run.waitForText(preview, "Night Claw");
        run.waitForText(preview, "11000");

        run.tap(preview.getWindow().getDecorView(), "Submit");
        Intent success = run.startedActivity();
        assertEquals(LineupSubmitSuccessfullyActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(9201, ((Contest) success.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        JSONObject sent = new JSONObject(run.server.requests("/apiOfEntryCreate/api/entries/89201/lineups").get(0).body);
        // The ids must arrive in exactly this order.
        assertEquals("[92212, 92203, 92213, 92204, 92214]", playerIds(sent.getJSONArray("lineups")));
    }

    @Test
    public void kogLineupOverTheSalaryCapIsRefused() throws Exception {
        KOGLineupPreviewActivity preview = Robolectric.buildActivity(KOGLineupPreviewActivity.class,
                joinAndSetLineup("KPL Showdown")).setup().get();
        // Only four players are picked, and they already cost more than the cap.
        pickKog(preview, "Lone Wolf", "Black Wing", "Grey Fang", "Night Claw");
        run.tap(preview.getWindow().getDecorView(), "Submit");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.findText(dialog, preview.getString(R.string.no_salary_left)) != null);
        // No request was sent, so the cap is enforced on the device.
        assertEquals(0, run.server.requests("/apiOfEntryCreate/api/entries/89201/lineups").size());
    }

    @Test
    public void lolLineupOfOnePlayerPerRoleIsSaved() throws Exception {
        LOLLineupPreviewActivity preview = Robolectric.buildActivity(LOLLineupPreviewActivity.class,
                joinAndSetLineup("LPL Showdown")).setup().get();
        // The LOL test uses openRow directly instead of pickKog, because each pick must first
        // select its role slot.
        Intent request = openRow(preview, 0);
        LOLLineupSettingActivity setting = Robolectric.buildActivity(LOLLineupSettingActivity.class, request).setup().get();
        String[] names = {"Tiger Top", "Tiger Jungler", "Dragon Mid", "Tiger Carry", "Dragon Support"};
        View root = setting.getWindow().getDecorView();
        for (int i = 0; i < names.length; i++) {
            // The i-th shown LineupBasketballPosition is the slot for the i-th name, so names must
            // stay in the same order as the role slots.
            find(root, LineupBasketballPosition.class, i).performClick();
            run.settle();
            run.tap(root, names[i]);
        }
        run.tap(root, "Confirm");
        // Hands the setting screen's result to the preview, as pickKog does.
        shadowOf(preview).receiveResult(request, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        run.waitForText(preview, "Dragon Support");

        run.tap(preview.getWindow().getDecorView(), "Submit");
        Intent success = run.startedActivity();
        assertEquals(LineupSubmitSuccessfullyActivity.class.getName(), success.getComponent().getClassName());
        JSONObject sent = new JSONObject(run.server.requests("/apiOfEntryCreate/api/entries/89202/lineups").get(0).body);
        assertEquals("[92302, 92312, 92321, 92332, 92341]", playerIds(sent.getJSONArray("lineups")));
    }

    /** E-sports lobby page -> row -> contest page -> Join -> Yes -> Set lineup: the intent of the lineup preview. */
    private Intent joinAndSetLineup(String row) throws InterruptedException {
        // Index 0 is the first shown indicator in the main window; 2.5/4 of its width is the
        // middle of the third of four tabs.
        run.tapAt(find(main.getWindow().getDecorView(), ViewPagerIndicator.class, 0), 2.5f / 4);
        // This row's text shows that the page has loaded before the wanted row is scrolled to.
        run.waitForText(main, "LPL Match of the Day");
        run.scrollTo(main.getWindow().getDecorView(), row);
        run.tap(main.getWindow().getDecorView(), row);
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, "Join");
        run.tap(page.getWindow().getDecorView(), "Join");
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        run.waitForText(page, "Set lineup");
        run.tap(page.getWindow().getDecorView(), "Set lineup");
        return run.startedActivity();
    }

    /** Taps the first slot of the KOG preview, picks the players in the setting screen and brings its result back. */
    private KOGLineupSettingActivity pickKog(KOGLineupPreviewActivity preview, String... names) throws InterruptedException {
        Intent request = openRow(preview, 0);
        KOGLineupSettingActivity setting = Robolectric.buildActivity(KOGLineupSettingActivity.class, request).setup().get();
        // "$" appears once the player list with salaries has loaded.
        run.waitForText(setting, "$");
        View root = setting.getWindow().getDecorView();
        for (String name : names) {
            run.scrollTo(root, name);
            run.tap(root, name);
        }
        run.tap(root, setting.getString(R.string.confirm));
        shadowOf(preview).receiveResult(request, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        run.settle();
        return setting;
    }

    /** Taps the preview's slot row until the players have come and the slot opens its setting screen. */
    private Intent openRow(Activity preview, int row) throws InterruptedException {
        // The first shown RecyclerView in the preview holds the slot rows.
        RecyclerView slots = find(preview.getWindow().getDecorView(), RecyclerView.class, 0);
        // Each try settles the looper, then clicks. Before the players arrive the click starts
        // nothing, so after 200 tries without an intent the test fails with an AssertionError.
        for (int i = 0; i < 200; i++) {
            run.settle();
            slots.getChildAt(row).performClick();
            // getNextStartedActivity removes the intent it returns, so a later call will not see
            // the same one.
            Intent intent = shadowOf(run.app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        throw new AssertionError("the slot opened nothing");
    }

    private static String playerIds(JSONArray lineups) throws Exception {
        StringBuilder ids = new StringBuilder("[");
        for (int i = 0; i < lineups.length(); i++) {
            ids.append(i > 0 ? ", " : "").append(lineups.getJSONObject(i).getString("playerId"));
        }
        return ids.append("]").toString();
    }

    /** The index-th shown view of that type, depth first. */
    private static <T extends View> T find(View root, Class<T> type, int index) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, type, found);
        // An index past the number of shown views of that type throws IndexOutOfBoundsException.
        return type.cast(found.get(index));
    }

    private static void collect(View view, Class<?> type, java.util.List<View> found) {
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        if (type.isInstance(view) && view.isShown()) {
            found.add(view);
        }
        // Children are visited in order after their parent, so find's index counts views in
        // depth-first pre-order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }
}
