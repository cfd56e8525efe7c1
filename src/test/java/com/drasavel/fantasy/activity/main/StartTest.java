package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.databinding.MainActivityBinding;
import com.drasavel.fantasy.databinding.MainNavigationBarBinding;
import com.drasavel.fantasy.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

/** J1: the app starts at SplashActivity, checks the stored session and hands over to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("fantasy.api.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void storedRefreshTokenIsRenewedAndMainActivityShowsTheLobby() throws Exception {
        PreferenceStore.getInstance().saveString(RuntimeEnvironment.getApplication(), "X_FANTASY_REFRESH_TOKEN", "refresh-token-1");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForStartedActivity(8000);
        System.out.println("REQUESTS " + server.requests());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("refresh-token-1", server.requests("/refreshToken").get(0).form().get("refreshToken"));
        assertEquals("refresh-token-2", PreferenceStore.getInstance().getString(splash.get(), "X_FANTASY_REFRESH_TOKEN", ""));
        assertEquals("access-token-2", PreferenceStore.getInstance().getString(splash.get(), "X-FANTASY-TOKEN", ""));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        MainNavigationBarBinding bar = ((MainActivityBinding) DataBindingUtil.getBinding(
                ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0))).navigationBar;
        for (View label : new View[]{bar.myGameLabel, bar.rankingLabel, bar.commodityLabel, bar.myLabel, bar.mainLabel}) {
            ((View) label.getParent()).performClick();
            settle();
        }
        System.out.println("REQUESTS " + server.requests());
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private Intent waitForStartedActivity(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started; requests: " + server.requests());
    }
}
