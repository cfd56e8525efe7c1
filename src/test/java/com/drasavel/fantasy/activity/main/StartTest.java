package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasavel.fantasy.service.UserSession;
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
import java.util.ArrayList;
import java.util.List;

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
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("refresh-token-1", server.requests("/refreshToken").get(0).form().get("refreshToken"));
        assertEquals("refresh-token-2", PreferenceStore.getInstance().getString(splash.get(), "X_FANTASY_REFRESH_TOKEN", ""));
        assertEquals("access-token-2", PreferenceStore.getInstance().getString(splash.get(), "X-FANTASY-TOKEN", ""));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        for (int i = 0; i < 200 && !texts(main.get().getWindow().getDecorView()).contains("Match of the Day"); i++) {
            settle();
        }
        StubServer.Request lobby = server.requests("/mainCategories").get(0);
        assertEquals("1", lobby.query.get("lobbyId"));
        assertEquals("Bearer access-token-2", lobby.headers.get("authorization"));
        assertTrue(texts(main.get().getWindow().getDecorView()).contains("Match of the Day"));
    }

    @Test
    public void withoutStoredTokenNothingIsRefreshedAndMainActivityOpensLoggedOut() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForStartedActivity(8000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, server.requests("/refreshToken").size());
        assertEquals("", PreferenceStore.getInstance().getString(splash.get(), "X-FANTASY-TOKEN", null));
        assertNull(new UserSession(splash.get()).getUser());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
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
