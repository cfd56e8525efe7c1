/*
 * Opens account details from a logged-in user's Me tab and steps through its four pages by tapping
 * the page indicator. On each page it waits for rows served by the stub server. Taps at 0.375,
 * 0.625 and 0.875 of the indicator's width fall in the middle of the second, third and fourth of
 * four equal tabs. The pager's current item is checked on two of them.
 */
package com.drasavel.fantasy.activity.my;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.RankingBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's account details, with transactions, mall orders and cash exchanges each on its page. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void pagesShowTransactionsOrdersAndCashExchanges() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        MainActivity main = run.startToMeTab();
        run.tap(main.getWindow().getDecorView(), "Account details");
        AccountDetailsActivity details = run.follow(AccountDetailsActivity.class);
        // The screen's layout binding is a RankingBinding, which exposes the indicator and the
        // pager.
        RankingBinding pages = DataBindingUtil.getBinding(((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));

        run.waitForText(details, "Daily reward");
        run.waitForText(details, "2026.12.10");
        run.waitForText(details, "-20");

        // 0.375 is the middle of the second quarter, so the pager must move to item 1.
        run.tapAt(pages.indicator, 0.375f);
        assertEquals(1, pages.viewPager.getCurrentItem());
        run.waitForText(details, "Team scarf");
        run.waitForText(details, "2026.12.13");
        run.waitForText(details, "Size");

        // The middle of the third quarter; this page is checked by its text alone.
        run.tapAt(pages.indicator, 0.625f);
        run.waitForText(details, "Medals for 2nd place");

        // The middle of the last quarter, item 3.
        run.tapAt(pages.indicator, 0.875f);
        assertEquals(3, pages.viewPager.getCurrentItem());
        run.waitForText(details, "25.5 CNY wechat");
    }
}
