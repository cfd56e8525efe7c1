/*
 * Checks both outcomes of the lobby header's "News" button. When logged in, it opens NewsActivity,
 * which shows both notice texts from the stub server, sends the access token as a bearer
 * authorization header and hides the no-data view. When logged out, it opens LoginActivity and no
 * notice request is made. The run is created in setup, and only the first test logs it in.
 */
package com.drasavel.fantasy.activity.my;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lobby header's news button opens NewsActivity, which lists the server's notice texts. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private AppRun run;

    @Before
    public void startServer() throws Exception {
        run = new AppRun();
    }

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void headerOpensNewsWithTheNoticeTexts() throws Exception {
        MainActivity main = run.loggedIn().laterStart().startToMain();
        run.tap(main.getWindow().getDecorView(), "News");
        NewsActivity news = run.follow(NewsActivity.class);
        run.waitForText(news, "Saturday's derby contests open at 18:00.");
        run.waitForText(news, "Welcome! Build a lineup and join your first contest.");
        // The recorded header name is in lower case, and its value is "Bearer" followed by the
        // stored access token.
        assertEquals("Bearer access-token-2", run.server.requests("/notice/text").get(0).headers.get("authorization"));
        assertEquals(View.GONE, news.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void withoutLoginTheHeaderOpensLogin() throws Exception {
        MainActivity main = run.laterStart().startToMain();
        run.tap(main.getWindow().getDecorView(), "News");
        run.follow(LoginActivity.class);
        // The login screen opens without any request to the notice path.
        assertEquals(0, run.server.requests("/notice/text").size());
    }
}
