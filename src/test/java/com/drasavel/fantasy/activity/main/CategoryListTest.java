/*
 * Tests the lobby path from a category row, through the category list, to a contest list and then
 * a contest. openBeginnerArena opens CategoryListActivity and waits for a category name to appear.
 * The first test checks the subcategory and contest queries and the default order. It then checks
 * that sorting by fee reorders the rows without another request, and that a row starts CtsDtlAct.
 * The second test checks the empty state of a category with no contests.
 */
package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.model.entity.Contest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** A lobby category row lists its categories; a category lists its contests, sorted locally; a contest opens. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    private AppRun run;

    @Before
    public void startServer() throws Exception {
        run = new AppRun().loggedIn().laterStart();
    }

    @After
    public void stopServer() {
        run.stop();
    }

    /** Lobby row "Beginner Arena" opens its category list. */
    private CategoryListActivity openBeginnerArena() throws Exception {
        MainActivity main = run.startToMain();
        run.scrollTo(main.getWindow().getDecorView(), "Beginner Arena");
        run.tap(main.getWindow().getDecorView(), "Beginner Arena");
        CategoryListActivity categories = run.follow(CategoryListActivity.class);
        run.waitForText(categories, "Starter League");
        return categories;
    }

    @Test
    public void categoryShowsItsContestsSortedByFeeAndARowOpensTheContest() throws Exception {
        CategoryListActivity categories = openBeginnerArena();
        // The main category 103 appears both in the path and in the mainCategoryId query field.
        StubServer.Request request = run.server.requests("/mainCategories/103/subCategories").get(0);
        assertEquals("103", request.query.get("mainCategoryId"));
        assertEquals("1", request.query.get("lobbyId"));

        run.tap(categories.getWindow().getDecorView(), "Rookie Cup");
        ContestListActivity list = run.follow(ContestListActivity.class);
        run.waitForText(list, "Rookie Classic");
        StubServer.Request contests = run.server.requests("/api/contests").get(0);
        assertEquals("subCategory", contests.query.get("type"));
        assertEquals("1031", contests.query.get("categoryId"));
        View screen = list.getWindow().getDecorView();
        // The order in which the stub answer lists the contests, before any local sort.
        assertEquals("Rookie Duel Rookie Sprint Rookie Classic", shownNames(screen));

        // Tapping Fee reorders the rows. The request count staying at 1 shows that the sort runs
        // on the already loaded list.
        run.tap(screen, "Fee");
        assertEquals("Rookie Classic Rookie Duel Rookie Sprint", shownNames(screen));
        assertEquals(1, run.server.requests("/api/contests").size());

        run.tap(screen, "Rookie Sprint");
        Intent next = run.startedActivity();
        assertEquals(CtsDtlAct.class.getName(), next.getComponent().getClassName());
        // 6102 is the id of "Rookie Sprint" in the stub answer.
        assertEquals(6102, ((Contest) next.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
    }

    @Test
    public void categoryWithoutContestsSaysSo() throws Exception {
        CategoryListActivity categories = openBeginnerArena();
        run.tap(categories.getWindow().getDecorView(), "Starter League");
        ContestListActivity list = run.follow(ContestListActivity.class);
        run.waitForText(list, "No contests yet");
        assertEquals("1032", run.server.requests("/api/contests").get(0).query.get("categoryId"));
    }

    /**
     * Joins, in view order, each shown text that starts with "Rookie " using single spaces, with
     * no leading space. For example, texts "Fee", "Rookie Duel" and "Rookie Sprint" give "Rookie
     * Duel Rookie Sprint".
     */
    private static String shownNames(View screen) {
        StringBuilder names = new StringBuilder();
        for (String text : AppRun.texts(screen)) {
            if (text.startsWith("Rookie ")) {
                names.append(names.length() == 0 ? "" : " ").append(text);
            }
        }
        return names.toString();
    }
}
