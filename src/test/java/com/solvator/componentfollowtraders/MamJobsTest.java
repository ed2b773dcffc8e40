package com.solvator.componentfollowtraders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.componentfollowtraders.presenter.MAMWebPresenter;
import com.solvator.componentfollowtraders.ui.PayWebActivity;
import com.solvator.componentfollowtraders.ui.mam.InvestmentActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMPushDialogActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMStatusDialogActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMWebActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMWebFragment;
import com.solvator.componentfollowtraders.ui.mam.MPFollowerTradingTopView;
import com.solvator.componentfollowtraders.ui.mam.MamHistoryOrderActivity;
import com.solvator.componentfollowtraders.ui.mam.MamProfitChartActivity;
import com.solvator.componentfollowtraders.ui.mam.MamShareActivity;
import com.solvator.componentfollowtraders.ui.mam.SignActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ImproveInfomationActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountRiskWebFragment;
import com.solvator.componentservice.followTradersServices.FollowTradersServicesDelegate;

import org.junit.Test;
import org.robolectric.Shadows;

import server.Accounts;
import server.Trading;

/** MAM products (detail, charts, history, status, signing, investing) and their share card; the pay, improve-info and account-risk pages. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MamJobsTest extends JobSupport {

    /** The signed-in trader's account, with two closed orders, on which a MAM product is published. */
    private static long product(Accounts.User[] user) {
        // Signs a user in; the account list model copied from UserManager gets user type 1 and is
        // stored back, so screens opened afterwards read that type.
        Accounts.User u = signedIn();
        AccountListModel m = UserManager.getUserCopy().getAccountListModel();
        m.setUserType(1);
        UserManager.updateAccountInfo(m);
        // The user goes back through the one-element array because the return value is taken by
        // the product id.
        user[0] = u;
        // Account number 1 of the signed-in user; the later tests' member ids end in "_1" for the
        // same reason.
        Trading.Account a = trading().account(u.id, 1);
        // Two orders are opened and closed at once, 1 lot of EURUSD on side 0 and 2 lots of GBPUSD
        // on side 1. The detail chart later plots them as its two points.
        trading().close(a, trading().open(a, 0, "EURUSD", 1, 0, 0), 0);
        trading().close(a, trading().open(a, 1, "GBPUSD", 2, 0, 0), 0);
        // The id returned here is the one the router, the share page and the web URLs are given.
        return trading().publishMam(a);
    }

    /** The next screen of type a (or the app) started, passing over others; null when none came. */
    private static Intent next(Activity a, Class<?> type) {
        // Each started intent is taken from the queue in turn, and those of another class are
        // dropped for good. For example, with started screens [X, MAMActivity] the first call
        // drops X and returns MAMActivity's intent. When the queue runs dry the loop stops on
        // null, which callers see as "no such screen".
        Intent i;
        while ((i = nextScreen(a)) != null && !type.getName().equals(screenOf(i))) {
        }
        return i;
    }

    private static int entries(LineChart chart) {
        // A chart with no data yet counts as 0 rather than throwing, so until can keep polling;
        // otherwise only the first data set's entries are counted.
        return chart.getData() == null ? 0 : chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    /**
     * The product id is narrowed to int for the router, and the trader's user id goes with it so
     * the page shows the trader's own view.
     */
    @Test
    public void aMamProductShowsItsDetailChartsHistoryAndStatusWhereItsTraderAppliesForIt() {
        Accounts.User[] u = new Accounts.User[1];
        long id = product(u);
        // An order still open on the product's own MAM account: the detail's order count and lots
        // ("1 orders", "0.3 lots") come from it. The chart's points come from the two closed
        // orders of product().
        trading().open(trading().mamAccount(id), 0, "EURUSD", 0.3, 0, 0);
        ActivityRouterHelper.toHistoryProductDetail(app(), (int) id, "Trading", true, u[0].id);
        // A null activity asks for screens started from the app context, as the router here was
        // given app().
        MAMActivity page = open(next(null, MAMActivity.class));

        // the product's detail and its equity after each closed order
        MAMWebFragment detail = null;
        // The loop keeps the last MAMWebFragment among the page's fragments. If there is none,
        // detail stays null and the next line throws.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            detail = f instanceof MAMWebFragment ? (MAMWebFragment) f : detail;
        }
        View root = detail.getView();
        // The top view fills in asynchronously, so its product info is polled before its name is
        // read.
        assertTrue(until(() -> ((MPFollowerTradingTopView) root.findViewById(R.id.mam_info_view)).getMamProductInfo() != null));
        assertEquals("MAM #" + id, ((MPFollowerTradingTopView) root.findViewById(R.id.mam_info_view)).getMamProductInfo().getName());
        assertTrue(shows(root.findViewById(R.id.tv_take_order), "1 orders") && shows(root.findViewById(R.id.tv_take_hander), "0.3 lots"));
        // Two entries means one equity point after each of the two closed orders.
        assertTrue(until(() -> entries(root.findViewById(R.id.lchart)) == 2));

        // the page's calls: its profit charts, and its history
        MAMWebPresenter bridge = detail.getMPresenter();
        // The JSON stands for what the web page would post: the product id as a string, with its
        // name and status.
        bridge.goMyProductChart("{\"ChartObj\":{\"ID\":\"" + id + "\",\"Name\":\"MAM\",\"Status\":\"Trading\"}}");
        MamProfitChartActivity charts = open(next(page, MamProfitChartActivity.class));
        // The profit chart page's single-product chart is expected to hold one point.
        assertTrue(until(() -> entries(charts.findViewById(R.id.one_product_view)) == 1));
        // Unlike the chart call, the history call takes the id as a JSON number inside proDetail.
        bridge.goHistoryListPage("{\"proDetail\":{\"id\":" + id + ",\"status\":\"Trading\",\"followerCount\":0}}");
        assertNotNull(open(next(page, MamHistoryOrderActivity.class)));

        // the state page applies for this product (not product 0)
        click(page, R.id.mam_right_state);
        // The state dialog is opened by the page's right-hand state button and must offer the
        // second apply button.
        MAMStatusDialogActivity state = open(next(page, MAMStatusDialogActivity.class));
        assertTrue(state.findViewById(R.id.mam_status_second_apply_button).isShown());
        click(state, R.id.mam_status_second_apply_button);
        // Applying starts MAMActivity again. Its productId extra must equal this product's id; the
        // 0 default means a missing extra fails too.
        Intent apply = next(state, MAMActivity.class);
        assertEquals(id, apply.getLongExtra("productId", 0));
    }

    /** The signature is drawn on the pad and Submit below it is touched, at the window's own size. */
    @Test
    public void aMamPageSignsWithTheSignatureDrawnAndReachesInvestmentAndPushPages() {
        // The sign test starts from a product, so the investment page URL can carry a real id.
        Accounts.User[] u = new Accounts.User[1];
        long id = product(u);
        // The web activity is reached by its router path, with the page URL passed as the mUrl
        // string.
        ARouter.getInstance().build("/followtraders/mamWebActivity").withString("mUrl", "https://m.api-host.example/product/invest?id=" + id).navigation(app());
        MAMWebActivity web = open(next(null, MAMWebActivity.class));

        // the page asks for a signature: the one drawn is handed back to it
        MAMWebPresenter bridge = web.getMPresenter();
        // "signed" is the JavaScript callback name later searched for in the script the page
        // evaluates; "failed" would be the reject callback.
        bridge.userSignaturePanel("{\"resolveName\":\"signed\",\"rejectName\":\"failed\"}");
        // The route intent is kept because it must be passed back as the request when the sign
        // screen's result is delivered.
        Intent signRoute = next(web, SignActivity.class);
        SignActivity sign = open(signRoute);
        // The pad's position in the window is needed because touches sent to the decor view use
        // window coordinates.
        int[] pad = new int[2];
        sign.findViewById(R.id.signature_view).getLocationInWindow(pad);
        // Sending the touches to the decor view makes them go through normal hit-testing, so they
        // reach the pad by position as a finger's would.
        View window = sign.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // One stroke, ten milliseconds per step: down at (+10,+10), move to (+80,+40), up at
        // (+120,+60) from the pad's top-left, all inside the pad when it is at least 120 by 60
        // pixels.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pad[0] + 10, pad[1] + 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, pad[0] + 80, pad[1] + 40, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, pad[0] + 120, pad[1] + 60, 0));
        // tapAt touches where Submit is laid out, so the test waits until it is shown.
        assertTrue(until(() -> sign.findViewById(R.id.submit_button).isShown()));
        tapAt(sign, sign.findViewById(R.id.submit_button));
        // Robolectric does not pass results between activities, so the sign screen's result intent
        // is handed to the web page as the answer to signRoute.
        Shadows.shadowOf(web).receiveResult(signRoute, Activity.RESULT_OK, Shadows.shadowOf(sign).getResultIntent());
        WebView view = web.findViewById(R.id.normal_web_view);
        // String.valueOf turns a not-yet-evaluated null script into "null", so until keeps polling
        // instead of throwing.
        assertTrue(until(() -> String.valueOf(Shadows.shadowOf(view).getLastEvaluatedJavascript()).contains("signed")));


        // investing lists the products on its own page; a pushed product result shows and closes
        forgetStartedScreens();
        // The started screens were cleared just before, so next(null, ...) finds the delegate's
        // InvestmentActivity and not an earlier intent.
        FollowTradersServicesDelegate.getInstance().toStartMamProductActivity(app());
        assertNotNull(open(next(null, InvestmentActivity.class)));
        // The push dialog activity is opened straight from an intent, and its not-success dialog
        // is shown by the test with the product's name.
        MAMPushDialogActivity pushed = open(new Intent(app(), MAMPushDialogActivity.class));
        pushed.showNotSuccessDialog("MAM #" + id);
        click(pushed, R.id.mam_push_not_success_confirm);
        // The dialog's confirm button must finish the activity.
        assertTrue(pushed.isFinishing());
    }

    /** The share card, its QR code drawn at a square size, is posted to the user's blog. */
    @Test
    public void aProductsShareCardIsPostedToTheUsersBlog() {
        // The share test needs only the product and its user; the share page is reached by router
        // with the product id as a long.
        Accounts.User[] u = new Accounts.User[1];
        long id = product(u);
        forgetStartedScreens();
        ARouter.getInstance().build("/followtraders/share").withLong("productId", id).navigation(app());
        MamShareActivity share = open(next(null, MamShareActivity.class));
        // On failure the message shows how many entries the chart reached. One point is expected,
        // read once the data has loaded.
        assertTrue("chart entries " + entries(share.findViewById(R.id.line_chart)), until(() -> entries(share.findViewById(R.id.line_chart)) == 1));
        android.widget.ImageView qr = share.findViewById(R.id.image_rcode);
        // The QR code must be drawn, square and more than 72 pixels wide.
        assertTrue(qr.getDrawable() != null && qr.getWidth() == qr.getHeight() && qr.getWidth() > 72);
        share.findViewById(R.id.button).performClick();
        assertTrue(until(() -> standIn().social.postsOf(u[0].id).size() == 1));
        assertEquals(1, standIn().social.postsOf(u[0].id).get(0).files.size());
        assertTrue(until(share::isFinishing));
    }

    @Test
    public void thePayImproveInfoAndAccountRiskPagesLoadTheirPagesWithTheirBridges() {
        // The Host activity from SubscribeJobsTest stands as the caller, since openPayWeb takes an
        // activity and a request code, here 7.
        Accounts.User u = signedIn();
        Activity host = org.robolectric.Robolectric.buildActivity(SubscribeJobsTest.Host.class).setup().get();

        // the pay page loads the url it was given; its "back to my follows" code closes it so
        String url = "https://m.api-host.example/pay?order=1";
        // The pay page is opened for a result with request code 7.
        PayWebActivity.Companion.openPayWeb(url, host, 7);
        PayWebActivity pay = open(next(host, PayWebActivity.class));
        WebView payView = pay.findViewById(R.id.pay_web_view);
        // The web view must have loaded exactly the URL handed to openPayWeb.
        assertEquals(url, Shadows.shadowOf(payView).getLastLoadedUrl());
        // A bridge call with this code and empty params must finish the page with result code
        // 1002.
        pay.getMPresenter().callNative("{\"code\":400002,\"params\":{},\"resolveName\":\"ok\",\"rejectName\":\"no\"}");
        assertTrue(until(pay::isFinishing));
        assertEquals(1002, Shadows.shadowOf(pay).getResultCode());

        // improving the account's information: its form in a popup; closing the popup closes the page
        forgetStartedScreens();
        ARouter.getInstance().build("/followtraders/improve_infomation_activity").withString("url", "https://m.api-host.example/improve").navigation(app());
        ImproveInfomationActivity improve = open(next(null, ImproveInfomationActivity.class));
        // The improve-info form lives in an ImproveInfomationFragment popup, so the test waits
        // until that fragment is among the activity's fragments.
        assertTrue(until(() -> improve.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.solvator.componentfollowtraders.ui.traderDetail.fragment.ImproveInfomationFragment)));
        // Backing out of the popup must finish the whole page too.
        improve.onBackPressed();
        assertTrue(until(improve::isFinishing));

        // the account risk page (the risk agreement of the subscribe pages) loads the wallet page with the page bridge
        published(UrlManager.Url.WALLET, "https://hybrid.api-host.example/wallet", false);
        AccountRiskWebFragment risk = (AccountRiskWebFragment) FollowTradersServicesDelegate.getInstance().getAccountRiskWebFragment();
        ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().beginTransaction().add(android.R.id.custom, risk).commitNow();
        // The fragment's root view is the WebView itself.
        WebView riskView = (WebView) risk.getView();
        // startsWith lets the loaded URL carry query parameters after the published address.
        assertTrue(until(() -> String.valueOf(Shadows.shadowOf(riskView).getLastLoadedUrl()).startsWith("https://hybrid.api-host.example/wallet")));
        // The page bridge must be registered on the web view under the name "__fm_native__".
        assertNotNull(Shadows.shadowOf(riskView).getJavascriptInterface("__fm_native__"));
    }

    /** The pay page's load fails (no network): the failure view's retry loads the page's url again. */
    @Test
    public void thePayPagesRetryLoadsItsUrlAgain() {
        // The retry test uses its own order URL, so the URL loaded again can only come from this
        // page.
        signedIn();
        Activity host = org.robolectric.Robolectric.buildActivity(SubscribeJobsTest.Host.class).setup().get();
        String url = "https://m.api-host.example/pay?order=2";
        PayWebActivity.Companion.openPayWeb(url, host, 7);
        PayWebActivity pay = open(next(host, PayWebActivity.class));
        WebView payView = pay.findViewById(R.id.pay_web_view);
        // A hand-built request for the page's own main-frame load, at its URL, passed to the
        // client's error callback.
        android.webkit.WebResourceRequest page = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // A host-lookup error with an offline description, standing for a load made with no
        // network.
        android.webkit.WebResourceError offline = new android.webkit.WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_INTERNET_DISCONNECTED"; }
        };
        // The client's error callback is called directly, since no real network load happens under
        // Robolectric.
        Shadows.shadowOf(payView).getWebViewClient().onReceivedError(payView, page, offline);
        payView.loadUrl("about:blank"); // the web view's own error page stands in the failed one's place
        // The failure view is found by its tag in the web view's parent, where it lies beside the
        // web view.
        android.view.ViewGroup failed = ((View) payView.getParent()).findViewWithTag("LoadFailedView");
        assertEquals(View.VISIBLE, failed.getVisibility());
        failed.getChildAt(0).performClick(); // its retry
        // Since about:blank was the last URL loaded, the pay URL being last again shows the retry
        // reloaded it.
        assertEquals(url, Shadows.shadowOf(payView).getLastLoadedUrl());
    }

    /** A tap in the date picker's title of next month, above its first row of days, picks no day: confirming still hands the page today's date. */
    @Test
    public void aTapOnAMonthsTitleInTheDatePickerPicksNoDay() {
        // The date picker is asked for on a product's investment page, like the page's own bridge
        // call would.
        Accounts.User[] u = new Accounts.User[1];
        long id = product(u);
        ARouter.getInstance().build("/followtraders/mamWebActivity").withString("mUrl", "https://m.api-host.example/product/invest?id=" + id).navigation(app());
        MAMWebActivity web = open(next(null, MAMWebActivity.class));
        // No earliest day is given, only the callback names; "picked" is searched for in the
        // evaluated script later.
        web.getMPresenter().selectPickerDate("{\"resolveName\":\"picked\",\"rejectName\":\"failed\"}");
        // The picker is a dialog; Robolectric's latest dialog is polled until it exists.
        assertTrue(until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView months = dialog.findViewById(R.id.recycler_view);
        // Item 1 of the month list is the month after the first; it must be laid out before its
        // position can be read.
        assertTrue(until(() -> months.getChildCount() > 1 && months.getChildAt(1).getHeight() > 0));
        View month = months.getChildAt(1).findViewById(R.id.calendar_view);
        int[] at = new int[2];
        month.getLocationInWindow(at);
        // The last column's middle is 13/14 of the width: with a width of 700 the x offset is 650,
        // inside the column from 600 to 700. One pixel below the top lies in the title, above the
        // first row of days.
        float x = at[0] + month.getWidth() * 13 / 14f, y = at[1] + 1; // the last column, in the title
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point make one tap.
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        dialog.findViewById(R.id.bt_sure).performClick();
        WebView view = web.findViewById(R.id.normal_web_view);
        assertTrue(until(() -> String.valueOf(Shadows.shadowOf(view).getLastEvaluatedJavascript()).contains("picked")));
        // The regex takes the "time" value, as a possibly negative digit string, from the
        // evaluated script.
        java.util.regex.Matcher time = java.util.regex.Pattern.compile("\"time\":\"(-?\\d+)\"").matcher(Shadows.shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(time.find());
        java.util.Calendar picked = java.util.Calendar.getInstance(), today = java.util.Calendar.getInstance();
        picked.setTimeInMillis(Long.parseLong(time.group(1)));
        // Year times 1000 plus day of year names the day without its time. Because day of year is
        // at most 366, below 1000, two days never share a key: day 75 of year Y gives Y*1000+75.
        assertEquals(today.get(java.util.Calendar.YEAR) * 1000 + today.get(java.util.Calendar.DAY_OF_YEAR),
                picked.get(java.util.Calendar.YEAR) * 1000 + picked.get(java.util.Calendar.DAY_OF_YEAR));
    }

    /** The page's date picker, asked with no earliest day, starts at today: confirming it hands the page today's date. */
    @Test
    public void aMamPagesDatePickerWithNoEarliestDayHandsBackToday() {
        // The same picker as above, confirmed with no tap at all.
        Accounts.User[] u = new Accounts.User[1];
        long id = product(u);
        ARouter.getInstance().build("/followtraders/mamWebActivity").withString("mUrl", "https://m.api-host.example/product/invest?id=" + id).navigation(app());
        MAMWebActivity web = open(next(null, MAMWebActivity.class));
        web.getMPresenter().selectPickerDate("{\"resolveName\":\"picked\",\"rejectName\":\"failed\"}");
        assertTrue(until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        // Confirming at once must hand back the picker's starting day.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        WebView view = web.findViewById(R.id.normal_web_view);
        assertTrue(until(() -> String.valueOf(Shadows.shadowOf(view).getLastEvaluatedJavascript()).contains("picked")));
        java.util.regex.Matcher time = java.util.regex.Pattern.compile("\"time\":\"(-?\\d+)\"").matcher(Shadows.shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(time.find());
        java.util.Calendar picked = java.util.Calendar.getInstance(), today = java.util.Calendar.getInstance();
        picked.setTimeInMillis(Long.parseLong(time.group(1)));
        // The same year-and-day key as above, so only the day, not the time, must be today's.
        assertEquals(today.get(java.util.Calendar.YEAR) * 1000 + today.get(java.util.Calendar.DAY_OF_YEAR),
                picked.get(java.util.Calendar.YEAR) * 1000 + picked.get(java.util.Calendar.DAY_OF_YEAR));
    }
}
