/*
 * Reaches BindActivity before each test the way a WeChat login would: a logged-out start, a tap on
 * News that leads to LoginActivity, then a successful SendAuth response handed to WXEntryActivity.
 * The tests fill the phone and code fields through the binding and tap controls by their visible
 * text. They check toasts, the requests to the profile endpoints and the stored session. Backing
 * out instead must clear both tokens and the user, and leave the main screen on the Me tab.
 */
package com.drasavel.fantasy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.ActivityBindBinding;
import com.drasavel.fantasy.fragment.MyFragment;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A WeChat user without a mobile binds one on the strict bind screen, or backs out and is logged out. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {

    private AppRun run;
    private MainActivity main;
    /**
     * Set by reachBind before each test.
     */
    private BindActivity bind;
    private ActivityBindBinding binding;

    /** Main screen, the login check, then the response WeChat hands the app after the user agrees. */
    @Before
    public void reachBind() throws Exception {
        // No loggedIn here, so the session comes from the WeChat login below.
        run = new AppRun();
        main = run.laterStart().startToMain();
        // The tap must lead to LoginActivity, as the next line requires.
        run.tap(main.getWindow().getDecorView(), "News");
        run.follow(LoginActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        // errCode 0 is WeChat's success code, so the app goes on with the returned code.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        bind = run.follow(BindActivity.class);
        binding = DataBindingUtil.getBinding(((ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0));
    }

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void codeAndTickedTermsBindTheMobile() throws Exception {
        binding.phoneEdit.setText("13700137000");
        tap("Send code");
        run.waitForToast(bind.getString(R.string.get_verification_code_success));
        assertEquals("13700137000", run.server.requests("/profile/verificationCode").get(0).form().get("mobile"));
        // The code request already carries the token stored by the WeChat login.
        assertEquals("Bearer access-token-10002", run.server.requests("/profile/verificationCode").get(0).headers.get("authorization"));
        binding.codeEdit.setText("654321");
        // Ticks the terms box by tapping its label text.
        tap("I agree to the");
        tap("Submit");
        // Up to 400 settles, as binding and then finishing wait on server round trips.
        for (int i = 0; i < 400 && !bind.isFinishing(); i++) {
            run.settle();
        }
        assertTrue(bind.isFinishing());
        JSONObject sent = new JSONObject(run.server.requests("/profile/mobile").get(0).body);
        assertEquals("13700137000", sent.getString("mobile"));
        assertEquals("654321", sent.getString("verificationCode"));
        // The stored user must now hold the bound mobile.
        assertEquals("13700137000", new UserSession(bind).getUser().getMobile());
    }

    @Test
    public void untickedTermsBadOrRefusedNumberAndBadCodeAreRefused() throws Exception {
        // With nothing ticked or filled, the terms check answers first.
        tap("Submit");
        assertEquals(bind.getString(R.string.please_read_user_agreement_and_privacy_policy), ShadowToast.getTextOfLatestToast());
        // Ten digits fail the mobile check before any request.
        binding.phoneEdit.setText("1370013700");
        tap("Send code");
        assertEquals(bind.getString(R.string.please_fill_correct_mobile), ShadowToast.getTextOfLatestToast());
        // A well-formed number that the stub server refuses, and the server's message must show as
        // a toast.
        binding.phoneEdit.setText("13900000000");
        tap("Send code");
        run.waitForToast("Too many codes asked for this number today");
        // A five-digit code is refused on the screen, so no /profile/mobile request is sent.
        binding.codeEdit.setText("65432");
        tap("I agree to the");
        tap("Submit");
        assertEquals(bind.getString(R.string.please_fill_correct_verification_code), ShadowToast.getTextOfLatestToast());
        assertEquals(0, run.server.requests("/profile/mobile").size());
    }

    @Test
    public void backWithoutBindingLogsOutAndTheMainScreenShowsMe() throws Exception {
        // Back without binding must clear the session written by the WeChat login.
        bind.onBackPressed();
        run.settle();
        assertTrue(bind.isFinishing());
        // Both tokens must be stored as empty strings.
        assertEquals("", PreferenceStore.getInstance().getString(bind, "X-FANTASY-TOKEN", null));
        assertEquals("", PreferenceStore.getInstance().getString(bind, "X_FANTASY_REFRESH_TOKEN", null));
        assertNull(new UserSession(bind).getUser());
        // login_out switches the main screen to the Me tab.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
    }

    /**
     * Taps the view that shows this text on the bind screen.
     */
    private void tap(String text) throws InterruptedException {
        run.tap(bind.getWindow().getDecorView(), text);
    }
}
