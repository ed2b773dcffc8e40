package com.solvator.componentfollowtraders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowChartFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;
import server.ProgramTest;

/** A trader's page (charts, orders, score, follow, subscribe, block), the leaderboards, the old rankings, the broker tabs. */
public class TraderPageJobsTest extends ProgramTest {

    private static int users;

    private static Accounts.User viewer() {
        Accounts.User me = registered("", "viewer" + (++users) + "@example.com", "Secret123");
        signInTrader(me);
        return me;
    }

    /** The trader page of a ranked signal: the account's closed profit in the header and the chart tab's overview, the
     * score tab's rating, the trader's accounts, the subscription's price; the follow button takes off the viewer's block of the trader, then follows. */
    @Test
    public void theTraderPageShowsTheAccountAndFollowsAndSubscribes() {
        Accounts.User hal = SignalJobsTest.trader("Hal", "EURUSD", 40, -10);
        trading().traderSettings(hal.id, 1).switches.put("enabledSubscripte", 1);
        trading().traderSettings(hal.id, 1).price = 120;
        Accounts.User me = viewer();
        standIn().social.block(me.id, hal.id, true);
        MainFragmentActivity main = SignalJobsTest.strategyTab();
        RecyclerView list = SignalJobsTest.ranked(main, "Hal");
        list.scrollToPosition(SignalJobsTest.names(list).indexOf("Hal")); // the rows are tall: earlier tests' traders can rank above
        row(list, SignalJobsTest.names(list).indexOf("Hal")).itemView.findViewById(R.id.cl_parent).performClick();
        UserShowActivity page = open(nextScreen(main));
        View decor = page.getWindow().getDecorView();
        assertTrue(until(() -> shows(decor, "Hal") && page.findViewById(R.id.tv_profit_ratio) != null
                && ((android.widget.TextView) page.findViewById(R.id.tv_profit_ratio)).getText().toString().contains("30.00 USD")));
        UserShowChartFragment[] charts = new UserShowChartFragment[1];
        assertTrue(until(() -> (charts[0] = SignalJobsTest.fragment(page.getSupportFragmentManager(), UserShowChartFragment.class)) != null));
        RecyclerView overview = charts[0].getView().findViewById(R.id.user_statistics_view).findViewById(R.id.recyclerview);
        assertTrue(until(() -> row(overview, 0) != null)); // the overview (its profit item then follows the trader's live signals, which may come first)
        android.widget.TextView avgProfit = charts[0].getView().findViewById(R.id.chart_monthly_income).findViewById(R.id.tv_avg_profit);
        assertTrue(until(() -> avgProfit.getText().toString().startsWith("Average profit"))); // not the average loss
        clickText(page, page.getString(R.string.score));
        com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowScoreFragment[] score = new com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowScoreFragment[1];
        assertTrue(until(() -> (score[0] = SignalJobsTest.fragment(page.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowScoreFragment.class)) != null
                && ((com.solvator.basiclib.widget.textview.LittleNumberView) score[0].getView().findViewById(R.id.entry_advantage_progress).findViewById(R.id.tv_score)).getValue() == 5.0)); // one win in two trades

        // the trader's accounts, which the page's account switch lists, kept through the profile's reloads
        com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel shown = androidx.lifecycle.ViewModelProviders.of(page)
                .get(UserShowActivity.VIEW_MODEL_KEY, com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel.class);
        assertTrue(until(() -> shown.getAccountList() != null && shown.getAccountList().size() == 1
                && "Broker Seven".equals(shown.getAccountList().get(0).getServerName())));
        // the chart tab's share title ends with the account's rating, the score tab's
        assertTrue(shown.getRatingScore() > 0 && charts[0].getTabTitle().endsWith(" · " + com.solvator.basiclib.utils.DoubleUtil.formatDecimal(shown.getRatingScore(), 1)));

        // the subscription's price; the button itself shows only in the FollowMe build (FollowMeApp.isFollowMeApp)
        assertTrue(until(() -> ((android.widget.TextView) page.findViewById(R.id.tv_fcoin)).getText().toString().contains("120")));

        assertTrue(until(() -> shows(page.findViewById(R.id.btn_attention), "Blocked")));
        page.findViewById(R.id.btn_attention).performClick(); // takes the block off
        assertTrue(until(() -> !standIn().social.blocked(me.id, hal.id)));
        long later = System.currentTimeMillis() + 1100; // the button takes one tap a second
        until(() -> System.currentTimeMillis() > later);
        page.findViewById(R.id.btn_attention).performClick();
        assertTrue(until(() -> standIn().social.follows(me.id, hal.id)));
    }

