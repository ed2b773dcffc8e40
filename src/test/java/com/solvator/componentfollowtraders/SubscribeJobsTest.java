/*
 * Drives the follow-traders screens under Robolectric against the server model that ProgramTest
 * supplies through trading(), accounts() and standIn(), and checks each user action both on screen
 * and in that model. Static helpers build the actors first. traderAccount registers a user and
 * links an account that takes subscriptions; follower links an account for a user and signs in
 * with it; the page helpers open screens by route or intent. Each test then moves between screens
 * by taking the intent the current screen started, opening it, and handing the child's result back
 * by hand with backTo or receiveResult. Robolectric does not deliver that result on its own.
 * Server objects that the app may also change are read inside synchronized blocks on trading() or
 * on the Subscriptions instance.
 */
package com.solvator.componentfollowtraders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.widget.editText.SmsVerifyInputView;
import com.solvator.componentfollowtraders.ui.SubscribeCancelSmsActivity;
import com.solvator.componentfollowtraders.ui.mine.FollowOrderDetailActivity;
import com.solvator.componentfollowtraders.ui.mine.InvestorFollowDetailActivity;
import com.solvator.componentfollowtraders.ui.mine.MineFollowOrderFragment;
import com.solvator.componentfollowtraders.ui.mine.PushSubscribeDetailActivity;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.widget.bottomlayout.userBottomMenu.UserBottomMenu;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import android.widget.FrameLayout;
import org.robolectric.Robolectric;
import com.solvator.componentfollowtraders.ui.mine.details.TraderSubscribeDetailActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.AccountRiskSettingActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.EditTextInputActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.NewSetFollowActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.RiskSearchSymbolActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.SetFollowTimeActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.SetRiskControlActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.SetSymbolRiskControlActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.SymbolRiskControlActivity;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.basiclib.widget.timeview.SelectTimeView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import server.Accounts;
import server.ProgramTest;
import server.Subscriptions;
import server.Trading;

