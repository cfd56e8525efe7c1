/*
 * Checks the cold start path against a stub server. Each test builds an AppRun before the app
 * starts, then either seeds a stored refresh token or leaves it empty, and starts the splash
 * screen. It then reads back the requests the server received and the preferences the app wrote.
 * The first test follows the token renewal through to the lobby request's bearer header. The
 * second expects no refresh call and an empty session.
 */
package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.service.UserSession;
import com.drasavel.fantasy.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The app starts at SplashActivity, checks the stored session and hands over to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Built anew before each test and stopped after it, so each test reads its own server's
     * request log.
     */
    private AppRun run;

    @Before
    public void startServer() throws Exception {
        run = new AppRun().laterStart();
    }

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void storedRefreshTokenIsRenewedAndMainActivityShowsTheLobby() throws Exception {
        // Seeded before startToMain, so the splash screen finds a stored token and sends it to
        // /refreshToken.
        PreferenceStore.getInstance().saveString(run.app, "X_FANTASY_REFRESH_TOKEN", "refresh-token-1");
        run.startToMain();
        // get(0) needs at least one refresh call, and its form must carry the seeded token
        // unchanged.
        assertEquals("refresh-token-1", run.server.requests("/refreshToken").get(0).form().get("refreshToken"));
        assertEquals("refresh-token-2", PreferenceStore.getInstance().getString(run.app, "X_FANTASY_REFRESH_TOKEN", ""));
        assertEquals("access-token-2", PreferenceStore.getInstance().getString(run.app, "X-FANTASY-TOKEN", ""));
        // Only the request for lobby 1 is checked, since the log may hold other /mainCategories
        // calls; get() fails the test if none was sent.
        StubServer.Request lobby = run.server.requests("/mainCategories").stream()
                .filter(r -> "1".equals(r.query.get("lobbyId"))).findFirst().get();
        assertEquals("Bearer access-token-2", lobby.headers.get("authorization"));
    }

    @Test
    public void withoutStoredTokenNothingIsRefreshedAndMainActivityOpensLoggedOut() throws Exception {
        // Here the splash screen is built directly, and only the intent it starts is checked, not
        // a built MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = run.startedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, run.server.requests("/refreshToken").size());
        assertEquals("", PreferenceStore.getInstance().getString(run.app, "X-FANTASY-TOKEN", null));
        // A fresh UserSession reads the stored user, which must be absent after a start with no
        // token.
        assertNull(new UserSession(run.app).getUser());
    }
}
