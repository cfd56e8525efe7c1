/*
 * Checks the dialogs that pop up on the lobby after a logged-in start: two reward banners in turn,
 * then the daily ad, each shown as a Banner fragment's dialog. nextBanner polls the fragment
 * manager for a showing Banner dialog other than the one passed in, so the tests close each dialog
 * and pass it on to reach the next. Claims and ad-image fetches are checked against the requests
 * the stub server recorded.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.util.PreferenceStore;
import com.jp.promptdialog.fragment.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The daily rewards pop up on the lobby after a start with a stored login; the gift button shows the daily ad. */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {

    private AppRun run;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
    }

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void tappingTheFirstRewardClaimsItAndShowsTheClaimedImage() throws Exception {
        // The first banner appears after exactly one activities request.
        Dialog reward = nextBanner(null);
        assertEquals(1, run.server.requests("/apiOfActivity/api/activities").size());
        ImageView image = (ImageView) reward.findViewById(R.id.img);
        // The tap goes to the clickable page that holds the image, not to the image itself.
        tapPage(image);
        StubServer.Request claim = waitForRequest("/apiOfActivity/api/activities/7");
        assertEquals("POST", claim.method);
        // The claim is a POST that carries the stored access token as a bearer authorization
        // header.
        assertEquals("Bearer access-token-2", claim.headers.get("authorization"));
        // The answer turns the page to the reward's claimed image (Picasso's placeholder while it loads).
        for (int i = 0; i < 100 && shadowOf(image.getDrawable()).getCreatedFromResId() != R.mipmap.error_user_avatar; i++) {
            run.settle();
        }
        assertEquals(R.mipmap.error_user_avatar, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(reward.isShowing());
    }

    @Test
    public void refusedClaimOfTheSecondRewardShowsTheErrorToast() throws Exception {
        Dialog first = nextBanner(null);
        // Closing the first banner brings up the second, which is found as the next dialog other
        // than first.
        first.findViewById(R.id.close).performClick();
        Dialog second = nextBanner(first);
        tapPage(second.findViewById(R.id.img));
        waitForRequest("/apiOfActivity/api/activities/8");
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            run.settle();
        }
        // A refused claim shows the app's generic error string as a toast.
        assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyAdFollowsTheRewardsOnceAndTheGiftButtonShowsItAgain() throws Exception {
        Dialog first = nextBanner(null);
        first.findViewById(R.id.close).performClick();
        Dialog second = nextBanner(first);
        second.findViewById(R.id.close).performClick();
        Dialog ad = nextBanner(second);
        assertEquals(1, run.server.requests("/api/notice/image").size());
        // Showing the ad stores a flag so that it shows only once, and it is fetched exactly once.
        assertTrue(PreferenceStore.getInstance().getBoolean2(main, "BUNDLE_KEY_HAS_SHOWN_DAILY_AD", false));
        ad.findViewById(R.id.close).performClick();
        run.settle();
        assertFalse(ad.isShowing());

        // Tapping Gift shows the ad again in a new dialog and fetches its image a second time.
        run.tap(main.getWindow().getDecorView(), "Gift");
        Dialog again = nextBanner(ad);
        assertNotSame(ad, again);
        assertEquals(2, run.server.requests("/api/notice/image").size());
    }

    /** Waits up to 10 s for a shown rewards/ad dialog other than the given one. */
    private Dialog nextBanner(Dialog before) throws InterruptedException {
        // Settles before each scan so that pending dialogs can appear; dialogs that are null, not
        // showing, or the same as before are passed over, and a timeout reports every recorded
        // request.
        for (int i = 0; i < 200; i++) {
            run.settle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof Banner) {
                    Dialog dialog = ((Banner) fragment).getDialog();
                    if (dialog != null && dialog != before && dialog.isShowing()) {
                        return dialog;
                    }
                }
            }
        }
        throw new AssertionError("no new dialog; requests: " + run.server.requests());
    }

    /** Taps the pager page that holds the image. */
    private void tapPage(View image) throws InterruptedException {
        View page = image;
        // Climbs to the first clickable ancestor; if there is none, the climb reaches a non-View
        // parent and the cast throws.
        while (!page.isClickable()) {
            page = (View) page.getParent();
        }
        page.performClick();
        run.settle();
    }

    private StubServer.Request waitForRequest(String path) throws InterruptedException {
        for (int i = 0; i < 200 && run.server.requests(path).isEmpty(); i++) {
            run.settle();
        }
        // Exactly one request on the path is allowed, so a second claim also fails here.
        assertEquals(1, run.server.requests(path).size());
        return run.server.requests(path).get(0);
    }
}