/** Subscribing to a trader, the follow's risk controls, managing and cancelling a subscription, and the orders followers copy. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SubscribeJobsTest extends ProgramTest {

    /** A trader's account that takes subscriptions at price (F-cash), with one closed order of its own. */
    static Trading.Account traderAccount(String nick, int price) {
        Accounts.User t = registered("", nick.toLowerCase() + System.nanoTime() + "@example.com", "Secret123");
        t.nickName = nick;
        // The account number is "9" followed by the user id, so user id 12 gets "912". The final
        // argument, 10000, is the balance the account is linked with.
        Trading.Account a = trading().link(t, 9, "Broker Nine", "https://broker.example/deposit", "9" + t.id, 10000);
        // The settings are changed in place on the object that traderSettings returns. Setting the
        // price and the "enabledSubscripte" switch here is what lets the subscribe page show a
        // price and accept a subscription.
        Trading.TraderSettings ts = trading().traderSettings(t.id, a.index);
        ts.price = price;
        ts.switches.put("enabledSubscripte", 1);
        // Opening an order and closing it right away gives the trader one closed order of its own,
        // so the account has a trading history.
        trading().close(a, trading().open(a, 0, "EURUSD", 1, 0, 0), 0);
        return a;
    }

    /** A follower signed in on an account of their own (index 1, their current one). */
    static Trading.Account follower() {
        // A fresh email per call means every test gets its own follower user, with no follows
        // carried over from other tests.
        return follower(registered("", "follower" + System.nanoTime() + "@example.com", "Secret123"));
    }

    /**
     * Links an account for an existing user, such as one registered with a mobile number, and
     * signs in with it. The balance of 1000 is the figure the risk page later shows as "1,000"
     * equity.
     */
    static Trading.Account follower(Accounts.User u) {
        u.nickName = "Follower";
        Trading.Account a = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "8" + u.id, 1000);
        // Signs in with the first account that the trade API lists for the user. The assertion on
        // the next line checks that this is the account just linked.
        UserManager.login(passwordLogin(u), HttpManager.getInstance().getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts().get(0));
        // Fails fast if the login did not take or chose another account, since every later screen
        // acts for the current account.
        assertTrue(signedIn(u) && UserManager.getAccountIndex() == a.index);
        return a;
    }

    /** The subscribe page of follower's account for trader, opened by its route as a trader's page would. */
    static AccountRiskSettingActivity subscribePage(Trading.Account trader, Trading.Account follower) {
        // The model carries both sides of the subscription, the trader's ids and account and the
        // follower's, just as a trader's page would pass them. setAccount and setBrokerId repeat
        // the follower's values.
        SubscribeModel m = new SubscribeModel();
        m.setTraderNickName(accounts().byId(trader.userId).nickName);
        m.setTraderUserId(trader.userId);
        m.setTraderAccountIndex(trader.index);
        m.setTraderAccount(trader.mt4Account);
        m.setTraderBrokerId(trader.brokerId);
        m.setFollowerAccountIndex(follower.index);
        m.setFollowerAccount(follower.mt4Account);
        m.setFollowerBrokerName(trading().broker(follower.brokerId).name);
        m.setAccount(follower.mt4Account);
        m.setBrokerId(follower.brokerId);
        // Clears screens started earlier, so the nextScreen(null) below returns the intent of this
        // route and not one left over from a previous step.
        forgetStartedScreens();
        // Navigation uses the application context, so the started intent is read with
        // nextScreen(null), not from an activity.
        ARouter.getInstance().build("/followtraders/account_risk_setting").withParcelable("subscribeModel", m).navigation(app());
        Intent route = nextScreen(null);
        // Checks that the route resolves to the subscribe screen before opening it, so a wrong
        // route fails here and not with a confusing cast.
        assertEquals(AccountRiskSettingActivity.class.getName(), screenOf(route));
        return open(route);
    }

    /** The next screen of type a started, passing over others; null when none came. */
    static Intent nextScreen(Activity a, Class<?> type) {
        Intent i;
        // The loop has an empty body. Each pass takes the next started intent and stops either at
        // null or at the first intent whose component matches type. With started screens [web
        // page, risk page] and type set to the risk page, the web page is skipped and the risk
        // page is returned. The skipped intents are not returned by this call.
        while ((i = nextScreen(a)) != null && !type.getName().equals(screenOf(i))) {
        }
        return i;
    }

    /**
     * Casts without checking, so the id must belong to a TextView or subclass. Otherwise this
     * throws ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Follows a free trader from a first subscription through the risk agreement, then subscribes
     * in fixed-lot mode and checks the follow on the server.
     */
    @Test
    public void aFirstSubscriptionSetsItsRiskThenFollowsAFreeTraderInTheModeChosen() {
        Trading.Account trader = traderAccount("Alice", 0);
        Trading.Account follower = follower();
        AccountRiskSettingActivity page = subscribePage(trader, follower);
        // The price text is the assertion message, so a failure shows what the page displayed
        // instead of the free label.
        assertTrue(text(page, R.id.tv_price), until(() -> text(page, R.id.tv_price).contains(page.getString(R.string.followtraders_free))));

        // a first subscription opens its risk page, after the risk agreement is accepted
        Intent riskRoute = nextScreen(page);
        // A first subscription goes to the risk page before anything else, so the first screen
        // started from the subscribe page must be NewSetFollowActivity.
        assertEquals(NewSetFollowActivity.class.getName(), screenOf(riskRoute));
        NewSetFollowActivity risk = open(riskRoute);
        assertTrue(until(() -> shows(risk.getWindow().getDecorView(), risk.getString(R.string.next_step))));
        // The next-step text stands for accepting the risk agreement. The equity and limit fields
        // are filled only after it.
        clickText(risk, risk.getString(R.string.next_step));
        // "1,000" is the follower's linked balance of 1000 with thousands grouping.
        assertTrue(text(risk, R.id.tv_account_equity), until(() -> text(risk, R.id.tv_account_equity).contains("1,000")));
        type(risk, R.id.et_follow_position, "2");
        type(risk, R.id.et_max_follow_hands, "0.5");
        // the keyboard opens on a field: its underline takes the focused style, and closes again
        assertTrue(risk.findViewById(R.id.et_max_follow_hands).requestFocus());
        // Calls the keyboard callbacks directly with an 800-pixel height instead of showing a real
        // keyboard. The focus request above decides which field's underline takes the focused
        // style.
        risk.keyBoardShow(800);
        // The underline's layout height must equal the y4 dimension within 1 pixel.
        assertEquals(risk.getResources().getDimension(R.dimen.y4), risk.findViewById(R.id.view_line_three).getLayoutParams().height, 1);
        risk.keyBoardHide(800);
        click(risk, R.id.tv_next_step);
        assertTrue(until(risk::isFinishing));
        synchronized (trading()) {
            // The "2" typed into the follow-position field is stored as maxPositionLots 2.0 on the
            // follower's account guard, not on a follow, because no follow exists yet.
            assertEquals(2.0, trading().guard(follower).risk.get("maxPositionLots").getAsDouble(), 0);
        }
        // Hands the risk page's result back to the subscribe page with the risk route as the
        // request, so the subscribe page continues as if the risk step had returned.
        Shadows.shadowOf(page).receiveResult(riskRoute, Activity.RESULT_OK, Shadows.shadowOf(risk).getResultIntent());

        // fixed lots, 0.05 of them
        click(page, R.id.rb_gdss);
        type(page, R.id.et_value, "0.05");
        assertTrue(until(() -> page.findViewById(R.id.tv_next_step).isEnabled()));
        // Subscribe stands whole in the window (its bar stays below the scrolling settings), and a tap at its place subscribes
        View subscribe = page.findViewById(R.id.tv_next_step);
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect must report the button as visible, and its visible height must
        // equal its full height, so no part of the button is clipped off screen.
        assertTrue(subscribe.getGlobalVisibleRect(shown) && shown.height() == subscribe.getHeight());
        // A tap at the button's screen position goes through touch dispatch, unlike performClick.
        // It would land on another view if something covered the button.
        tapAt(page, subscribe);
        // One follow on the follower's current account means the subscription reached the server
        // once. The button's text is the message if it did not.
        assertTrue(text(page, R.id.tv_next_step), until(() -> trading().followsOf(follower.userId, follower.index).size() == 1));
        Trading.Follow f = trading().followsOf(follower.userId, follower.index).get(0);
        assertEquals(trader, f.trader);
        assertEquals(1, f.strategyType);
        assertEquals(0.05, f.followSetting, 1e-9);
        // the order confirmation page follows
        Intent confirm = nextScreen(page);
        // After subscribing, the page starts a web page for the order confirmation.
        assertEquals(NormalWebActivity.class.getName(), screenOf(confirm));

        // the success popup (nothing in the tree shows it) offers the follow guard next, as its caller would
        boolean[] guard = {false};
        // The popup is built and shown here directly with the trader's name and index and a value
        // of "30". Its listener records the guard choice in a one-element array, because the
        // anonymous class can only capture effectively final locals.
        new com.solvator.basiclib.widget.popupwindow.xpop.XPopup.Builder(page).asCustom(new com.solvator.componentfollowtraders.widget.SubscribitionSuccessPop(page)
                .setSubscribeInfo("Alice #" + trader.index, "30").setButtonClickListener(new com.solvator.componentfollowtraders.widget.SubscribitionSuccessPop.OnButtonClickListener() {
                    @Override
                    public void setFollowguardSettingClick() {
                        guard[0] = true;
                    }

                    @Override
                    public void setSkipNotSettingClick() {
                    }
                })).show();
        // A click on the set-guard text must be found in the popup and must reach
        // setFollowguardSettingClick. The skip callback does nothing in this test.
        assertTrue(clickInPopup(page, page.getString(R.string.subscription_success_set_guard)));
        assertTrue(guard[0]);
    }

    /**
     * Subscribes to a trader with a price of 100 from the follower's second account and checks
     * that only a pending subscription exists until payment.
     */
    @Test
    public void aPricedTraderFromAnotherOwnAccountWaitsForItsPaymentPageWhichLeavesItUnpaid() throws Exception {
        Trading.Account trader = traderAccount("Bob", 100);
        Trading.Account first = follower();
        // A second account for the same user, numbered "8000" followed by the user id, so user id
        // 5 gets "80005". This account is the one chosen on the page below.
        Trading.Account second = trading().link(accounts().byId(first.userId), 8, "Broker Eight", "https://broker.example/deposit", "8000" + first.userId, 5000);
        // Called before the page opens, with the order-confirmation URL the payment flow will use.
        published(47002001, "https://m.api-host.example/order-confirm", false);
        AccountRiskSettingActivity page = subscribePage(trader, first);
        assertTrue(until(() -> text(page, R.id.tv_price).startsWith("100")));

        // the subscription is made from the other account, in smart mode; the popup shows the accounts the page's own request brought
        java.lang.reflect.Field items = AccountRiskSettingActivity.class.getDeclaredField("accountItems");
        items.setAccessible(true);
        assertTrue(until(() -> {
            try {
                return ((java.util.List<?>) items.get(page)).size() == 2;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        click(page, R.id.tv_activity_set_follow_my_account);
        assertTrue(until(() -> shows(page.getWindow().getDecorView(), "Broker Eight")));
        clickText(page, "Broker Eight");
        // The account label changes to start with "#2", the second linked account's index.
        assertTrue(until(() -> text(page, R.id.tv_activity_set_follow_my_account).startsWith("#2")));
        // Smart mode, which the pending subscription below records as followType 3.
        click(page, R.id.rb_znbl);
        // Both isShown and isEnabled are required, since a click on a hidden or disabled button
        // would do nothing and the payment check would fail later.
        assertTrue(until(() -> page.findViewById(R.id.tv_next_step).isShown() && page.findViewById(R.id.tv_next_step).isEnabled()));
        click(page, R.id.tv_next_step);

        // the payment page opens with the price; nothing is paid, so no follow is made, the setting waits
        Intent pay = nextScreen(page, NormalWebActivity.class);
        assertNotNull(pay);
        // The trader's integer price of 100 appears in the URL as "Price=100.0". The URL is also
        // the assertion message.
        assertTrue(pay.getStringExtra("mUrl"), pay.getStringExtra("mUrl").contains("Price=100.0"));
        // The pending entry is keyed by the chosen second account and the trader. With nothing
        // paid, it stays pending.
        Subscriptions.Pending held = standIn().subscriptions.pending(second, trader);
        assertNotNull(held);
        assertEquals(3, held.followType);
        // No follow exists for the second account. The empty pending lookup for the first account
        // shows the switch of account took effect.
        assertTrue(trading().followsOf(first.userId, second.index).isEmpty());
        assertNull(standIn().subscriptions.pending(first, trader));
    }

    /** Saves the screen the way its title bar's save does, once it is enabled. */
    static void save(Activity a, int headerId) {
        // The title bar's subtitle view acts as its save button.
        TextView save = ((HeaderView) a.findViewById(headerId)).getSubTitle();
        // Save stays disabled until the screen accepts its input, so clicking before then would
        // save nothing.
        assertTrue(until(save::isEnabled));
        save.performClick();
    }

    /** The screen a started for its result, opened; its result is handed back to a once it finishes. */
    static <T extends Activity> T child(Activity a, Class<T> type) {
        // Fails with the expected screen's simple name when no screen of that type was started,
        // rather than passing null into open.
        Intent i = nextScreen(a, type);
        assertNotNull(type.getSimpleName(), i);
        return open(i);
    }

    /**
     * Waits for the child to finish, then delivers the child's result code and data to the parent.
     * The child's own intent stands as the request intent, since the parent's request code is not
     * tracked here.
     */
    static void backTo(Activity parent, Activity child) {
        assertTrue(until(child::isFinishing));
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
    }

    /**
     * Sets max lots, a reversed fixed-lot rule for one symbol, and a stopped hour on an existing
     * follow, and checks that the trader's next orders are copied within them.
     */
    @Test
    public void aFollowsRiskControlsLimitItsLotsSymbolsAndHoursAndItsCopiesKeepThem() {
        Trading.Account trader = traderAccount("Carol", 0);
        Trading.Account follower = follower();
        // Creates the subscription directly on the server, so the test starts from an existing
        // follow without going through the subscribe page.
        Subscriptions.Subscription sub = standIn().subscriptions.subscribe(trading(), follower, trader, 2, 2, 1, 0);
        // the dialog that offers to set the follow's risk controls (nothing in the tree shows it) opens their page, as its caller would
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        com.solvator.componentfollowtraders.widget.SetRiskControlDialog ask = new com.solvator.componentfollowtraders.widget.SetRiskControlDialog(host);
        ask.setListener(v -> SetRiskControlActivity.startWithUserId(host, trader.userId, trader.index));
        ask.show();
        ask.findViewById(R.id.btn_select).performClick();
        // The select button both starts the risk page through the listener and dismisses the
        // dialog.
        assertTrue(!ask.isShowing());
        SetRiskControlActivity page = child(host, SetRiskControlActivity.class);
        String noLimit = page.getString(R.string.not_limit);
        // The no-limit label appearing shows the risk page has loaded the follow's settings, which
        // start with no limits.
        assertTrue(until(() -> shows(page.getWindow().getDecorView(), noLimit)));

        // at most 0.5 lots a copy
        click(page, R.id.maxHand);
        EditTextInputActivity lots = child(page, EditTextInputActivity.class);
        type(lots, R.id.et_input, "0.5");
        save(lots, R.id.title_bar);
        // Returns the value screen's result to the risk page, which then saves the limit. The read
        // below checks the server copy.
        backTo(page, lots);
        synchronized (trading()) {
            assertEquals(0.5, sub.follow.risk.get("maxPositionLots").getAsDouble(), 1e-6);
        }

        // EURUSD found by search, copied at a fixed 0.3 lots the other way round
        click(page, R.id.symbolSetting);
        SymbolRiskControlActivity symbols = child(page, SymbolRiskControlActivity.class);
        ((HeaderView) symbols.findViewById(R.id.header_view)).getSubTitle().performClick();
        RiskSearchSymbolActivity search = child(symbols, RiskSearchSymbolActivity.class);
        type(search, R.id.search_editT, "eur");
        RecyclerView found = search.findViewById(R.id.result_recyclerV);
        // The query "eur" must narrow the results to exactly one row, EURUSD, so row 0 below is
        // that symbol.
        assertTrue(until(() -> found.getAdapter().getItemCount() == 1));
        row(found, 0).itemView.performClick();
        SetSymbolRiskControlActivity symbol = child(search, SetSymbolRiskControlActivity.class);
        click(symbol, R.id.bottom_layout);
        ((EditTextWithControl) symbol.findViewById(R.id.edit_text_with_control)).setValue("0.3");
        ((com.solvator.basiclib.widget.itemview.TableViewSwitchItem) symbol.findViewById(R.id.switch_item)).getSwitch().performClick();
        save(symbol, R.id.header_view);
        // Saving closes the symbol screen. Its result is not handed back because the test reads
        // the server directly.
        assertTrue(until(symbol::isFinishing));
        synchronized (trading()) {
            assertEquals("Reverse", sub.follow.risk.getAsJsonArray("symbolList").get(0).getAsJsonObject().get("direction").getAsString());
        }

        // no copies on Sunday at 0:00
        click(page, R.id.stop_time);
        SetFollowTimeActivity hours = child(page, SetFollowTimeActivity.class);
        // The grid is found only once it has a nonzero width, so the touch below lands on a
        // laid-out view.
        assertTrue(until(() -> first(hours.getWindow().getDecorView()) != null));
        SelectTimeView grid = first(hours.getWindow().getDecorView());
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN and ACTION_UP at the same time and at pixel (1,1) make a tap on the grid's
        // first cell, which the test marks as Sunday at 0:00.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        save(hours, R.id.header_view);
        // The stopped hour is saved as one entry in stopFollowPeriods. The lock is taken inside
        // the condition on each check.
        assertTrue(until(() -> { synchronized (trading()) { return sub.follow.risk.has("stopFollowPeriods") && sub.follow.risk.getAsJsonArray("stopFollowPeriods").size() == 1; } }));

        // the trader's next orders: EURUSD copied reversed at 0.3 lots, another symbol at the 0.5 lot limit
        List<Subscriptions.Copy> eur = standIn().subscriptions.copies(trading(), trading().open(trader, 0, "EURUSD", 2, 0, 0));
        List<Subscriptions.Copy> gbp = standIn().subscriptions.copies(trading(), trading().open(trader, 0, "GBPUSD", 2, 0, 0));
        // The trader opened with cmd 0 and the copy has cmd 1, which is the Reverse direction
        // applied to EURUSD.
        assertEquals(1, eur.get(0).cmd);
        assertEquals(0.3, eur.get(0).lots, 1e-9);
        // GBPUSD has no symbol rule, so its copy takes the 0.5 lot cap set on the max-lots screen.
        assertEquals(0.5, gbp.get(0).lots, 1e-9);
    }

    /** The follower's page of a follow (nothing in the tree starts it), with the follow's risk settings loaded. */
    static InvestorFollowDetailActivity followPage(Trading.Account trader, Trading.Account follower) {
        // The model carries the trader's ids and nickname. The extras add a flag of true and the
        // trader's and follower's account indexes.
        FollowModel follow = new FollowModel();
        follow.setTraderUserId(trader.userId);
        follow.setAccountCurrentIndex(trader.index);
        follow.setNickName(accounts().byId(trader.userId).nickName);
        InvestorFollowDetailActivity page = open(new Intent(app(), InvestorFollowDetailActivity.class).putExtra("CONTENT_PARAMETER", follow)
                .putExtra("CONTENT_PARAMETER_2", true).putExtra("CONTENT_PARAMETER_3", trader.index).putExtra("CONTENT_PARAMETER_4", follower.index));
        // The risk row gets a tag once the follow's risk settings have loaded. Clicking it before
        // then would start nothing.
        assertTrue(until(() -> page.findViewById(R.id.risk_set).getTag() != null));
        return page;
    }

    /**
     * Checks the back arrow and save of the value screen used for max orders.
     */
    @Test
    public void theMaxOrdersScreenClosesAtItsBackArrowAndSavesTheValueTypedAtItsSave() {
        Trading.Account trader = traderAccount("Gina", 0);
        Trading.Account follower = follower();
        Subscriptions.Subscription sub = standIn().subscriptions.subscribe(trading(), follower, trader, 2, 2, 1, 0);
        InvestorFollowDetailActivity investor = followPage(trader, follower);
        click(investor, R.id.risk_set);
        SetRiskControlActivity page = child(investor, SetRiskControlActivity.class);

        // the title bar spans the value screen, and a touch at its back arrow (its first child) closes it
        click(page, R.id.maxOrder);
        EditTextInputActivity left = child(page, EditTextInputActivity.class);
        HeaderView bar = left.findViewById(R.id.title_bar);
        // The title bar must be as wide as the window, so its first child, the back arrow, sits at
        // the left edge where the tap goes.
        assertEquals(left.getWindow().getDecorView().getWidth(), bar.getWidth());
        tapAt(left, bar.getChildAt(0));
        // Checked without waiting: the back tap finishes the screen at once.
        assertTrue(left.isFinishing());

        // a touch at Save saves the number typed: on the server, and in the risk screen's row
        click(page, R.id.maxOrder);
        EditTextInputActivity orders = child(page, EditTextInputActivity.class);
        // With "3" typed, save is already enabled, as asserted below, unlike the save helper,
        // which waits.
        type(orders, R.id.et_input, "3");
        TextView save = ((HeaderView) orders.findViewById(R.id.title_bar)).getSubTitle();
        assertTrue(save.isEnabled());
        tapAt(orders, save);
        backTo(page, orders);
        synchronized (trading()) {
            assertEquals(3, sub.follow.risk.get("maxPositionOrders").getAsDouble(), 1e-6);
        }
        // The risk screen's row shows the saved value followed by a space and the order unit, here
        // "3 " and the unit string.
        assertTrue(shows(page.findViewById(R.id.maxOrder), "3 " + page.getString(R.string.order_unti)));
    }

    /** A third decimal typed into max lots is refused: the field keeps the lots it had, not the account's own limit. */
    @Test
    public void theMaxLotsScreenRefusesAThirdDecimalAndKeepsTheLotsItHad() {
        Trading.Account trader = traderAccount("Hana", 0);
        Trading.Account follower = follower();
        Subscriptions.Subscription sub = standIn().subscriptions.subscribe(trading(), follower, trader, 2, 2, 1, 0);
        // The follow's own cap of 0.5 differs from the account guard's 5. The field showing "0.5"
        // therefore proves which of the two it was filled from.
        synchronized (trading()) {
            sub.follow.risk.addProperty("maxPositionLots", 0.5);
            trading().guard(follower).risk.addProperty("maxPositionLots", 5);
        }
        InvestorFollowDetailActivity investor = followPage(trader, follower);
        click(investor, R.id.risk_set);
        SetRiskControlActivity page = child(investor, SetRiskControlActivity.class);
        click(page, R.id.maxHand);
        EditTextInputActivity lots = child(page, EditTextInputActivity.class);
        type(lots, R.id.et_input, "0.555");
        // "0.555" would need three decimals, so the field rejects the typing and keeps the
        // preloaded "0.5".
        assertEquals("0.5", text(lots, R.id.et_input));
    }

    /** The follow page's bottom bar, given the trader's profile again as a refresh would and then as a plain user's: one bar each time, the user's without the follow button. */
    @Test
    public void theFollowPagesBottomBarGivenAProfileAgainShowsOneBar() {
        Trading.Account trader = traderAccount("Iris", 0);
        Trading.Account follower = follower();
        standIn().subscriptions.subscribe(trading(), follower, trader, 2, 2, 1, 0);
        // followPage loads the follow first, so the bottom bar already holds the follow button
        // when the test starts.
        UserBottomMenu menu = followPage(trader, follower).findViewById(R.id.user_bottom_menu);
        assertTrue(until(() -> menu.findViewById(R.id.follow_edit_button) != null));
        UserModel user = new UserModel();
        user.setId(trader.userId);
        user.setUserType(1);
        // Gives the trader's profile again with user type 1. The bar must still have one child,
        // not a second bar added beside the first.
        menu.setUserModel(user, true);
        assertEquals(1, menu.getChildCount());
        user.setUserType(0);
        // User type 0 keeps one bar but drops the follow edit button.
        menu.setUserModel(user, true);
        assertEquals(1, menu.getChildCount());
        assertNull(menu.findViewById(R.id.follow_edit_button));
    }

    /** A guest's risk page, opened by a trader's ids, loads nothing: a tap at a limit's row opens nothing and the page stays. */
    @Test
    public void aGuestsTapAtARiskLimitOpensNothing() {
        Trading.Account trader = traderAccount("Hana", 0);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Started with the trader's ids directly, the same way the dialog's listener does.
        SetRiskControlActivity.startWithUserId(host, trader.userId, trader.index);
        SetRiskControlActivity page = child(host, SetRiskControlActivity.class);
        click(page, R.id.maxOrder);
        // Robolectric records no started activity, so the tap at the max-orders row opened
        // nothing.
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
        assertTrue(!page.isFinishing());
    }

    /** The first hour grid under v. */
    static SelectTimeView first(View v) {
        // A grid with zero width is passed over, so an unlaid grid is never returned for touch
        // input.
        if (v instanceof SelectTimeView && v.getWidth() > 0) {
            return (SelectTimeView) v;
        }
        // Depth-first in child order. The instanceof test in the loop condition makes the loop run
        // zero times for views that are not groups, which then fall through to null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            SelectTimeView found = first(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The detail page of a subscription of the signed-in follower, opened by its route. */
    static TraderSubscribeDetailActivity detail(Subscriptions.Subscription sub) {
        Trading.Account trader = sub.follow.trader, follower = sub.follow.follower;
        // Clears earlier started screens so the detail intent found below belongs to this call.
        forgetStartedScreens();
        // Passes the follow's subId, both user ids, both account indexes, 0, "isfollow" and both
        // broker ids, in the order openFollowDetail takes them.
        ActivityRouterHelper.openFollowDetail(app(), sub.follow.subId, trader.userId, trader.index, follower.index, 0, "isfollow",
                follower.brokerId, trader.brokerId);
        return open(nextScreen(null, TraderSubscribeDetailActivity.class));
    }

    /**
     * Refunds a paid subscription from its detail page, then cancels a free one through the SMS
     * code screen.
     */
    @Test
    public void aPaidSubscriptionIsRefundedToFcashAndAFreeOneIsCancelledWithAnSmsCode() {
        // Registers by mobile with no email. The number is "1391234" followed by four digits taken
        // from nanoTime modulo 10000 and zero-padded. A remainder of 42 gives "13912340042", and
        // 5678 gives "13912345678". The code for this mobile is read back later.
        Accounts.User u = registered("1391234" + String.format("%04d", (int) (System.nanoTime() % 10000)), "", "Secret123");
        Trading.Account follower = follower(u);
        Subscriptions subs = standIn().subscriptions;
        Subscriptions.Subscription paid = subs.subscribe(trading(), follower, traderAccount("Dave", 100), 1, 0.1, 1, 100);
        // Marking the subscription paid on the server is what makes its detail page offer a
        // refund.
        paid.paid = true;
        Subscriptions.Subscription free = subs.subscribe(trading(), follower, traderAccount("Erin", 0), 3, 0, 1, 0);

        // a paid subscription in its first days is refunded from its detail page
        TraderSubscribeDetailActivity page = detail(paid);
        assertTrue(until(() -> "Refund".equals(text(page, R.id.action_button))));
        click(page, R.id.action_button);
        // Both the refunded flag and an F-cash entry for the user must appear, and both are read
        // under the Subscriptions lock.
        assertTrue(until(() -> { synchronized (subs) { return paid.refunded && subs.fcash.containsKey(u.id); } }));
        // The whole price of 100 given to the paid subscription is credited as F-cash.
        assertEquals(100, subs.fcash.get(u.id), 1e-9);
        // Either the footer hides or its button no longer reads "Refund", since the page may show
        // either once the refund is made.
        assertTrue(until(() -> !page.findViewById(R.id.footer_layout).isShown() || !"Refund".equals(text(page, R.id.action_button))));

        // a free one is cancelled once the code sent to the user's mobile is entered
        TraderSubscribeDetailActivity freePage = detail(free);
        assertTrue(until(() -> "Cancel subscription".equals(text(freePage, R.id.tv_second_btn))));
        click(freePage, R.id.tv_second_btn);
        // Cancelling asks for confirmation in a popup before the SMS screen starts.
        assertTrue(clickInPopup(freePage, freePage.getString(R.string.sure)));
        SubscribeCancelSmsActivity sms = child(freePage, SubscribeCancelSmsActivity.class);
        // The SMS screen requests a code for the user's mobile. The test waits until the server
        // holds that code and then types it.
        assertTrue(until(() -> accounts().codeFor(u.mobile) != null));
        ((SmsVerifyInputView) sms.findViewById(R.id.input_view)).setInputString(accounts().codeFor(u.mobile));
        click(sms, R.id.tv_confirm);
        // cancelledAt set to a nonzero value marks the server-side cancel.
        assertTrue(until(() -> free.cancelledAt != 0));
        backTo(freePage, sms);
        assertTrue(until(() -> "Subscribe again".equals(text(freePage, R.id.action_button))));
        // Both follows stay listed on the follower's account after cancelling, but the free one is
        // no longer active.
        assertTrue(trading().followsOf(u.id, follower.index).size() == 2 && !free.active());

        // the pushed subscription detail (nothing in the tree starts it) opens by its route
        forgetStartedScreens();
        ARouter.getInstance().build("/followtraders/push_subscribe_detail_activity").navigation(app());
        // The route is started with the application context, so its intent is found with
        // nextScreen(null, ...).
        PushSubscribeDetailActivity pushed = open(nextScreen(null, PushSubscribeDetailActivity.class));
        assertTrue(pushed.findViewById(R.id.recyclerView).isShown());
    }

    /** A screen that holds one fragment, as the screen that shows the user's order lists would. */
    public static class Host extends BaseActivity<BasePresenter> {
        @Override
        protected Object getContentViewOrResId() {
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            return content;
        }

        @Override
        public BasePresenter createPresenter() {
            // The presenter is null, so Host must not be used for anything that needs one.
            return null;
        }

        @Override
        protected boolean useEventBus() {
            return false;
        }
    }

    /**
     * Lists a trader's orders with the copies they drew, then views the same follow from the
     * follower's side.
     */
    @Test
    public void aTradersOrdersListTheirCopiesAndAFollowerSeesTheFollowAndItsRiskLimits() {
        // Fiona's account copies the account that follower() signs in with. Here the signed-in
        // user is the trader.
        Accounts.User f = registered("", "fiona" + System.nanoTime() + "@example.com", "Secret123");
        f.nickName = "Fiona";
        Trading.Account copier = trading().link(f, 7, "Broker Seven", "https://broker.example/deposit", "7" + f.id, 2000);
        Trading.Account mine = follower();
        // copier is the follower and mine the trader. Its 0.2 is the value the order row below
        // shows as "0.20".
        Subscriptions.Subscription sub = standIn().subscriptions.subscribe(trading(), copier, mine, 1, 0.2, 1, 0);
        Trading.Order order = trading().open(mine, 0, "EURUSD", 1, 0, 0);

        // the trader's holding orders: the order, copied by one follower with 0.2 lots
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow adds the fragment at once, so its views exist before the checks below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new MineFollowOrderFragment()).commitNow();
        XRecyclerViewWithLoadingEx[] list = new XRecyclerViewWithLoadingEx[1];
        // The list is looked up on each check until it exists and holds two items. The order's row
        // is the one at position 1.
        assertTrue(until(() -> (list[0] = host.findViewById(R.id.listview)) != null
                && list[0].getRecyclerView().getAdapter().getItemCount() == 2));
        View row = row(list[0].getRecyclerView(), 1).itemView;
        // One follower copied the order, shown as "1 " followed by the person unit.
        assertEquals("1 " + host.getString(R.string.person), ((TextView) row.findViewById(R.id.ticket_value)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.broker_hands_value)).getText().toString().startsWith("0.20"));

        // its detail lists the copy under the follower's name
        row.performClick();
        FollowOrderDetailActivity detail = open(nextScreen(host, FollowOrderDetailActivity.class));
        // The detail title ends with the order's trade id.
        assertTrue(text(detail, R.id.tv_title).endsWith(String.valueOf(order.tradeId)));
        XRecyclerViewWithLoadingEx copies = detail.findViewById(R.id.listview);
        assertTrue(until(() -> copies.getRecyclerView().getAdapter().getItemCount() == 1));
        assertEquals("Fiona", ((TextView) row(copies.getRecyclerView(), 0).itemView.findViewById(R.id.nickname)).getText().toString());

        // the follower's page of the follow (nothing in the tree starts it): its limits, and its risk page
        sub.follow.risk.addProperty("maxPositionLots", 1.5);
        // Signs in as the copier, so the follow page is seen by the follower and not by the
        // trader.
        UserManager.login(passwordLogin(f), HttpManager.getInstance().getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts().get(0));
        FollowModel follow = new FollowModel();
        follow.setTraderUserId(mine.userId);
        follow.setAccountCurrentIndex(mine.index);
        follow.setNickName(accounts().byId(mine.userId).nickName);
        follow.setStrategyType(1);
        follow.setFollowSetting("0.2");
        follow.setDirection(1);
        InvestorFollowDetailActivity investor = open(new Intent(app(), InvestorFollowDetailActivity.class).putExtra("CONTENT_PARAMETER", follow)
                .putExtra("CONTENT_PARAMETER_2", true).putExtra("CONTENT_PARAMETER_3", mine.index).putExtra("CONTENT_PARAMETER_4", copier.index));
        // The max-lots limit appears as "1.5" joined to the lots unit with no space.
        assertTrue(until(() -> shows(investor.getWindow().getDecorView(), "1.5" + investor.getString(R.string.bzs))));
        click(investor, R.id.risk_set);
        assertNotNull(nextScreen(investor, SetRiskControlActivity.class));
    }
}