    /** The chart tab's balance chart: the equity box, checked and unchecked, hides the equity line and leaves the balance line. */
    @Test
    public void theBalanceChartsEquityBoxHidesTheEquityLine() {
        Accounts.User ida = SignalJobsTest.trader("Ida", "EURUSD", 40, -10);
        viewer();
        MainFragmentActivity main = SignalJobsTest.strategyTab();
        RecyclerView list = SignalJobsTest.ranked(main, "Ida");
        list.scrollToPosition(SignalJobsTest.names(list).indexOf("Ida"));
        row(list, SignalJobsTest.names(list).indexOf("Ida")).itemView.findViewById(R.id.cl_parent).performClick();
        UserShowActivity page = open(nextScreen(main));
        UserShowChartFragment[] charts = new UserShowChartFragment[1];
        assertTrue(until(() -> (charts[0] = SignalJobsTest.fragment(page.getSupportFragmentManager(), UserShowChartFragment.class)) != null));
        View balance = charts[0].getView().findViewById(R.id.chart_balance_equity);
        com.github.mikephil.charting.charts.CombinedChart chart = balance.findViewById(R.id.chart);
        assertTrue(until(() -> chart.getData() != null && chart.getData().getLineData() != null && chart.getData().getLineData().getDataSetCount() == 2));
        com.github.mikephil.charting.data.LineData lines = chart.getData().getLineData(); // set 0 the balance, set 1 the equity
        assertTrue(lines.getDataSetByIndex(0).isVisible());
        balance.findViewById(R.id.chart_cb_jinzhi).performClick();
        balance.findViewById(R.id.chart_cb_jinzhi).performClick();
        assertTrue(lines.getDataSetByIndex(0).isVisible());
        assertTrue(!lines.getDataSetByIndex(1).isVisible());
    }

    /** The page of a trader with two connected accounts offers the account switch. */
    @Test
    public void theAccountSwitchShowsForTwoConnectedAccounts() {
        Accounts.User ida = SignalJobsTest.trader("Ida", "EURUSD", 15);
        trading().link(ida, 7, "Broker Seven", "https://broker.example/deposit", "9" + ida.id, 800);
        viewer();
        com.solvator.basiclib.base.router.ActivityRouterHelper.openTraderDetailWithTabAndName(app(), "Ida", ida.id, 1, 1);
        UserShowActivity page = open(nextScreen(null));
        assertTrue(until(() -> page.findViewById(R.id.btn_switch_account) != null && page.findViewById(R.id.btn_switch_account).isShown()));
    }

    /** The older trader page's account statistics: a user's first tap on the change-account area opens the account choice
     * (no tap on the statistics block before it). */
    @Test
    public void theOlderTraderPagesChangeAccountAreaAnswersTheFirstTap() {
        Accounts.User kai = SignalJobsTest.trader("Kai", "EURUSD", 40, -10);
        viewer();
        forgetStartedScreens();
        com.solvator.basiclib.base.router.ActivityRouterHelper.toTraderDetail(app(), "Kai", kai.id, 1, 1);
        TraderDetailActivity page = open(nextScreen(null).setClassName(app(), TraderDetailActivity.class.getName()));
        page.findViewById(R.id.account_change_parent).performClick();
        assertEquals(com.solvator.componentfollowtraders.ui.traderDetail.activity.ChangeAccountActivity.class.getName(), screenOf(nextScreen(page)));
    }

