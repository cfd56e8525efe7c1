/*
 * Robolectric tests that start the app through an AppRun harness, open the mall fragment from
 * MainActivity, tap views by their text, and check both the screen and the requests logged by
 * run.server. openMall and openExchange each create the harness and store it in run, which the
 * @After method stops, so every test must call one of them first. A diamond purchase goes from the
 * confirm dialog to PayListDialog and ends in an ACTION_VIEW intent whose redirectUrl carries the
 * charge. The exchange test builds ExchangeActivity by hand from the captured intent and hands its
 * result back to main. Loops of up to 100 settle calls wait for asynchronous replies and stop as
 * soon as the awaited state appears.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.activity.mall.ExchangeActivity;
import com.drasavel.fantasy.activity.my.LoginActivity;
import com.drasavel.fantasy.databinding.CommodityFragmentBinding;
import com.drasavel.fantasy.databinding.CommodityWithdrawBinding;
import com.drasavel.fantasy.databinding.ExchangeBinding;
import com.drasavel.fantasy.util.PreferenceStore;
import com.jp.promptdialog.fragment.PayListDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Browse the mall, buy diamonds (ends in the browser), exchange medals for diamonds. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private AppRun run;
    private MainActivity main;

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Stores the harness, reaches MainActivity, taps the Mall tab and returns the data binding of
     * the root view of the fragment tagged with CommodityFragment's class name.
     */
    private CommodityFragmentBinding openMall(AppRun started) throws Exception {
        run = started;
        main = run.startToMain();
        run.tap(main.getWindow().getDecorView(), "Mall");
        // "×60" is text on a diamond row, so finding it means the first page has loaded before the
        // fragment is looked up.
        run.waitForText(main, "×60");
        return DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(CommodityFragment.class.getName()).getView());
    }

    @Test
    public void mallPagesListTheirGoodsAndTheUsersWealth() throws Exception {
        CommodityFragmentBinding mall = openMall(new AppRun().loggedIn().laterStart());
        run.waitForText(main, "350");
        run.waitForText(main, "42");
        // The diamond goods request must carry the logged-in user's bearer token in its
        // authorization header.
        assertEquals("Bearer access-token-2", run.server.requests("/mall/goods/diamond").get(0).headers.get("authorization"));

        // Tab 1 is the second page; tapTab aims at the middle of that tab on the strip.
        tapTab(mall, 1);
        assertEquals(1, mall.viewPager.getCurrentItem());
        run.waitForText(main, "Team scarf");
        // The medal goods list is requested with a limit of 100.
        assertEquals("100", run.server.requests("/mall/goods/medal").get(0).query.get("limit"));
    }

    @Test
    public void diamondRowChargesAndOpensTheBrowser() throws Exception {
        openMall(new AppRun().loggedIn().laterStart());
        run.tap(main.getWindow().getDecorView(), "×60");
        // The newest dialog is the confirmation for the tapped row, and it shows the price.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppRun.findText(confirm, "Pay 60Diamonds"));
        run.tap(confirm, "Buy");
        // PayListDialog is a DialogFragment held by main's fragment manager; get() throws if none
        // is showing.
        PayListDialog payList = (PayListDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PayListDialog).findFirst().get();
        run.tap(payList.getDialog().getWindow().getDecorView(), "Alipay");

        // The charge ends in an external browser, so the test checks the VIEW intent main tried to
        // start instead of a screen.
        Intent browser = run.startedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The first charge request's form holds goods 11 and strategy 1, and the Alipay choice
        // arrives as paymentMethodId 1.
        Map<String, String> form = run.server.requests("/mall/charge/diamond").get(0).form();
        assertEquals("11", form.get("goodsId"));
        assertEquals("1", form.get("strategyId"));
        assertEquals("1", form.get("paymentMethodId"));
        // redirectUrl is a percent-encoded query parameter; %22orderId%22%3A9400 is the encoded
        // form of "orderId":9400 inside the params JSON.
        String charge = browser.getData().getQueryParameter("redirectUrl");
        assertTrue(charge, charge.startsWith("http://h5.mall.example/charge?params="));
        assertTrue(charge, charge.contains("%22orderId%22%3A9400"));

        // Back from the browser, the mall reloads the wealth.
        assertTrue(PreferenceStore.getInstance().getBoolean2(run.app, "BUNDLE_KEY_CHROME_PAY", false));
        // Account loads are counted before the pause and resume, so only a load triggered by the
        // resume can raise the count.
        int loads = run.server.requests("/user/account").size();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A pause followed by a resume is how the return from the browser is simulated.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        for (int i = 0; i < 100 && run.server.requests("/user/account").size() == loads; i++) {
            run.settle();
        }
        assertTrue(run.server.requests("/user/account").size() > loads);
        // The default passed here is true, so the assertion holds only if the key was actually
        // stored as false and not merely absent.
        assertTrue(!PreferenceStore.getInstance().getBoolean2(run.app, "BUNDLE_KEY_CHROME_PAY", true));
    }

    @Test
    public void loggedOutDiamondRowOpensLogin() throws Exception {
        // There is no loggedIn() call, so the mall is opened with no user.
        openMall(new AppRun().laterStart());
        run.tap(main.getWindow().getDecorView(), "×60");
        assertEquals(LoginActivity.class.getName(), run.startedActivity().getComponent().getClassName());
        // A logged-out tap must send no charge request at all.
        assertTrue(run.server.requests("/mall/charge/diamond").isEmpty());
    }

    @Test
    public void medalsExchangedForDiamonds() throws Exception {
        ExchangeBinding exchange = openExchange();
        int loads = run.server.requests("/user/account").size();
        // Ten is sent to the server as the form field "diamond".
        exchange.etExchangeAmount.setText("10");
        exchange.btnFirst.performClick();
        // Waits until ExchangeActivity finishes itself after the server reply, or until 100 settle
        // calls have run.
        for (int i = 0; i < 100 && !exchangeActivity.isFinishing(); i++) {
            run.settle();
        }
        assertEquals("10", run.server.requests("/mall/exchange/diamond").get(0).form().get("diamond"));
        // ExchangeActivity must set result code 1 before it finishes.
        assertEquals(1, shadowOf(exchangeActivity).getResultCode());

        // Activities built separately are not linked, so the result is passed to main by hand with
        // the intent main started; main then shows the success toast and reloads the account.
        shadowOf(main).receiveResult(exchangeIntent, shadowOf(exchangeActivity).getResultCode(), null);
        String success = main.getString(R.string.exchange_medal2diamond_success);
        for (int i = 0; i < 100 && !success.equals(ShadowToast.getTextOfLatestToast()); i++) {
            run.settle();
        }
        assertEquals(success, ShadowToast.getTextOfLatestToast());
        assertTrue(run.server.requests("/user/account").size() > loads);
    }

    @Test
    public void emptyAmountIsNotSent() throws Exception {
        ExchangeBinding exchange = openExchange();
        // An empty amount must be refused on the device: the toast comes from a string resource,
        // and the exchange endpoint must receive nothing.
        exchange.etExchangeAmount.setText("");
        exchange.btnFirst.performClick();
        run.settle();
        assertEquals(main.getString(R.string.exchange_cnt_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(run.server.requests("/mall/exchange/diamond").isEmpty());
    }

    /**
     * Set by openExchange and read later by medalsExchangedForDiamonds.
     */
    private Intent exchangeIntent;
    private ExchangeActivity exchangeActivity;

    /** The withdraw page (a config with goods exchange off) and its diamond row's button. */
    private ExchangeBinding openExchange() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
        // The stand-in's config has goods exchange on; this user's config has it off, as MainActivity stores it.
        PreferenceStore.getInstance().saveBoolean(run.app, "BUNDLE_KEY_CONF_GOODS", false);
        run.tap(main.getWindow().getDecorView(), "Mall");
        CommodityFragmentBinding mall = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(CommodityFragment.class.getName()).getView());
        tapTab(mall, 1);
        run.waitForText(main, "Exchange");
        // The parent of the "Exchange" text is the root of the withdraw row; the cast fails if
        // that view's binding is not a CommodityWithdrawBinding.
        View row = (View) AppRun.findText(main.getWindow().getDecorView(), "Exchange").getParent();
        ((CommodityWithdrawBinding) DataBindingUtil.getBinding(row)).withdrawButton.performClick();
        exchangeIntent = run.startedActivity();
        // The intent carries Type.diamond under the Type class's name as its key.
        assertEquals(ExchangeActivity.Type.diamond, exchangeIntent.getSerializableExtra(ExchangeActivity.Type.class.getName()));
        // The tap only records the launch, so the activity is built from the captured intent to go
        // on.
        exchangeActivity = Robolectric.buildActivity(ExchangeActivity.class, exchangeIntent).setup().get();
        // The medal balance of 42 matches the wealth shown in the mall.
        run.waitForText(exchangeActivity, "My medals: 42");
        // The activity's data-bound layout is the first child of android.R.id.content.
        return DataBindingUtil.getBinding(((ViewGroup) exchangeActivity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** A finger on the tab strip over the given tab; the strip sizes its tabs when drawn. */
    private void tapTab(CommodityFragmentBinding mall, int tab) throws InterruptedException {
        // tapAt takes a fraction of the strip's width, and the middle of tab i out of N is at (i +
        // 0.5) / N; with three pages, tab 1 is at 0.5.
        run.tapAt(mall.indicator, (tab + 0.5f) / mall.viewPager.getAdapter().getCount());
    }
}
