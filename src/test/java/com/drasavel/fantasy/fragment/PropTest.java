/*
 * Robolectric tests of buying a prop from the mall's third page. tapProp creates the harness,
 * opens the Mall tab, turns to that page, scrolls to the prop, taps it and waits until the newest
 * dialog has text. answer taps inside a dialog and waits until the latest dialog shows an expected
 * text, so chained calls follow the sequence of dialogs. The request log separates diamond orders
 * on /mall/order/coin from charges on /mall/charge/coin, and the WeChat reply is delivered to
 * WXPayEntryActivity by hand.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.CommodityFragmentBinding;
import com.drasavel.fantasy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Buy a prop: with diamonds, or through WeChat Pay (no WeChat here, so nothing is paid). */
@RunWith(RobolectricTestRunner.class)
public class PropTest {

    /**
     * Set by tapProp; stop() needs tapProp to have run.
     */
    private AppRun run;
    private MainActivity main;

    @After
    public void stop() {
        run.stop();
    }

    /** Opens the mall's Props page and taps the prop named. */
    private View tapProp(String name) throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
        run.tap(main.getWindow().getDecorView(), "Mall");
        CommodityFragmentBinding mall = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(CommodityFragment.class.getName()).getView());
        // 2.5 / 3 is the middle of the third of three tabs, and the next line checks that page 2
        // is now showing.
        run.tapAt(mall.indicator, 2.5f / 3);
        assertEquals(2, mall.viewPager.getCurrentItem());
        run.scrollTo(main.getWindow().getDecorView(), name);
        run.tap(main.getWindow().getDecorView(), name);
        // Waits both for a dialog to exist and for it to show text.
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null
                || AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).isEmpty()); i++) {
            run.settle();
        }
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the text in the newest dialog, then waits for the next dialog to show the expected text. */
    private View answer(View dialog, String tap, String expected) throws Exception {
        run.tap(dialog, tap);
        // Reads the latest dialog on every pass, because the expected text can appear in a newly
        // shown dialog rather than in the one that was tapped.
        for (int i = 0; i < 100 && AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), expected) == null; i++) {
            run.settle();
        }
        View next = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // On failure, the message lists every text the dialog shows.
        assertNotNull(AppRun.texts(next).toString(), AppRun.findText(next, expected));
        return next;
    }

    @Test
    public void propPaidWithDiamonds() throws Exception {
        View options = tapProp("Double points card");
        // The options dialog offers WeChat as well as diamonds.
        assertNotNull(AppRun.findText(options, "Pay with WeChat"));
        View confirm = answer(options, "Pay with diamonds", "Buy this item with diamonds?");
        answer(confirm, "Yes", "Payment successful");
        // The diamond order for this prop sends goods 9700 and strategy 1.
        assertEquals("9700", run.server.requests("/mall/order/coin").get(0).form().get("goodsId"));
        assertEquals("1", run.server.requests("/mall/order/coin").get(0).form().get("strategyId"));
    }

    @Test
    public void refusedDiamondOrderShowsPaymentFailed() throws Exception {
        View confirm = answer(tapProp("Captain armband"), "Pay with diamonds", "Buy this item with diamonds?");
        // The server answers the order for goods 9702 in a way the app reports as a failed
        // payment.
        answer(confirm, "Yes", "Payment failed");
        assertEquals("9702", run.server.requests("/mall/order/coin").get(0).form().get("goodsId"));
    }

    @Test
    public void propOverTheDiamondsGoesToWeChatPay() throws Exception {
        View buy = tapProp("Lineup swap card");
        // This prop's buy dialog leads to a charge and not to a diamond order, as the next checks
        // confirm.
        assertNotNull(AppRun.texts(buy).toString(), AppRun.findText(buy, "Pay 1Diamonds"));
        run.tap(buy, "Buy");
        for (int i = 0; i < 100 && run.server.requests("/mall/charge/coin").isEmpty(); i++) {
            run.settle();
        }
        assertEquals("9701", run.server.requests("/mall/charge/coin").get(0).form().get("goodsId"));
        // No diamond order may be placed on this path.
        assertTrue(run.server.requests("/mall/order/coin").isEmpty());

        // WeChat is not installed here; its answer comes back as the SDK hands it: cancelled by the user.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        // onResp is called directly; the activity must finish and the app must then show a dialog
        // with "Payment cancelled".
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        for (int i = 0; i < 100 && AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Payment cancelled") == null; i++) {
            run.settle();
        }
        assertNotNull(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
                AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Payment cancelled"));
    }
}