    /** The older trader page's user details, of a user whose texts need translating for the viewer (the page's view model
     * holds the server's answer, as the page sets it): the introduction offers its translation. */
    @Test
    public void theUserDetailsOfferToTranslateAnIntroductionThatNeedsIt() {
        viewer();
        SubscribeJobsTest.Host host = org.robolectric.Robolectric.buildActivity(SubscribeJobsTest.Host.class).setup().get();
        com.solvator.componentfollowtraders.viewModel.TradeDetailViewModel model = androidx.lifecycle.ViewModelProviders.of(host)
                .get(com.solvator.componentfollowtraders.viewModel.TradeDetailViewModel.class);
        model.setUserDetailInfo(new com.solvator.componentfollowtraders.viewModel.UserDetailInfo("Lou", "Swing trades on the majors", 0, new java.util.ArrayList<>(), "", "", "", ""));
        model.setNeedTranslate(true);
        com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserDetailFragment details = com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserDetailFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, details).commitNow();
        View intro = row(details.getView().findViewById(R.id.recycler_view), 1).itemView;
        assertTrue(shows(intro, "Swing trades on the majors"));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.translate).getVisibility());
    }

    /** A trader whose orders opened weeks ago (its first order opens weeksAgo weeks back). */
    private static Accounts.User seasoned(String nick, int weeksAgo, double... profits) {
        Accounts.User u = SignalJobsTest.trader(nick, "EURUSD", profits);
        for (server.Trading.Order o : trading().ordersOf(trading().account(u.id, 1), false)) {
            o.openTime -= weeksAgo * 7 * 86400;
        }
        return u;
    }

    /** A user whose account follows the trader's first account. */
    private static Accounts.User follower(String nick, Accounts.User trader) {
        Accounts.User u = registered("", nick.toLowerCase() + (++users) + "@example.com", "Secret123");
        u.nickName = nick;
        server.Trading.Account a = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "8" + u.id, 500);
        trading().follow(a, trading().account(trader.id, 1));
        return u;
    }

    /** Drags a finger down from the top of list, through the screen's window, as a user pulls to refresh. */
    private static void pull(android.app.Activity a, View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        View decor = a.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        for (int dy = 40; dy <= 400; dy += 40) {
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + dy / 4, android.view.MotionEvent.ACTION_MOVE, at[0] + 10, at[1] + 10 + dy, 0));
        }
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] + 410, 0));
        // Robolectric runs the spinner's animation but draws no frames, so no view hears that its animation ended: the
        // refresh view's spinner calls the refresh listener there
        android.view.ViewGroup refresh = (android.view.ViewGroup) list.getParent();
        for (int i = 0; i < refresh.getChildCount(); i++) {
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(View.class, refresh.getChildAt(i), "onAnimationEnd");
        }
    }

    private static java.util.List<String> names(java.util.List<?> rows) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object r : rows) {
            try {
                java.lang.reflect.Method m = r.getClass().getMethod(r instanceof com.solvator.componentfollowtraders.viewModel.TraderLeaderboardItemViewBean ? "getName" : "getNickName");
                names.add(String.valueOf(m.invoke(r)));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return names;
    }

    /** Leaderboards: the follower leaderboard, opened by its route, ranks the accounts that follow a trader; the trader
     * leaderboard (added to a screen as its missing host would) ranks the traders of 13 weeks and more, and a row opens the trader's page. */
    @Test
    public void theLeaderboardsRankFollowersAndSeasonedTraders() {
        Accounts.User ivy = seasoned("Ivy", 20, 60, 20);
        SignalJobsTest.trader("Joe", "EURUSD", 5);
        follower("Kim", ivy);
        Accounts.User me = viewer();
        trading().follow(trading().accountsOf(me.id).get(0), trading().account(ivy.id, 1)); // the viewer subscribes to Ivy
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/followtraders/follower_leaderboard").navigation(app());
        com.solvator.componentfollowtraders.ui.leaderboard.FollowerLeaderboardActivity board = open(nextScreen(null));
        com.solvator.componentfollowtraders.ui.InvestorListFragment investors = SignalJobsTest.fragment(board.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.InvestorListFragment.class);
        RecyclerView customers = ((com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx) investors.getView().findViewById(R.id.recyle_view)).getRecyclerView();
        assertTrue(until(() -> customers.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && names(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) customers.getAdapter()).getData()).contains("Kim")));

        com.solvator.componentfollowtraders.ui.leaderboard.TraderLeaderboardFragment traders = new com.solvator.componentfollowtraders.ui.leaderboard.TraderLeaderboardFragment();
        board.getSupportFragmentManager().beginTransaction().replace(R.id.leaderboard_fragment, traders).commitNow();
        RecyclerView rows = traders.getView().findViewById(R.id.leaderboard_trader_rv);
        assertTrue(until(() -> rows.getAdapter() != null && names(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()).contains("Ivy")));
        assertTrue(!names(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()).contains("Joe"));
        seasoned("Ned", 20, 40); // comes after the first load: a pull on the list reloads it
        pull(board, rows);
        assertTrue(until(() -> names(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()).contains("Ned")));
        View ivyRow = row(rows, names(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()).indexOf("Ivy")).itemView;
        assertTrue(shows(ivyRow.findViewById(R.id.item_trader_leaderboard_subscription), board.getString(R.string.followtraders_edit)));
        ivyRow.performClick();
        android.content.Intent page = nextScreen(board);
        org.junit.Assert.assertEquals(UserShowActivity.class.getName(), screenOf(page));
        org.junit.Assert.assertEquals(ivy.id, page.getIntExtra("mUserId", 0));
    }

    /** Old rankings: the old trader search lists the seasoned traders; the investor search finds a follower by name. */
    @Test
    public void theOldRankingsListTradersAndFindInvestors() {
        Accounts.User lea = seasoned("Lea", 30, 80);
        follower("Max", lea);
        viewer();
        com.solvator.componentfollowtraders.ui.TraderSearchOldActivity search = open(com.solvator.componentfollowtraders.ui.TraderSearchOldActivity.class);
        RecyclerView brokerTags = (RecyclerView) ((android.view.ViewGroup) search.findViewById(R.id.tag_layout)).getChildAt(0);
        assertTrue(until(() -> brokerTags.getAdapter().getItemCount() > 0 && row(brokerTags, 0) != null && shows(brokerTags, "Broker Seven")));
        search.findViewById(R.id.search).performClick();
        com.solvator.componentfollowtraders.ui.TraderListFragment[] list = new com.solvator.componentfollowtraders.ui.TraderListFragment[1];
        assertTrue(until(() -> (list[0] = SignalJobsTest.fragment(search.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.TraderListFragment.class)) != null));
        RecyclerView traders = ((com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx) list[0].getView().findViewById(R.id.recyle_view)).getRecyclerView();
        assertTrue(until(() -> traders.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && names(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) traders.getAdapter()).getData()).contains("Lea")));

        com.solvator.componentfollowtraders.ui.SearchInvestorActivity investors = open(com.solvator.componentfollowtraders.ui.SearchInvestorActivity.class);
        type(investors, R.id.login_user_pssword, "Ma");
        investors.findViewById(R.id.search).performClick();
        com.solvator.componentfollowtraders.ui.InvestorListFragment found = SignalJobsTest.fragment(investors.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.InvestorListFragment.class);
        RecyclerView rows = ((com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx) found.getView().findViewById(R.id.recyle_view)).getRecyclerView();
        assertTrue(until(() -> rows.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && names(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()).equals(java.util.Collections.singletonList("Max"))));
        // Reset clears the name and checks the first sort choice again
        click(investors, R.id.profit_asc);
        click(investors, R.id.reset);
        android.widget.RadioGroup sorts = investors.findViewById(R.id.radio_group);
        org.junit.Assert.assertEquals(sorts.getChildAt(0).getId(), sorts.getCheckedRadioButtonId());
        assertTrue(((com.solvator.basiclib.widget.editText.LoginInput) investors.findViewById(R.id.login_user_pssword)).getText().isEmpty());
    }

    /** Broker tabs (nothing in the tree hosts them; a broker user's page would): fed with the broker's detail and members
     * as the old trader page's presenter fetches them, the intro tab shows the broker's introduction, the members tab
     * the users at its broker, the trading-info tab the broker user's profile page. */
    @Test
    public void theBrokerTabsShowTheBrokersIntroductionAndMembers() {
        Accounts.User owner = registered("", "broker" + (++users) + "@example.com", "Secret123");
        owner.nickName = "Seven Markets";
        server.Brands.of(standIn()).open(standIn(), owner, "Seven Markets", 1, 7).simpleDesc = "A broker of seven markets";
        SignalJobsTest.trader("Nia", "EURUSD", 10);
        viewer();
        published(com.solvator.basiclib.manager.UrlManager.Url.USER_PROFILE, "https://m.main-site.example/user/profile", false);
        com.solvator.basiclib.net.api.SocialApi api = com.solvator.basiclib.manager.HttpManager.getInstance().getSocialApi();
        com.solvator.basiclib.net.model.newmodel.response.BrokerDetailResponse detail = api.getBrokerDetail(owner.id).blockingFirst().getData();
        java.util.List<com.solvator.basiclib.net.model.newmodel.response.BrokerMemberResponse> members = api.getBrokerMember(detail.getOrganizationID()).blockingFirst().getData();
        com.solvator.componentfollowtraders.ui.leaderboard.FollowerLeaderboardActivity host = open(com.solvator.componentfollowtraders.ui.leaderboard.FollowerLeaderboardActivity.class);

        androidx.fragment.app.Fragment intro = com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerIntroFragment.Companion.newInstance(owner.id, detail.getIntroduce(), detail.getBrokerID(), detail.getCustomerHotline());
        host.getSupportFragmentManager().beginTransaction().replace(R.id.leaderboard_fragment, intro).commitNow();
        assertTrue(until(() -> shows(intro.getView(), "A broker of seven markets")));

        androidx.fragment.app.Fragment team = com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerMembersFragment.Companion.newInstance(owner.id, members);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.leaderboard_fragment, team).commitNow();
        RecyclerView rows = (RecyclerView) team.getView();
        assertTrue(until(() -> containsRow(rows, "Nia")));

        androidx.fragment.app.Fragment info = com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerTradingInfoFragment.Companion.newInstance(owner.id, detail.getBrokerID());
        host.getSupportFragmentManager().beginTransaction().replace(R.id.leaderboard_fragment, info).commitNow();
        android.webkit.WebView web = info.getView().findViewById(R.id.content);
        org.junit.Assert.assertEquals(com.solvator.basiclib.manager.UrlManager.getUserProfileUrl(owner.id), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    private static boolean containsRow(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = row(rows, i);
            if (h != null && shows(h.itemView, text)) {
                return true;
            }
        }
        return false;
    }

    /** The trader page's subscription tab lists the accounts following the trader; a row opens the chart comparing the
     * follower's profit with the trader's. */
    @Test
    public void theSubscriptionTabListsTheSubscribers() {
        Accounts.User oli = SignalJobsTest.trader("Oli", "EURUSD", 25);
        follower("Pam", oli);
        viewer();
        com.solvator.basiclib.base.router.ActivityRouterHelper.openTraderDetailWithTabAndName(app(), "Oli", oli.id, 1, 1);
        UserShowActivity page = open(nextScreen(null));
        assertTrue(until(() -> shows(page.getWindow().getDecorView(), page.getString(R.string.subscription_singular))));
        clickText(page, page.getString(R.string.subscription_singular));
        com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeListFragment[] current = new com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeListFragment[1];
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(until(() -> (current[0] = SignalJobsTest.fragment(page.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeListFragment.class)) != null
                && (rows[0] = current[0].getView().findViewById(R.id.recycler_view)).getAdapter() != null && containsRow(rows[0], "Pam")));
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows[0].getAdapter();
        row(rows[0], 0).itemView.performClick(); // expands the row
        assertTrue(until(() -> {
            for (Object node : adapter.getData()) {
                if (node instanceof com.solvator.componentfollowtraders.viewModel.SubscriberDetailItemBean && ((com.solvator.componentfollowtraders.viewModel.SubscriberDetailItemBean) node).getChartModel() != null) {
                    return true;
                }
            }
            row(rows[0], adapter.getItemCount() - 1); // binds the opened row
            return false;
        }));
    }

    /** A trader's followers tab, held by a screen as the older trader page's account tab holds it: once the real-accounts
     * tab has been chosen and the screen is made anew (turned, say), its all-accounts list still lists all accounts. */
    @Test
    public void theFollowersAllAccountsListStaysAllOnceTheRealAccountsTabWasChosen() {
        Accounts.User rex = SignalJobsTest.trader("Rex", "EURUSD", 25);
        viewer();
        com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean bean = new com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean();
        bean.setUserId(rex.id);
        bean.setAccountIndex(1);
        bean.setTrader(true);
        bean.setNormalAccount(true);
        org.robolectric.android.controller.ActivityController<SubscribeJobsTest.Host> host = org.robolectric.Robolectric.buildActivity(SubscribeJobsTest.Host.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.custom, com.solvator.componentfollowtraders.ui.traderDetail.fragment.FollowersTabFragment.Companion.newInstance(bean), "followers").commitNow();
        host.get().getSupportFragmentManager().findFragmentByTag("followers").getView().findViewById(R.id.real_accounts).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        host.recreate();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.fragment.app.FragmentManager tabs = host.get().getSupportFragmentManager().findFragmentByTag("followers").getChildFragmentManager();
        assertTrue(((com.solvator.componentfollowtraders.ui.traderDetail.fragment.FollowersListFragment) tabs.findFragmentByTag("real_accounts")).isRealAccount());
        assertTrue(!((com.solvator.componentfollowtraders.ui.traderDetail.fragment.FollowersListFragment) tabs.findFragmentByTag("all_accounts")).isRealAccount());
    }

    /** Whether the order list (the page's history or positions) holds the order. */
    private static boolean lists(androidx.fragment.app.Fragment tab, server.Trading.Order order) {
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        row(list, 0); // lays the rows out
        for (Object node : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (node instanceof com.solvator.componentfollowtraders.viewModel.usershow.OrderHeaderModel
                    && String.valueOf(order.tradeId).equals(((com.solvator.componentfollowtraders.viewModel.usershow.OrderHeaderModel) node).getOrderId())) {
                return true;
            }
        }
        return false;
    }

    /** The user page's orders tab (the trader on his own page) lists the account's closed orders, and its positions tab the orders it holds. */
    @Test
    public void theOrdersTabListsTheTradersClosedAndHeldOrders() {
        Accounts.User kim = SignalJobsTest.trader("Kim", "GBPUSD", 25);
        server.Trading.Account account = trading().account(kim.id, 1);
        server.Trading.Order closed = trading().ordersOf(account, false).get(0);
        server.Trading.Order held = trading().open(account, 0, "EURUSD", 0.3, 0, 0);
        signInTrader(kim); // on his own page
        com.solvator.basiclib.base.router.ActivityRouterHelper.openTraderDetailWithTabAndName(app(), "Kim", kim.id, 1, 1);
        UserShowActivity page = open(nextScreen(null));
        assertTrue(until(() -> shows(page.getWindow().getDecorView(), page.getString(R.string.order_singular))));
        clickText(page, page.getString(R.string.order_singular));
        com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserHistoryOrderFragment[] history = new com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserHistoryOrderFragment[1];
        assertTrue(until(() -> (history[0] = SignalJobsTest.fragment(page.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserHistoryOrderFragment.class)) != null
                && lists(history[0], closed)));
        clickText(page, page.getString(R.string.position));
        com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserPositionOrderFragment[] positions = new com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserPositionOrderFragment[1];
        assertTrue(until(() -> (positions[0] = SignalJobsTest.fragment(page.getSupportFragmentManager(), com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserPositionOrderFragment.class)) != null
                && lists(positions[0], held) && !lists(positions[0], closed)));
    }

    /** The older trader page's share, once the user is shown, shares the user's introduction. */
    @Test
    public void theOlderTraderPagesShareCarriesTheIntroduction() {
        Accounts.User pia = registered("", "pia" + (++users) + "@example.com", "Secret123");
        pia.nickName = "Pia";
        pia.introduction = "Calm swing trades";
        viewer();
        forgetStartedScreens();
        com.solvator.basiclib.base.router.ActivityRouterHelper.toTraderDetail(app(), "Pia", pia.id, 1);
        TraderDetailActivity page = open(nextScreen(null).setClassName(app(), TraderDetailActivity.class.getName()));
        assertTrue(until(() -> shows(page.findViewById(R.id.user_introduction), "Calm swing trades")));
        page.findViewById(R.id.share_btn).performClick();
        assertTrue(nextScreen(page).getStringExtra("text").contains("Calm swing trades"));
    }

    /** The older trader page, which nothing starts (its route opens the user page), sent what that route's callers send:
     * a user's page shows the user's name and home tabs; a user the server cannot find closes it. */
    @Test
    public void theOlderTraderPageShowsAUserOrClosesForAnUnknownOne() {
        Accounts.User olga = registered("", "olga" + (++users) + "@example.com", "Secret123");
        olga.nickName = "Olga";
        viewer();
        forgetStartedScreens();
        com.solvator.basiclib.base.router.ActivityRouterHelper.toTraderDetail(app(), "Olga", olga.id, 1);
        com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailActivity shown =
                open(nextScreen(null).setClassName(app(), com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailActivity.class.getName()));
        assertTrue(until(() -> ((android.widget.TextView) shown.findViewById(R.id.title_layout).findViewById(R.id.user_name)).getText().toString().trim().equals("Olga")
                && SignalJobsTest.fragment(shown.getSupportFragmentManager(), com.solvator.componentsocial.ui.fragment.userMain.UserMainFragment.class) != null));
        forgetStartedScreens();
        com.solvator.basiclib.base.router.ActivityRouterHelper.toTraderDetail(app(), "Nobody", 999999, 1);
        com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailActivity page =
                open(nextScreen(null).setClassName(app(), com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailActivity.class.getName()));
        assertTrue(page.findViewById(R.id.title_layout).isShown());
        assertTrue(until(page::isFinishing));
    }
}
