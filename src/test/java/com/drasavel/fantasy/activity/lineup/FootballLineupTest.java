/*
 * Football lineup tests reach a preview through joinAndSetLineup, or for an existing entry through
 * the contest page's modify-lineup button. pick fills one pitch row per call through the setting
 * screen and hands its result back with receiveResult. The tests check the posted lineupTypeId and
 * player ids and the salary shown after picks. They also check four other cases: quick fill before
 * the players load only shows a toast; overspending and a partial lineup each raise their dialog;
 * switching formation changes the row sizes; and a refused save shows an error toast.
 */
package com.drasavel.fantasy.activity.lineup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.widget.LineupFootball;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A football lineup, set from the contest page that a join leaves open. */
@RunWith(RobolectricTestRunner.class)
public class FootballLineupTest {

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
    public void pickedFullLineupIsSavedAndOpensTheSuccessScreen() throws Exception {
        FootballLineupPreviewActivity preview = Robolectric.buildActivity(FootballLineupPreviewActivity.class, joinAndSetLineup()).setup().get();
        // Rows 0, 1 and 2 of the pitch take three, three and four players, the ten ids posted
        // below.
        FootballLineupSettingActivity forwards = pick(preview, 0, "Nicolas Jackson", "Gabriel Martinelli", "Christopher Nkunku");
        // The setting screen shows 42000 after the three forwards are picked.
        assertTrue(AppRun.texts(forwards.getWindow().getDecorView()).contains("42000"));
        run.waitForText(preview, "Nicolas Jackson");
        pick(preview, 1, "Declan Rice", "Moises Caicedo", "Thomas Partey");
        FootballLineupSettingActivity defenders = pick(preview, 2, "Levi Colwill", "Ben White", "Oleksandr Zinchenko", "Axel Disasi");
        // After the four defenders it shows 8000.
        assertTrue(AppRun.texts(defenders.getWindow().getDecorView()).contains("8000"));

        run.tap(preview.getWindow().getDecorView(), "Submit");
        Intent success = run.startedActivity();
        assertEquals(LineupSubmitSuccessfullyActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(5001, ((Contest) success.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        JSONObject sent = new JSONObject(run.server.requests("/apiOfEntryCreate/api/entries/88010/lineups").get(0).body);
        assertEquals(1, sent.getInt("lineupTypeId"));
        // All ten players are posted, in this exact order.
        assertEquals("[1202, 1103, 1203, 2102, 2202, 2103, 3202, 3103, 3104, 3204]", playerIds(sent.getJSONArray("lineups")));
    }

    @Test
    public void quickFillWaitsForThePlayersOverspendingIsRefusedAndAPartialLineupIsSavedOnConfirm() throws Exception {
        // The user taps quick fill while the players are still on their way (their answers wait for the main looper).
        ActivityController<FootballLineupPreviewActivity> opening = Robolectric.buildActivity(FootballLineupPreviewActivity.class,
                joinAndSetLineup()).create().start().postCreate(null).resume();
        // The lifecycle is run by hand only up to resume, so this click happens before visible()
        // and before the main looper is idled.
        quickFillButton(opening.get().getWindow().getDecorView()).performClick();
        FootballLineupPreviewActivity preview = opening.visible().get();
        // Quick fill with no players loaded yet shows only the not_prepared toast.
        assertEquals(preview.getString(R.string.not_prepared), ShadowToast.getTextOfLatestToast());

        FootballLineupSettingActivity forwards = pick(preview, 0, "Bukayo Saka", "Cole Palmer", "Kai Havertz");
        // These three forwards leave -8000, so the lineup is over the cap.
        assertTrue(AppRun.texts(forwards.getWindow().getDecorView()).contains("-8000"));
        View root = preview.getWindow().getDecorView();
        run.tap(root, "Submit");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.findText(dialog, preview.getString(R.string.no_salary_left)) != null);
        // The dialog is dismissed so the next getLatestDialog returns the dialog that the next
        // Submit opens.
        ShadowDialog.getLatestDialog().dismiss();

        // 3-5-2 has room for two forwards: the third one leaves the lineup.
        run.tap(root, "352");
        // rowSizes counts the children of each pitch row, so the rows now hold 2, 5 and 3 slots.
        assertEquals("[2, 5, 3]", rowSizes(preview));
        run.tap(root, "Submit");
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.findText(dialog, preview.getString(R.string.lineup_not_full)) != null);
        // "Yes" on the lineup_not_full dialog saves the partial lineup anyway.
        run.tap(dialog, "Yes");
        // Waits up to 100 rounds for the save to be answered and the preview to finish.
        for (int i = 0; i < 100 && !preview.isFinishing(); i++) {
            run.settle();
        }
        // The preview must finish with result code 1.
        assertEquals(1, shadowOf(preview).getResultCode());
        JSONObject sent = new JSONObject(run.server.requests("/apiOfEntryCreate/api/entries/88010/lineups").get(0).body);
        assertEquals(3, sent.getInt("lineupTypeId"));
        // Only the two players still on the pitch are posted, and the type id is 3 here, where the
        // full lineup above posted 1.
        assertEquals("[1101, 1201]", playerIds(sent.getJSONArray("lineups")));
    }

    @Test
    public void refusedSaveShowsTheError() throws Exception {
        // This contest already has an entry (88005), so its page offers modify_lineup rather than
        // Join.
        run.scrollTo(main.getWindow().getDecorView(), "Weekend Multi-match Cup");
        run.tap(main.getWindow().getDecorView(), "Weekend Multi-match Cup");
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, "Bukayo Saka");
        run.tap(page.getWindow().getDecorView(), page.getString(R.string.modify_lineup));
        FootballLineupPreviewActivity preview = run.follow(FootballLineupPreviewActivity.class);
        run.tap(preview.getWindow().getDecorView(), "Submit");
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // The toast comes only after the server answers, so this waits up to 100 rounds for one to
        // appear.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            run.settle();
        }
        assertEquals(preview.getString(R.string.create_lineup_error), ShadowToast.getTextOfLatestToast());
        // Exactly one request, so a refused save is not retried.
        assertEquals(1, run.server.requests("/apiOfEntryCreate/api/entries/88005/lineups").size());
    }

    /** Lobby row -> contest page -> Join -> Yes -> Set lineup: the intent of the lineup preview. */
    private Intent joinAndSetLineup() throws InterruptedException {
        run.tap(main.getWindow().getDecorView(), "Match of the Day");
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        // "Red Lions" shows that the contest page has loaded before Join is tapped.
        run.waitForText(page, "Red Lions");
        run.tap(page.getWindow().getDecorView(), "Join");
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        run.waitForText(page, "Set lineup");
        run.tap(page.getWindow().getDecorView(), "Set lineup");
        return run.startedActivity();
    }

    /** Taps the pitch's row, picks the players (in list order) in the setting screen and brings its result back. */
    private FootballLineupSettingActivity pick(FootballLineupPreviewActivity preview, int row, String... names) throws InterruptedException {
        ((ViewGroup) AppRun.find(preview.getWindow().getDecorView(), LineupFootball.class)).getChildAt(row).performClick();
        Intent request = run.startedActivity();
        FootballLineupSettingActivity setting = Robolectric.buildActivity(FootballLineupSettingActivity.class, request).setup().get();
        // Only the first name is waited for, so names must not be empty.
        run.waitForText(setting, names[0]);
        View root = setting.getWindow().getDecorView();
        for (String name : names) {
            // Each name is scrolled into view before it is tapped, since the list can be longer
            // than the screen.
            run.scrollTo(root, name);
            run.tap(root, name);
        }
        run.tap(root, setting.getString(R.string.confirm));
        // Hands the setting screen's result back to the preview, which is how the picks reach the
        // pitch.
        shadowOf(preview).receiveResult(request, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        run.settle();
        return setting;
    }

    /**
     * Depth-first search for a Button whose text equals "Quick lineup"; it does not check isShown,
     * so it finds the button before the window is visible, and it returns null when there is none.
     */
    private static View quickFillButton(View view) {
        if (view instanceof Button && "Quick lineup".contentEquals(((Button) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = quickFillButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds "[a, b, c]" from the number of children in each pitch row, in row order.
     */
    private static String rowSizes(FootballLineupPreviewActivity preview) {
        ViewGroup pitch = AppRun.find(preview.getWindow().getDecorView(), LineupFootball.class);
        StringBuilder sizes = new StringBuilder("[");
        for (int i = 0; i < pitch.getChildCount(); i++) {
            sizes.append(i > 0 ? ", " : "").append(((ViewGroup) pitch.getChildAt(i)).getChildCount());
        }
        return sizes.append("]").toString();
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
