package com.solvator.componentfollowtraders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.AddSignalActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ArrangementActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.CreateChangeGroupActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.GroupManagementActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.SignalScreeningActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalAttentionFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalFilterFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;
import server.ProgramTest;
import server.Signals;
import server.Trading;

/** The strategy tab: ranked signals, their filter, the user's follow groups of signals. */
public class SignalJobsTest extends ProgramTest {

    /**
     * Raised for every user made here, so emails stay distinct across the class's tests.
     */
    private static int users;

    /** A trader (role 2) with one account of balance 1000 at broker 7 that closed orders making the given profits on symbol. */
    static Accounts.User trader(String nick, String symbol, double... profits) {
        // Broker 7, "Broker Seven", is the default; the broker test gives another broker through
        // the longer overload.
        return trader(nick, 7, "Broker Seven", symbol, profits);
    }

    static Accounts.User trader(String nick, int brokerId, String broker, String symbol, double... profits) {
        Accounts.User u = registered("", nick.toLowerCase() + (++users) + "@example.com", "Secret123");
        u.nickName = nick;
        // Role 2 puts the user in the ranking; the ad-feed test sets 0 to take a trader out again.
        u.accountRole = 2;
        // One account with balance 1000; its number is "8" followed by the user's id.
        Trading.Account a = trading().link(u, brokerId, broker, "https://broker.example/deposit", "8" + u.id, 1000);
        for (double p : profits) {
            // Each profit asked for is one 0.1-lot order on the symbol, opened and closed at once.
            Trading.Order o = trading().open(a, 0, symbol, 0.1, 0, 0);
            trading().close(a, o, 0);
            // For example, if the close made -0.4 and 50 is asked for, the balance rises by 50.4.
            // Ann's 50 and 30 thus leave her balance 80 above its start.
            a.balance += p - o.profit; // the close at the feed's price is moved to the profit asked for
            o.profit = p;
        }
        return u;
    }

    static MainFragmentActivity strategyTab() {
        // The pager's adapter must exist before the bottom tab is clicked, or there is no page to
        // switch to.
        MainFragmentActivity main = open(MainFragmentActivity.class);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(com.solvator.followme.R.id.viewpager);
        assertTrue(until(() -> pager.getAdapter() != null));
        ((BottomTabLayout) main.findViewById(com.solvator.followme.R.id.bottomTabLayout)).performClick(1);
        assertTrue(until(() -> pager.getCurrentItem() == 1));
        return main;
    }

    static <F extends Fragment> F fragment(androidx.fragment.app.FragmentManager fm, Class<F> type) {
        // A depth-first search that returns the first fragment of the type whose view exists. A
        // match with no view yet is passed over, but its children are still searched.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            // Only added fragments' child managers are searched; the method returns null when
            // nothing matches.
            F inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The results list once it holds the signals of these traders (the skeleton's stand-in adapter gone), found again at each look: the pager may make the page's view anew. */
    static RecyclerView ranked(MainFragmentActivity main, String... traders) {
        // A one-element array lets the polled lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        boolean shown = until(() -> {
            SignalFilterFragment f = fragment(main.getSupportFragmentManager(), SignalFilterFragment.class);
            // The list is looked up again at each poll, as the fragment may be null until the
            // pager creates it.
            list[0] = f == null ? null : f.getView().findViewById(R.id.recyclerview);
            // Done only when the skeleton adapter is replaced by RankPrimeAdapter and every given
            // name is listed; other traders may be listed too.
            return list[0] != null && list[0].getAdapter() instanceof RankPrimeAdapter && names(list[0]).containsAll(java.util.Arrays.asList(traders));
        });
        // On failure the message shows either the names found or the adapter still in place.
        assertTrue("results: " + (list[0] == null ? null : list[0].getAdapter() instanceof RankPrimeAdapter ? names(list[0]) : list[0].getAdapter()), shown);
        return list[0];
    }

