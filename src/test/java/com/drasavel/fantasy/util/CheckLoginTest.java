/*
 * Tests UserSession.checkLogin in three token states. It returns true without a refresh token,
 * opening LoginActivity, and true with a refresh token alone, sending /refreshToken. With both
 * tokens it returns false and starts nothing. Each test gets a fresh StubServer and a bare
 * BaseActivity, with the server's address published under fantasy.api.url before the activity is
 * built.
 */
package com.drasavel.fantasy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drasavel.fantasy.activity.my.LoginActivity;
import com.drasavel.fantasy.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

/** The log-in check that every action needing an account goes through. */
@RunWith(RobolectricTestRunner.class)
public class CheckLoginTest {

    private StubServer server;
    private BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        // Set before the activity is built, so the address is already in place when any request is
        // made.
        System.setProperty("fantasy.api.url", server.url());
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutRefreshTokenTheLoginScreenOpens() {
        assertTrue(UserSession.checkLogin(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withRefreshTokenButNoAccessTokenTheTokenIsRefreshed() throws Exception {
        PreferenceStore.getInstance().saveString(activity, "X_FANTASY_REFRESH_TOKEN", "refresh-token-1");
        assertTrue(UserSession.checkLogin(activity));
        // Polls up to 250 times, running main-looper tasks and sleeping 20 ms each time, about 5 s
        // in all, until the stub server has seen a /refreshToken request.
        for (int i = 0; i < 250 && server.requests("/refreshToken").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The request's form body must carry the stored refresh token unchanged.
        assertEquals("refresh-token-1", server.requests("/refreshToken").get(0).form().get("refreshToken"));
    }

    @Test
    public void withBothTokensTheUserIsLoggedIn() {
        PreferenceStore.getInstance().saveString(activity, "X_FANTASY_REFRESH_TOKEN", "refresh-token-1");
        PreferenceStore.getInstance().saveString(activity, "X-FANTASY-TOKEN", "access-token-1");
        assertFalse(UserSession.checkLogin(activity));
        // getNextStartedActivity is null when nothing was started, so no log-in screen opened.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
