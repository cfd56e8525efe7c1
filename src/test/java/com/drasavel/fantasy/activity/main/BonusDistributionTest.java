/*
 * Checks the contest page's prize table. Setup starts the main screen. The test taps "Match of the
 * Day", and openPrizes waits for the contest page's content before it taps the prize button and
 * follows to BonusDistributionActivity.
 */
package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The contest page's prize button shows the prize table of that contest. */
@RunWith(RobolectricTestRunner.class)
public class BonusDistributionTest {

    private AppRun run;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void prizeTableShowsEachRankWithItsAmount() throws Exception {
        run.tap(main.getWindow().getDecorView(), "Match of the Day");
        BonusDistributionActivity prizes = openPrizes("Red Lions", "Prize pool: 2400");
        // Waiting for the last rank row ensures the whole table is filled before the texts are
        // read.
        run.waitForText(prizes, "Rank 3 to 4");
        List<String> texts = AppRun.texts(prizes.getWindow().getDecorView());
        // Texts are listed in view order, so the six entries from "Rank 1" on alternate rank label
        // and amount.
        int first = texts.indexOf("Rank 1");
        assertEquals(Arrays.asList("Rank 1", "1000", "Rank 2", "600", "Rank 3 to 4", "400"), texts.subList(first, first + 6));
    }

    private BonusDistributionActivity openPrizes(String loaded, String prizeButton) throws Exception {
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        // The loaded text proves the page's data arrived, so the prize button label shows the real
        // pool.
        run.waitForText(page, loaded);
        run.tap(page.getWindow().getDecorView(), prizeButton);
        return run.follow(BonusDistributionActivity.class);
    }
}
