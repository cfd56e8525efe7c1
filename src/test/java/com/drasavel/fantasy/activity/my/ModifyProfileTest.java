/*
 * Exercises the profile screen MyModifyActivity, reached by a logged-in run through the Me tab,
 * Achievements and Edit. Setup also waits for the Me tab's clan name, so the clan requests counted
 * at the start of a test include the first load. open taps a profile row, checks which class the
 * launched intent names and builds that screen by hand. giveBack polls until the edit screen
 * finishes and passes its result to the profile under the request code's ordinal. sent requires
 * exactly one request on a path and returns its body, so each edit must be sent once. The tests
 * cover four edits followed by log out, the disabled save for an empty nickname, and the avatar
 * upload from a registered content stream.
 */
package com.drasavel.fantasy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.mall.CityListActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.github.lijunguan.imgselector.ImageSelector;
import io.github.lijunguan.imgselector.ImageSelectorActivity;

import java.io.ByteArrayInputStream;

import stubserver.StubServer;

/** The profile's nickname, sex, city and email edits are sent and shown, an empty nickname cannot be sent, log out, and the avatar upload. */
@RunWith(RobolectricTestRunner.class)
public class ModifyProfileTest {

    private AppRun run;
    private MainActivity main;
    private MyModifyActivity profile;

    @Before
    public void openProfile() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMeTab();
        // The Me tab must show the user id before Achievements is tapped, and Achievements must
        // show it before Edit is tapped.
        run.waitForText(main, "ID: F10001");
        run.tap(main.getWindow().getDecorView(), "Achievements");
        AchievementsActivity achievements = run.follow(AchievementsActivity.class);
        run.waitForText(achievements, "User ID: F10001");
        run.tap(achievements.getWindow().getDecorView(), "Edit");
        profile = run.follow(MyModifyActivity.class);
        run.waitForText(profile, "Ann");
        run.waitForText(main, "Red Lions");
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void editsAreSentAndShownThenLogOutLeavesMeLoggedOut() throws Exception {
        // Baseline count of clan requests; each edit's reload adds one on top of it.
        int clanLoads = run.server.requests(CLAN).size();
        ModifyNicknameActivity nickname = open("Nickname", ModifyNicknameActivity.class);
        type(nickname, "Annie");
        run.tap(nickname.getWindow().getDecorView(), "Save");
        giveBack(nickname, MyModifyActivity.RequestCode.modify_nick_name_activity);
        run.waitForText(profile, "Annie");
        assertEquals("{\"nickName\":\"Annie\"}", sent("/profile/nickName"));

        SexActivity sex = open("Sex", SexActivity.class);
        run.tap(sex.getWindow().getDecorView(), "Male");
        giveBack(sex, MyModifyActivity.RequestCode.modify_sex_activity);
        run.waitForText(profile, "Male");
        // Choosing Male sends sex as the number 1.
        assertEquals("{\"sex\":1}", sent("/profile/sex"));

        CityListActivity provinces = open("City", CityListActivity.class);
        run.waitForText(provinces, "Greater London");
        run.tap(provinces.getWindow().getDecorView(), "Greater London");
        // Choosing a province opens a second city list; choosing a city then closes the province
        // list as well, so giveBack waits on provinces and forwards its result.
        CityListActivity cities = run.follow(CityListActivity.class);
        run.waitForText(cities, "Camden");
        run.tap(cities.getWindow().getDecorView(), "Camden");
        giveBack(provinces, MyModifyActivity.RequestCode.modify_city_list_activity);
        run.waitForText(profile, "Camden");
        assertEquals("{\"cityId\":9851}", sent("/profile/city"));

        ModifyEmailActivity email = open("Email", ModifyEmailActivity.class);
        type(email, "ann@example.com");
        run.tap(email.getWindow().getDecorView(), "Save");
        giveBack(email, MyModifyActivity.RequestCode.modify_email_activity);
        run.waitForText(profile, "ann@example.com");
        assertEquals("{\"email\":\"ann@example.com\"}", sent("/profile/email"));
        // The email edit also updates the stored user, not only the text on screen.
        assertEquals("ann@example.com", new UserSession(profile).getUser().getEmail());
        // Only the class the Mobile row launches is checked; the bind screen is not driven.
        open("Mobile", BindActivity.class);

        // Each edit's result refreshes the Me tab; its clan answers come in before the user logs out.
        for (int i = 0; i < 400 && run.server.requests(CLAN).size() < clanLoads + 4; i++) {
            run.settle();
        }
        // Ten more rounds let the last reload's answer be handled before the log-out tap.
        for (int i = 0; i < 10; i++) {
            run.settle();
        }
        run.tap(profile.getWindow().getDecorView(), "Log out");
        assertNull(new UserSession(profile).getUser());
        // With null as the default, the refresh token still reads as an empty string after log
        // out.
        assertEquals("", PreferenceStore.getInstance().getString(profile, "X_FANTASY_REFRESH_TOKEN", null));
        // After log out, the Me tab falls back to the no-clan text.
        run.waitForText(main, "Join a clan");
    }

