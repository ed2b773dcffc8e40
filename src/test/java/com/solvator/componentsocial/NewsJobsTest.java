/*
 * Seeds the news server with two economic figures (today and yesterday), a central-bank note and
 * two flash items, then signs a trader in, opens the main screen on tab 4 and taps the tools
 * entry. In the tools screen it gets the calendar and flash fragments with fragment(). It checks
 * that the calendar shows only today's figure until the previous-date tab is tapped, and that the
 * flash list holds exactly the two seeded items.
 */
package com.solvator.componentsocial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.solvator.basiclib.widget.listview.XListWithLoadingEx;
import com.solvator.componentsocial.ui.activity.NewEntranceActivity;
import com.solvator.componentsocial.ui.fragment.NewsCalendarFragment;
import com.solvator.componentsocial.ui.fragment.NewsExpressFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.NewsEndpoints;
import server.ProgramTest;

/** The tools page from the Mine tab: the economic calendar of a day and the flash news, as the news desk published them. */
public class NewsJobsTest extends ProgramTest {

    /**
     * Builds a JSON object with a single property; callers add further properties to the object it
     * returns.
     */
    private static JsonObject item(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    @Test
    public void theToolsPageShowsTheDaysCalendarAndTheFlashNews() {
        // day is 24 × 3600 × 1000 = 86,400,000 ms; the L makes the product a long.
        long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        NewsEndpoints.News news = NewsEndpoints.news(standIn());
        JsonObject cpi = item("content", "US CPI");
        cpi.addProperty("predict", "3.1%");
        cpi.addProperty("weightiness", "3");
        news.figure(now, cpi);
        JsonObject gdp = item("content", "UK GDP");
        gdp.addProperty("weightiness", "2");
        // Dated one day back, so this figure should appear only after switching to the previous
        // date.
        news.figure(now - day, gdp);
        news.note("centralBankNews", now, item("financialEvent", "Fed speaks"));
        news.flash(now - 60_000, item("content", "Gold rises"));
        news.flash(now, item("content", "Oil falls"));

        signInTrader(registered("", "nia@example.com", "Secret123"));
        MainFragmentActivity main = open(MainFragmentActivity.class, "tabIndex", 4);
        assertTrue(until(() -> main.findViewById(R.id.mine_tvi_tools) != null));
        // Clears the record of started screens so the lookup after the click meets the screen that
        // this click starts.
        forgetStartedScreens();
        click(main, R.id.mine_tvi_tools);
        NewEntranceActivity tools = open(BrandJobsTest.started(main, NewEntranceActivity.class));

        NewsCalendarFragment calendar = fragment(tools, NewsCalendarFragment.class);
        assertTrue(until(() -> BrandJobsTest.shown(calendar.getView(), "US CPI")));
        assertFalse(BrandJobsTest.shown(calendar.getView(), "UK GDP"));
        assertTrue(BrandJobsTest.shown(calendar.getView(), "Central bank news")); // the note's section, after the day's figure
        calendar.getView().findViewById(R.id.tv_date2).performClick(); // the day before
        assertTrue(until(() -> BrandJobsTest.shown(calendar.getView(), "UK GDP") && !BrandJobsTest.shown(calendar.getView(), "US CPI")));

        NewsExpressFragment flash = fragment(tools, NewsExpressFragment.class);
        ListView rows = ((XListWithLoadingEx) flash.getView()).getXListView();
        // getCount includes header and footer views, so they are subtracted to leave data rows: 1
        // header + 2 items + 1 footer = 4, and 4 − 2 = 2.
        assertTrue(until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2));
        assertTrue(until(() -> BrandJobsTest.shown(flash.getView(), "Oil falls") && BrandJobsTest.shown(flash.getView(), "Gold rises")));
    }

    /**
     * Returns the first top-level fragment of the given type, without looking into child
     * fragments, and throws an AssertionError when there is none.
     */
    private static <T extends Fragment> T fragment(NewEntranceActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
