/*
 * Tests the login screen, reached with no user logged in: setup starts the main screen and taps
 * "News", which opens LoginActivity instead. The tests drive the screen through its data binding;
 * type picks the phone or code field by its hint string, and checks read the forms the stub server
 * recorded and the tokens saved in PreferenceStore. Covered are mobile-and-code login, the
 * validation toasts that stop the login request, a login sent to the debug path after the agree
 * check box is clicked directly, and a WeChat auth response handed to the entry activity that
 * stores tokens and opens the bind screen.
 */
package com.drasavel.fantasy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.LoginActivityBinding;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Logging in from the login check, by mobile and code, by the debug box, and through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppRun run;
    private MainActivity main;
    private LoginActivity login;
    /**
     * The decor view is kept so that every tap in a test searches the whole login window.
     */
    private View screen;

    @Before
    public void reachLogin() throws Exception {
        run = new AppRun();
        main = run.laterStart().startToMain();
        run.tap(main.getWindow().getDecorView(), "News");
        login = run.follow(LoginActivity.class);
        screen = login.getWindow().getDecorView();
    }

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void mobileAndCodeLogInAndTheMeTabShowsTheUser() throws Exception {
        type(R.string.bank_card_info_input_prompt_4, "13800138000");
        run.tap(screen, "Send code");
        // The code request must succeed, and its form carries the typed mobile number.
        run.waitForToast(login.getString(R.string.get_verification_code_success));
        assertEquals("13800138000", run.server.requests("/auth/verificationCode").get(0).form().get("mobile"));
        type(R.string.bank_card_info_input_prompt_5, "123456");
        // Ticks the agreement; without it the login is refused, as the next test shows.
        run.tap(screen, "I agree to the");
        run.tap(screen, "Login");
        waitUntilClosed();

        Map<String, String> form = run.server.requests("/loginApp/mobile").get(0).form();
        assertEquals("13800138000", form.get("mobile"));
        assertEquals("123456", form.get("verificationCode"));
        // The session is stored as access token, refresh token and user id under these keys, read
        // with an empty default so that a missing key fails the assert.
        assertEquals("access-token-1", PreferenceStore.getInstance().getString(login, "X-FANTASY-TOKEN", ""));
        assertEquals("refresh-token-1", PreferenceStore.getInstance().getString(login, "X_FANTASY_REFRESH_TOKEN", ""));
        assertEquals("10001", PreferenceStore.getInstance().getString(login, "X_FANTASY_USER_ID", ""));
        assertEquals("Ann", new UserSession(login).getUser().getNickName());
        assertEquals(-100, shadowOf(login).getResultCode());
        // The Me tab shows the nickname of the stored user after the login screen closes.
        AppRun.tapMeTab(main);
        run.waitForText(main, "Ann");
    }

    @Test
    public void badNumberRefusedNumberBadCodeAndUntickedTermsStopTheLogin() throws Exception {
        type(R.string.bank_card_info_input_prompt_4, "2380013800");
        run.tap(screen, "Send code");
        // A ten-digit number starting with 2 is rejected on the spot, since the toast is read
        // straight after the tap with no wait.
        assertEquals(login.getString(R.string.please_fill_correct_mobile), ShadowToast.getTextOfLatestToast());
        type(R.string.bank_card_info_input_prompt_4, "13900000000");
        run.tap(screen, "Send code");
        // This number passes the local check, but the send is still refused; the toast waited for
        // is plain text rather than a string resource.
        run.waitForToast("Too many codes asked for this number today");
        type(R.string.bank_card_info_input_prompt_5, "1234");
        run.tap(screen, "Login");
        // A four-digit code is refused locally, and the six-digit one below passes, only to be
        // stopped by the unticked agreement.
        assertEquals(login.getString(R.string.please_fill_correct_verification_code), ShadowToast.getTextOfLatestToast());
        type(R.string.bank_card_info_input_prompt_5, "123456");
        run.tap(screen, "Login");
        assertEquals(login.getString(R.string.please_read_user_agreement_and_privacy_policy), ShadowToast.getTextOfLatestToast());
        // None of the three refusals reached the mobile login path.
        assertEquals(0, run.server.requests("/loginApp/mobile").size());
    }

    @Test
    public void tickedDebugBoxLogsInAsTheTypedStaffName() throws Exception {
        // Clicks the binding's agreeCheckBox directly instead of the agreement text; with a name
        // typed in place of a number, the login goes to the debug path with that name as
        // staffName.
        binding().agreeCheckBox.performClick();
        type(R.string.bank_card_info_input_prompt_4, "tester");
        run.tap(screen, "Login");
        waitUntilClosed();
        assertEquals("tester", run.server.requests("/auth/loginDebug").get(0).form().get("staffName"));
        assertEquals("access-token-1", PreferenceStore.getInstance().getString(login, "X-FANTASY-TOKEN", ""));
    }

    @Test
    public void weChatIsNotInstalledAndItsAuthResponseLogsInAndAsksToBindAMobile() throws Exception {
        binding().avatarImage.performClick();
        run.settle();
        // Robolectric has no WeChat app, so clicking avatarImage only shows the not-installed
        // toast.
        assertEquals(login.getString(R.string.not_install_we_chat), ShadowToast.getTextOfLatestToast());

        // What WeChat hands the app's entry activity after the user agrees.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        // The entry activity is built directly and given the response, the path WeChat takes after
        // the user agrees.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        BindActivity bind = run.follow(BindActivity.class);

        // The bind screen is opened with BUNDLE_KEY_STRICT set to true.
        assertTrue(bind.getIntent().getBooleanExtra("BUNDLE_KEY_STRICT", false));
        Map<String, String> form = run.server.requests("/loginApp/wechat").get(0).form();
        assertEquals("wx-code-1", form.get("code"));
        assertEquals("1", form.get("type"));
        assertEquals("access-token-10002", PreferenceStore.getInstance().getString(login, "X-FANTASY-TOKEN", ""));
        assertEquals("refresh-token-10002", PreferenceStore.getInstance().getString(login, "X_FANTASY_REFRESH_TOKEN", ""));
        assertEquals("10002", PreferenceStore.getInstance().getString(login, "X_FANTASY_USER_ID", ""));
        assertTrue(entry.isFinishing());
        // The auth response closes both the entry activity and the login screen behind it.
        assertTrue(login.isFinishing());
    }

    private LoginActivityBinding binding() {
        // The binding is taken from the first child of the content view, the root that the
        // data-bound layout inflated.
        return DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Types into the field that shows the hint, as a user does. */
    private void type(int hint, String text) throws InterruptedException {
        // Both fields are compared with the hint's string; each one whose hint matches gets the
        // text, and if neither matches nothing is typed.
        for (EditText field : new EditText[] {binding().phoneInput, binding().codeInput}) {
            if (field.getHint().toString().equals(login.getString(hint))) {
                field.setText(text);
            }
        }
        run.settle();
    }

    private void waitUntilClosed() throws InterruptedException {
        // Polls for up to 400 settle rounds; the failure message lists every recorded request, so
        // it shows how far the login got.
        for (int i = 0; i < 400 && !login.isFinishing(); i++) {
            run.settle();
        }
        assertTrue("login screen still open; requests: " + run.server.requests(), login.isFinishing());
    }
}