    @Test
    public void anEmptyNicknameCannotBeSent() throws Exception {
        ModifyNicknameActivity nickname = open("Nickname", ModifyNicknameActivity.class);
        View screen = nickname.getWindow().getDecorView();
        run.tap(screen, "Clear");
        assertEquals("", AppRun.find(screen, EditText.class).getText().toString());
        // The "Save" text's parent is the button whose enabled and clickable states are checked.
        View submit = (View) AppRun.findText(screen, "Save").getParent();
        assertFalse(submit.isEnabled());
        assertFalse(submit.isClickable());
        // Once the field is empty the Clear control is hidden, and nothing is sent to the nickname
        // path.
        assertNull(AppRun.findText(screen, "Clear"));
        assertTrue(run.server.requests("/profile/nickName").isEmpty());
    }

    @Test
    public void thePickedAvatarIsUploadedAsTheBody() throws Exception {
        Uri image = Uri.parse("content://media/external/images/9850");
        // Reading this uri through the profile's content resolver returns these bytes, which
        // become the upload body.
        shadowOf(profile.getContentResolver()).registerInputStream(image, new ByteArrayInputStream("avatar-image-9850".getBytes()));
        ImageSelectorActivity selector = open("Avatar", ImageSelectorActivity.class);
        // The system picker is asked for one image; the stand-in copies the chosen one and returns its path.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(selector).getNextStartedActivityForResult().intent.getAction());
        shadowOf(selector).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue(selector.isFinishing());
        // The selector's result reaches the profile under ImageSelector.REQUEST_SELECT_IMAGE,
        // which starts the upload.
        shadowOf(profile).callOnActivityResult(ImageSelector.REQUEST_SELECT_IMAGE, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        String success = profile.getString(R.string.update_avatar_success);
        // Polls for up to 400 settle rounds until the success toast appears; the assert below
        // fails on a timeout.
        for (int i = 0; i < 400 && !success.equals(ShadowToast.getTextOfLatestToast()); i++) {
            run.settle();
        }
        assertEquals(success, ShadowToast.getTextOfLatestToast());
        // The avatar is sent as the raw image bytes, so the body equals the registered stream's
        // text.
        assertEquals("avatar-image-9850", sent("/profile/avatar"));
    }

    /**
     * The clan path carries the user id 10001, the one the Me tab shows as F10001.
     */
    private static final String CLAN = "/apiOfArmy/user/10001";

    /**
     * Robolectric only records the start, so the screen is built from the captured intent after
     * the check that it names the expected class.
     */
    private <T extends Activity> T open(String row, Class<T> screen) throws InterruptedException {
        run.tap(profile.getWindow().getDecorView(), row);
        Intent request = run.startedActivity();
        assertEquals(screen.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(screen, request).setup().get();
    }

    /**
     * Fills the first EditText found on the screen; no settle follows, so watchers only act when
     * the next tap or wait runs.
     */
    private void type(Activity screen, String text) {
        EditText field = AppRun.find(screen.getWindow().getDecorView(), EditText.class);
        field.setText(text);
    }

    /** Waits for the edit screen to close on the server's answer and hands its result to the profile. */
    private void giveBack(Activity screen, MyModifyActivity.RequestCode code) throws InterruptedException {
        // Polls for up to 400 settle rounds while the edit screen waits for the server's answer
        // before finishing.
        for (int i = 0; i < 400 && !screen.isFinishing(); i++) {
            run.settle();
        }
        assertTrue(screen.isFinishing());
        // The profile gets the result under the code it started the screen with (Robolectric's receiveResult
        // would mix up the two city lists' intents).
        shadowOf(profile).callOnActivityResult(code.ordinal(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        run.settle();
    }

    private String sent(String path) {
        // The assert requires exactly one request, so a repeated send or a missing one both fail
        // before the body is returned.
        java.util.List<StubServer.Request> requests = run.server.requests(path);
        assertEquals(1, requests.size());
        return requests.get(0).body;
    }
}