    /** Clicks the check box in the row under root that shows text. */
    static void check(View root, String text) {
        // From the view showing the text, the loop climbs parents until one's parent holds
        // cb_time_limit. If it reaches the top without one, v is null and the assert fails naming
        // the text.
        View v = withText(root, text);
        while (v != null && ((View) v.getParent()).findViewById(R.id.cb_time_limit) == null) {
            v = (View) v.getParent();
        }
        assertNotNull(text, v);
        ((android.widget.CheckBox) ((View) v.getParent()).findViewById(R.id.cb_time_limit)).performClick();
        // The click's posted work is run before the caller reads its effects.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Strategy tab: the results list ranks the traders' accounts; a row's follow mark puts that signal in a group, which the favourites tab then lists. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h891dp") // a phone's height: the default 470dp leaves the favourites' list no room below its header and empty-state views
    public void theStrategyTabRanksSignalsAndFollowsOneIntoAGroup() {
        // Ann makes 50 and 30 on EURUSD; Bob makes 200 on XAUUSD.
        trader("Ann", "EURUSD", 50, 30);
        Accounts.User bob = trader("Bob", "XAUUSD", 200);
        Accounts.User me = registered("", "viewer" + (++users) + "@example.com", "Secret123");
        // The group is made for the viewer before signing in, so it exists when the tab loads.
        Signals.Group metals = standIn().signals.create(me.id, "Metals");
        signInTrader(me);
        com.blankj.utilcode.util.SPUtils.getInstance().put("is_show_privacy_policy", false); // the privacy prompt, accepted on the guide, lies over no touch
        MainFragmentActivity main = strategyTab();
        RecyclerView list = ranked(main, "Ann", "Bob");
        // a user status change (a sign-in's) reloads the results, at times while a load is under way: each signal still shows once
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.solvator.basiclib.event.UserStatusChangeEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.solvator.basiclib.event.UserStatusChangeEvent());
        settle();
        // Only Ann's and Bob's rows are counted, so a doubled row would give more than 2.
        assertEquals(2, names(list, "Ann", "Bob").size());
        assertTrue(until(() -> list.getHeight() > 0 && list.getChildCount() > 0)); // laid out by the window, not by row()
        forgetStartedScreens();
        tapAt(main, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_avatar)); // a touch in the top row opens its trader's page
        android.content.Intent page = nextScreen(main);
        // The opened page's mUserId must match the top row's user id; -1 stands for no page
        // started.
        assertEquals(((RankPrimeAdapter) list.getAdapter()).getData().get(0).getUserId(), page == null ? -1 : page.getIntExtra("mUserId", -1));
        // Bob's row is found by his index in the adapter's data, not by position on screen.
        View bobRow = row(list, names(list).indexOf("Bob")).itemView;
        assertTrue(shows(bobRow, "Bob"));
        // The follow mark opens a popup listing the viewer's groups.
        bobRow.findViewById(R.id.iv_follow_account).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        check(lastPopup(main), "Metals");
        assertTrue(until(() -> { synchronized (standIn().signals) { return metals.members.contains(bob.id + "_1"); } }));
        // The popup's complete button closes it.
        assertTrue(clickInPopup(main, main.getString(R.string.complete)));

