/*
 * Builds WebViewActivity directly with a Good in its intent, then reads the web view the activity
 * added to its container. It checks the loaded redirect URL and that the stored access token was
 * set as a cookie for that URL. It also checks that tearing the activity down posts
 * UPDATE_MY_WEALTH on EventBus.
 */
package com.drasavel.fantasy.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.model.entity.Good;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The shop's charge page for one good, in a web view, started with the good as the system would. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private AppRun run;
    /**
     * Codes of the MessageEvents received after registration.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getCode());
    }

    @After
    public void stop() {
        // Unregistering here takes this object off the shared bus even when an assertion fails.
        EventBus.getDefault().unregister(this);
        run.stop();
    }

    @Test
    public void chargePageLoadsWithTheSessionAndWealthUpdatesOnClose() throws Exception {
        run = new AppRun().loggedIn();
        // The access token a start's refresh stores.
        PreferenceStore.getInstance().saveString(run.app, "X-FANTASY-TOKEN", "access-token-2");
        Good good = new Good();
        good.setGoodsId(9710);
        good.setStrategyId(2);
        // The cast picks putExtra's Parcelable overload, so the Good travels parcelled under
        // BUNDLE_KEY_GOOD.
        Intent intent = new Intent(run.app, WebViewActivity.class).putExtra("BUNDLE_KEY_GOOD", (Parcelable) good);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();

        // The page itself is empty here (no web engine runs), so its view is read from where the app put it.
        ViewGroup container = controller.get().findViewById(R.id.container);
        // The last child is taken because the web view is added after the container's other
        // children.
        WebView web = (WebView) container.getChildAt(container.getChildCount() - 1);
        // The charge address with goodsId 9710 and strategyId 2 is percent-encoded as the
        // redirectUrl query value.
        String url = "https://api.shop.example/redirect?redirectUrl=https%3A%2F%2Fapi.shop.example%2Fcharge%3FgoodsId%3D9710%26strategyId%3D2";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The cookie carries the token written above, so the page gets the session through a
        // cookie.
        assertEquals("token=access-token-2", CookieManager.getInstance().getCookie(url));

        // Registered only now, so only events posted during teardown are collected.
        EventBus.getDefault().register(this);
        // Runs the activity through pause, stop and destroy; one of these must post the wealth
        // update.
        controller.pause().stop().destroy();
        assertTrue(events.contains(Event.UPDATE_MY_WEALTH.ordinal()));
    }
}
