/*
 * Walks a logged-in user from the Mall tab to a prize's detail page and drives the medal exchange
 * against the stub server. openJersey reaches the detail page and waits for its address lookup.
 * returnResult passes a finished child activity's result to its parent. dialogWith polls the shown
 * dialogs for a text. One test saves a delivery address with province and city, then exchanges and
 * checks the order form and a pay_success event. The other exchanges without an address and
 * expects a toast and no order.
 */
package com.drasavel.fantasy.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.CommodityFragmentBinding;
import com.drasavel.fantasy.databinding.DeliveryInfoBinding;
import com.drasavel.fantasy.fragment.CommodityFragment;
import com.drasavel.fantasy.model.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Exchange medals for a prize that is delivered to the user's address. */
@RunWith(RobolectricTestRunner.class)
public class PrizeExchangeTest {

    private AppRun run;
    /**
     * Codes of every MessageEvent posted while this object is registered on the default EventBus.
     */
    private final List<Integer> events = new ArrayList<>();

    @After
    public void stop() {
        run.stop();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getCode());
    }

    /** The mall's Prizes tab, a tap on the jersey (goodsType 1), its detail page. */
    private CommodityDetailActivity openJersey() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        MainActivity main = run.startToMain();
        run.tap(main.getWindow().getDecorView(), "Mall");
        CommodityFragmentBinding mall = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(CommodityFragment.class.getName()).getView());
        // A tap at half the indicator's width selects the Prizes tab.
        run.tapAt(mall.indicator, 0.5f);
        run.waitForText(main, "Team scarf");
        // Scrolled into view first, as the jersey row may lie below the visible part of the list.
        run.scrollTo(main.getWindow().getDecorView(), "Club jersey");
        run.tap(main.getWindow().getDecorView(), "Club jersey");
        CommodityDetailActivity detail = run.follow(CommodityDetailActivity.class);
        run.waitForText(detail, "Club jersey");
        // Polls up to 100 settles for the detail page's first /user/address request, then settles
        // once more so its response is applied before the caller taps.
        for (int i = 0; i < 100 && run.server.requests("/user/address").isEmpty(); i++) {
            run.settle();
        }
        run.settle();
        return detail;
    }

    /** Hands the finished activity's result back to the one that started it. */
    private void returnResult(Activity from, Intent started, Activity to) throws Exception {
        assertTrue(from.isFinishing());
        // Robolectric does not deliver onActivityResult by itself, so the child's result code and
        // intent are handed to the parent together with the intent that started the child.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        run.settle();
    }

    /** The window of the shown dialog with that text, waiting up to 5 s for it. */
    private View dialogWith(String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // isShowing skips dialogs in the list that are no longer on screen.
                if (dialog.isShowing() && AppRun.findText(dialog.getWindow().getDecorView(), text) != null) {
                    return dialog.getWindow().getDecorView();
                }
            }
            run.settle();
        }
        throw new AssertionError("no dialog shows " + text);
    }

    @Test
    public void addressFilledThenPrizeExchanged() throws Exception {
        CommodityDetailActivity detail = openJersey();
        run.tap(detail.getWindow().getDecorView(), "Delivery address");
        // The detail page started the delivery form for a result; the intent is kept so
        // returnResult can answer it.
        Intent deliveryIntent = run.startedActivity();
        DeliveryInfoActivity delivery = Robolectric.buildActivity(DeliveryInfoActivity.class, deliveryIntent).setup().get();
        // The layout root is the content frame's first child, and its binding exposes the form
        // fields.
        DeliveryInfoBinding form = DataBindingUtil.getBinding(((ViewGroup) delivery.findViewById(android.R.id.content)).getChildAt(0));
        form.etRemark.setText("Ann Lee");
        form.etAmount.setText("13800000000");
        form.etInput.setText("1 High Street");

        // The province list is loaded from the stub server. Picking one finishes the list,
        // returnResult hands the choice to the form, and the form then shows a city of that
        // province.
        run.tap(delivery.getWindow().getDecorView(), "Province");
        Intent cityIntent = run.startedActivity();
        CityListActivity provinces = Robolectric.buildActivity(CityListActivity.class, cityIntent).setup().get();
        run.waitForText(provinces, "Westmarch");
        run.tap(provinces.getWindow().getDecorView(), "Northshire");
        returnResult(provinces, cityIntent, delivery);
        run.waitForText(delivery, "Riverton");

        run.tap(delivery.getWindow().getDecorView(), "Confirm");
        // The save is the second /user/address request, after the detail page's lookup, which is
        // why get(1) is read below.
        for (int i = 0; i < 100 && run.server.requests("/user/address").size() < 2; i++) {
            run.settle();
        }
        JSONObject saved = new JSONObject(run.server.requests("/user/address").get(1).body);
        // Both ids must match those the stub server gave for the chosen province and city.
        assertEquals(9760, saved.getInt("provinceId"));
        assertEquals(9761, saved.getInt("cityId"));
        assertEquals("Ann Lee", saved.getString("recipient"));
        // Confirming the saved dialog lets the form finish, which returnResult asserts.
        run.tap(dialogWith(delivery.getString(R.string.has_saved_success)), delivery.getString(R.string.yes));
        returnResult(delivery, deliveryIntent, detail);
        // The detail page must then show the saved address joined on one line.
        run.waitForText(detail, "Ann Lee 13800000000 Northshire Riverton 1 High Street");

        // Registered only around the exchange and unregistered in finally, so a failed step does
        // not leave this object on the shared bus.
        EventBus.getDefault().register(this);
        try {
            run.tap(detail.getWindow().getDecorView(), "Exchange");
            // The confirm dialog names the medal price.
            run.tap(dialogWith("Spend 40"), detail.getString(R.string.prompt_yes));
            ExchangeSuccessActivity success = run.follow(ExchangeSuccessActivity.class);
            run.waitForText(success, "You have 42 medals left");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // form() parses the order request's body as form fields; goodsId and strategyId must be
        // the jersey's.
        Map<String, String> order = run.server.requests("/mall/order").get(0).form();
        assertEquals("9750", order.get("goodsId"));
        assertEquals("9751", order.get("strategyId"));
        assertTrue(events.contains(Event.pay_success.ordinal()));
    }

    @Test
    public void addressedPrizeWithoutAddressIsRefused() throws Exception {
        CommodityDetailActivity detail = openJersey();
        // No address has been saved, so Exchange must stop at a toast before any order request.
        run.tap(detail.getWindow().getDecorView(), "Exchange");
        assertEquals(detail.getString(R.string.please_fill), ShadowToast.getTextOfLatestToast());
        assertTrue(run.server.requests("/mall/order").isEmpty());
    }
}