        // The favourites tab must then list exactly one signal, Bob's.
        clickText(main, main.getString(R.string.followtrader_favorite));
        SignalAttentionFragment[] fav = new SignalAttentionFragment[1];
        assertTrue(until(() -> (fav[0] = fragment(main.getSupportFragmentManager(), SignalAttentionFragment.class)) != null));
        RecyclerView favourites = fav[0].getView().findViewById(R.id.recyclerview);
        assertTrue(until(() -> favourites.getAdapter() instanceof RankPrimeAdapter && ((RankPrimeAdapter) favourites.getAdapter()).getData().size() == 1));
        assertTrue(until(() -> favourites.getHeight() > 0 && favourites.getChildCount() > 0));
        assertTrue(shows(row(favourites, 0).itemView, "Bob"));
    }

    /** Favourites, first opened: a row's delete mark, confirmed, takes the signal out of the group shown. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h891dp")
    public void theFavouritesDeleteMarkTakesASignalOutOfTheGroupShown() {
        // Cal has one order, profit 40, on EURUSD.
        Accounts.User cal = trader("Cal", "EURUSD", 40);
        Accounts.User me = registered("", "viewer" + (++users) + "@example.com", "Secret123");
        Signals.Group metals = standIn().signals.create(me.id, "Metals");
        // Cal's account is put in the group under the lock, before signing in, so the first load
        // of favourites already lists it.
        synchronized (standIn().signals) { metals.members.add(cal.id + "_1"); }
        signInTrader(me);
        MainFragmentActivity main = strategyTab();
        clickText(main, main.getString(R.string.followtrader_favorite));
        SignalAttentionFragment[] fav = new SignalAttentionFragment[1];
        assertTrue(until(() -> (fav[0] = fragment(main.getSupportFragmentManager(), SignalAttentionFragment.class)) != null));
        RecyclerView favourites = fav[0].getView().findViewById(R.id.recyclerview);
        // The list must hold exactly Cal, once.
        assertTrue(until(() -> favourites.getAdapter() instanceof RankPrimeAdapter && names(favourites).equals(java.util.Collections.singletonList("Cal"))));
        // the account's answer after signing in (a user status change) reloads the tab, at times while a load is under way: each row still shows once
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.solvator.basiclib.event.UserStatusChangeEvent(true));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.solvator.basiclib.event.UserStatusChangeEvent(true));
        settle();
        // Still exactly one Cal row after the reloads.
        assertEquals(java.util.Collections.singletonList("Cal"), names(favourites));
        assertTrue(until(() -> favourites.getHeight() > 0 && favourites.getChildCount() > 0));
        // The first row's delete mark asks for a confirmation, given with "sure".
        row(favourites, 0).itemView.findViewById(R.id.iv_delete_signal).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(clickInPopup(main, main.getString(R.string.sure)));
        // The group must end up empty, read under the lock.
        assertTrue(until(() -> { synchronized (standIn().signals) { return metals.members.isEmpty(); } }));
    }

    /** The traders' names in the list's order, those of only when given. */
    static java.util.List<String> names(RecyclerView list, String... only) {
        // The names follow the adapter's data order. For example, data Eve, Dee, Zed with only Dee
        // and Eve gives [Eve, Dee].
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse.ListBean b : ((RankPrimeAdapter) list.getAdapter()).getData()) {
            // An empty only keeps every name. The adapter must be a RankPrimeAdapter, or the cast
            // throws; callers wait for that first.
            if (only.length == 0 || java.util.Arrays.asList(only).contains(b.getNickName())) {
                names.add(b.getNickName());
            }
        }
        return names;
    }

    /** Signal filter: the sort orders the results by the trader's total profit; the filter screen's country page narrows them to one country, and the filter screen marks the condition it changed. */
    @Test
    public void theFilterSortsAndNarrowsTheSignalsToACountry() {
        // Total profits are Dee 50, Eve 200 and Fay 120. Dee is in Japan, while Eve and Fay are in
        // Italy.
        Accounts.User dee = trader("Dee", "EURUSD", 50), eve = trader("Eve", "XAUUSD", 200), fay = trader("Fay", "GBPUSD", 120);
        dee.country = "Japan";
        dee.countryCode = 81;
        eve.country = fay.country = "Italy";
        eve.countryCode = fay.countryCode = 39;
        signInTrader(registered("", "viewer" + (++users) + "@example.com", "Secret123"));
        MainFragmentActivity main = strategyTab();
        RecyclerView list = ranked(main, "Dee", "Eve", "Fay");
        View results = fragment(main.getSupportFragmentManager(), SignalFilterFragment.class).getView();
        // The sort label opens a popup of sort choices.
        results.findViewById(R.id.tv_arrangement).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView sorts = (RecyclerView) lastPopup(main).findViewById(com.solvator.basiclib.R.id.maxheight_recyclerview);
        // Row 7 is the total-profit choice named in the test's description.
        row(sorts, 7).itemView.findViewById(com.solvator.basiclib.R.id.cl_parent).performClick();
        // By total profit: Eve 200, Fay 120, Dee 50. Only these three are compared, as other
        // traders may be ranked too.
        assertTrue(until(() -> names(list, "Dee", "Eve", "Fay").equals(java.util.Arrays.asList("Eve", "Fay", "Dee"))));

        // The leaderboard's filter icon opens the filter screen.
        fragment(main.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment.class)
                .getView().findViewById(R.id.filter_icon).performClick();
        SignalScreeningActivity filter = open(nextScreen(main));
        assertTrue(until(() -> shows(filter.getWindow().getDecorView(), "Country/Region")));
        // The row is the parent of the "Country/Region" label; its clickable area opens the
        // country page.
        View countryRow = (View) withText(filter.getWindow().getDecorView(), "Country/Region").getParent();
        countryRow.findViewById(R.id.cl_parent_area).performClick();
        ArrangementActivity countries = open(nextScreen(filter));
        assertTrue(until(() -> shows(countries.getWindow().getDecorView(), "Italy")));
        check(countries.getWindow().getDecorView(), "Italy");
        // The filter screen's point on the country row must show that the condition changed.
        assertTrue(until(() -> {
            View row = (View) withText(filter.getWindow().getDecorView(), "Country/Region").getParent();
            return row.findViewById(R.id.nation_area_point).getVisibility() == View.VISIBLE;
        }));
        clickText(countries, countries.getString(R.string.show_result));
        // Only the two traders in Italy, Eve and Fay, remain, in the same order.
        assertTrue(until(() -> names(list, "Dee", "Eve", "Fay").equals(java.util.Arrays.asList("Eve", "Fay"))));
    }

    private static java.util.List<String> groupNames(Accounts.User u) {
        java.util.List<String> names = new java.util.ArrayList<>();
        synchronized (standIn().signals) {
            for (Signals.Group g : standIn().signals.groupsOf(u.id)) {
                names.add(g.name);
            }
        }
        return names;
    }

    /** Follow groups: the empty favourites tab creates one, the add-signal page fills it; the group management page sorts them by a drag, renames one and deletes one. */
    @Test
    public void followGroupsAreCreatedFilledSortedRenamedAndDeleted() {
        // Gus's single order makes 10 on EURUSD.
        Accounts.User gus = trader("Gus", "EURUSD", 10);
        Accounts.User me = registered("", "viewer" + (++users) + "@example.com", "Secret123");
        signInTrader(me);
        MainFragmentActivity main = strategyTab();
        // The favourites tab of a viewer with no groups offers to create one.
        clickText(main, main.getString(R.string.followtrader_favorite));
        SignalAttentionFragment[] fav = new SignalAttentionFragment[1];
        assertTrue(until(() -> (fav[0] = fragment(main.getSupportFragmentManager(), SignalAttentionFragment.class)) != null
                && shows(fav[0].getView(), main.getString(R.string.create_group))));
        fav[0].getView().findViewById(R.id.tv_empty_do).performClick();
        CreateChangeGroupActivity create = open(nextScreen(main));
        create.keyBoardShow(800); // the keyboard opens on the name field
        assertTrue(create.findViewById(R.id.et_input_value).isFocused());
        ((android.widget.EditText) create.findViewById(R.id.et_input_value)).setText("Gold");
        // Submitting the name makes the group Gold on the server.
        click(create, R.id.tv_show_result);
        assertTrue(until(() -> groupNames(me).equals(java.util.Collections.singletonList("Gold"))));
        // After creating the group, the add-signal page comes next.
        AddSignalActivity add = open(nextScreen(create));
        RecyclerView signals = add.findViewById(R.id.recyclerview);
        assertTrue(until(() -> signals.getAdapter() instanceof RankPrimeAdapter && names(signals).contains("Gus")));
        assertTrue(until(() -> signals.getHeight() > 0 && signals.getChildCount() > 0));
        // Gus's check box is ticked by his index among the page's names.
        row(signals, names(signals).indexOf("Gus")).itemView.findViewById(R.id.cb_check).performClick();
        click(add, R.id.tv_show_result);
        // Gold is the viewer's only group, so it is the first one.
        Signals.Group gold = standIn().signals.groupsOf(me.id).get(0);
        // read under the lock SignalEndpoints adds the members under: equals iterates the list, which throws if it is added to meanwhile
        assertTrue(until(() -> { synchronized (standIn().signals) { return gold.members.equals(java.util.Collections.singletonList(gus.id + "_1")); } }));
        // The favourites tab found earlier must now list Gus alone.
        RecyclerView favourites = fav[0].getView().findViewById(R.id.recyclerview);
        assertTrue(until(() -> favourites.getAdapter() instanceof RankPrimeAdapter && names(favourites).equals(java.util.Collections.singletonList("Gus"))));

        standIn().signals.create(me.id, "Silver");
        // With the favourites tab shown, the same filter icon opens group management.
        fragment(main.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment.class)
                .getView().findViewById(R.id.filter_icon).performClick();
        GroupManagementActivity manage = open(nextScreen(main));
        RecyclerView groups = manage.findViewById(R.id.recyclerview);
        // Both groups must be listed: Gold at row 0 and Silver at row 1.
        assertTrue(until(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2));
        View silver = row(groups, 1).itemView;
        silver.findViewById(R.id.cl_item_trade_main_new_list).performLongClick(); // picks the row up
        ((com.solvator.componentfollowtraders.adapter.GroupManagementAdapter) groups.getAdapter()).onItemMove(1, 0); // dragged above Gold
        groups.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0)); // and let go
        // The drop saves the new order, Silver then Gold.
        assertTrue(until(() -> groupNames(me).equals(java.util.Arrays.asList("Silver", "Gold"))));

        // Row 1 is now Gold; its edit mark opens the rename page, where Gold becomes Metals.
        row(groups, 1).itemView.findViewById(R.id.iv_edite).performClick();
        CreateChangeGroupActivity rename = open(nextScreen(manage));
        ((android.widget.EditText) rename.findViewById(R.id.et_input_value)).setText("Metals");
        click(rename, R.id.tv_show_result);
        assertTrue(until(() -> groupNames(me).equals(java.util.Arrays.asList("Silver", "Metals"))));
        // Row 0 is Silver; its edit page deletes it after a confirmation.
        row(groups, 0).itemView.findViewById(R.id.iv_edite).performClick();
        CreateChangeGroupActivity delete = open(nextScreen(manage));
        click(delete, R.id.tv_delete);
        assertTrue(clickInPopup(delete, delete.getString(R.string.delete)));
        assertTrue(until(() -> groupNames(me).equals(java.util.Collections.singletonList("Metals"))));
    }

    /** The filter screen draws a range-check condition's options as chips, and the conditions after it, once the server's options load. */
    @Test
    public void theFilterScreenShowsARangeChecksOptions() throws Exception {
        String path = "/api/v3/trade/rank/condition/config";
        // The route's own handler is kept, both to build the new answer from and to be put back
        // afterwards.
        server.StandInServer.Handler given = mapiGetHandler(path);
        // The wrapper takes the server's answer and puts a new range-check condition first, then
        // the original ones. It also sets the version to 2.
        standIn().route(server.StandInServer.MAPI, "GET", path, c -> { // the server's conditions, a range check of weeks first
            com.google.gson.JsonObject data = answerData(given, c);
            // The new condition is a deep copy of the first, so the original first condition stays
            // unchanged in the list.
            com.google.gson.JsonObject weeks = data.getAsJsonArray("configs").get(0).getAsJsonObject().deepCopy();
            weeks.addProperty("key", "weeks");
            weeks.addProperty("name", "Trading weeks");
            weeks.addProperty("type", "rangeCheck");
            for (String w : new String[]{"4", "12"}) {
                com.google.gson.JsonObject option = new com.google.gson.JsonObject();
                option.addProperty("name", w + "+ weeks");
                option.addProperty("value", w);
                // The two options are added after any options copied from the first condition.
                weeks.getAsJsonArray("options").add(option);
            }
            com.google.gson.JsonArray configs = new com.google.gson.JsonArray();
            configs.add(weeks);
            configs.addAll(data.getAsJsonArray("configs"));
            data.add("configs", configs);
            data.addProperty("version", 2);
            return standIn().ok(data);
        });
        // The finally clause puts the original handler back, so later tests get the server's usual
        // conditions.
        try {
            trader("Lia", "EURUSD", 15);
            signInTrader(registered("", "viewer" + (++users) + "@example.com", "Secret123"));
            MainFragmentActivity main = strategyTab();
            ranked(main, "Lia");
            fragment(main.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment.class)
                    .getView().findViewById(R.id.filter_icon).performClick();
            SignalScreeningActivity filter = open(nextScreen(main));
            // The new condition's "12+ weeks" chip and the later "Best symbol" condition must both
            // show.
            assertTrue(until(() -> shows(filter.getWindow().getDecorView(), "12+ weeks") && shows(filter.getWindow().getDecorView(), "Best symbol")));
        } finally {
            standIn().route(server.StandInServer.MAPI, "GET", path, given);
        }
    }

    /** The ranking's ad feed fails (a server error): the ranked signals still show. */
    @Test
    public void theSignalsShowWhenTheirAdFeedFails() throws Exception {
        String path = "/api/v1/business/contents/feed";
        server.StandInServer.Handler given = mapiGetHandler(path);
        // Only the ranking's feed group fails, with status 500; every other feed request goes to
        // the original handler.
        standIn().route(server.StandInServer.MAPI, "GET", path, c -> "HYQ_App_Rank_Feed_Group".equals(c.param("groupName"))
                ? server.StandInServer.fail(500, server.StandInServer.FAIL, "feed down") : given.handle(c));
        Accounts.User kit = trader("Kit", "EURUSD", 15);
        try {
            signInTrader(registered("", "viewer" + (++users) + "@example.com", "Secret123"));
            // The ranking must still list Kit while its feed fails.
            ranked(strategyTab(), "Kit");
        } finally {
            // Restored even when the test fails.
            standIn().route(server.StandInServer.MAPI, "GET", path, given);
            kit.accountRole = 0; // out of the ranking again, whose first page the other tests read
        }
    }

    /** The filter's broker page narrows the results to a broker's signals (the filter screen keeps its choice). */
    @Test
    public void theFilterNarrowsTheSignalsToABroker() {
        // Uma is at the default broker 7, Vic at broker 9.
        trader("Uma", "EURUSD", 15);
        trader("Vic", 9, "Broker Nine", "XAUUSD", 25);
        signInTrader(registered("", "viewer" + (++users) + "@example.com", "Secret123"));
        MainFragmentActivity main = strategyTab();
        RecyclerView list = ranked(main, "Uma", "Vic");
        fragment(main.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment.class)
                .getView().findViewById(R.id.filter_icon).performClick();
        SignalScreeningActivity filter = open(nextScreen(main));
        assertTrue(until(() -> shows(filter.getWindow().getDecorView(), "Broker")));
        ((View) withText(filter.getWindow().getDecorView(), "Broker").getParent()).findViewById(R.id.cl_parent_area).performClick();
        com.solvator.componentfollowtraders.ui.traderDetail.activity.ChooseDealerActivity brokers = open(nextScreen(filter));
        RecyclerView rows = brokers.findViewById(R.id.recyclerview);
        // The broker page is ready once its list has a bound first row and shows Broker Nine.
        assertTrue(until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && row(rows, 0) != null
                && shows(brokers.getWindow().getDecorView(), "Broker Nine")));
        check(brokers.getWindow().getDecorView(), "Broker Nine");
        clickText(brokers, brokers.getString(R.string.show_result));
        // Only Vic, at Broker Nine, remains.
        assertTrue(until(() -> names(list, "Uma", "Vic").equals(java.util.Collections.singletonList("Vic"))));
    }
    /** The filter's best-symbol page offers the symbols the signals did best on and narrows the results to one of them. */
    @Test
    public void theFilterNarrowsTheSignalsToABestSymbol() {
        // Wes did best on USDJPY and Xia on EURUSD, so both symbols should be offered.
        trader("Wes", "USDJPY", 30);
        trader("Xia", "EURUSD", 40);
        signInTrader(registered("", "viewer" + (++users) + "@example.com", "Secret123"));
        MainFragmentActivity main = strategyTab();
        RecyclerView list = ranked(main, "Wes", "Xia");
        fragment(main.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment.class)
                .getView().findViewById(R.id.filter_icon).performClick();
        SignalScreeningActivity filter = open(nextScreen(main));
        assertTrue(until(() -> shows(filter.getWindow().getDecorView(), "Best symbol")));
        ((View) withText(filter.getWindow().getDecorView(), "Best symbol").getParent()).findViewById(R.id.cl_parent_area).performClick();
        ArrangementActivity symbols = open(nextScreen(filter));
        assertTrue(until(() -> shows(symbols.getWindow().getDecorView(), "USDJPY")));
        check(symbols.getWindow().getDecorView(), "USDJPY");
        clickText(symbols, symbols.getString(R.string.show_result));
        // Only Wes, the USDJPY trader, remains.
        assertTrue(until(() -> names(list, "Wes", "Xia").equals(java.util.Collections.singletonList("Wes"))));
    }

    /** Signal filter: the sort popup's other form (ArrangementPop), opened as its missing caller would on the results, keeps the sort chosen, which the results take when the tab opens again. */
    @Test
    public void theArrangementPopsSortIsKeptForTheResults() {
        // Total profits are Ida 50, Jon 200 and Kim 120.
        trader("Ida", "EURUSD", 50);
        trader("Jon", "XAUUSD", 200);
        trader("Kim", "GBPUSD", 120);
        signInTrader(registered("", "viewer" + (++users) + "@example.com", "Secret123"));
        MainFragmentActivity main = strategyTab();
        // Before any sort, the three are listed in this order.
        assertEquals(java.util.Arrays.asList("Ida", "Jon", "Kim"), names(ranked(main, "Ida", "Jon", "Kim"), "Ida", "Jon", "Kim"));
        // The popup is built and shown by the test itself on the main screen.
        com.solvator.componentfollowtraders.widget.signalpop.ArrangementPop pop = new com.solvator.componentfollowtraders.widget.signalpop.ArrangementPop(main);
        new com.solvator.basiclib.widget.popupwindow.xpop.XPopup.Builder(main).asCustom(pop).show();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Row 7 is the total-profit choice, as in the filter test.
        row(pop.findViewById(R.id.maxheight_recyclerview), 7).itemView.findViewById(R.id.cl_parent).performClick();
        // The choice is stored as "7" under the "sort_by" setting.
        assertEquals("7", com.solvator.basiclib.data.sharepreference.SettingSharePrefernce.getSortBy(main, "sort_by"));
        // strategyTab opens the main screen again, and its results take the stored sort: Jon 200,
        // Kim 120, Ida 50.
        RecyclerView again = ranked(strategyTab(), "Ida", "Jon", "Kim");
        assertTrue(until(() -> names(again, "Ida", "Jon", "Kim").equals(java.util.Arrays.asList("Jon", "Kim", "Ida"))));
    }
}
