package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.componentsocial.model.ViewModel.BrandShareViewModel;
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandShareActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.componentsocial.ui.activity.broker.SetBrandActivity;
import com.solvator.componentsocial.ui.activity.broker.SetIntroActivity;
import com.solvator.componentsocial.ui.activity.broker.SetItemActivity;
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity;
import com.solvator.componentsocial.ui.fragment.broker.BrandSignalFragment;
import com.solvator.componentsocial.widget.richeditor.RichEditor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import server.Accounts;
import server.Brands;
import server.ProgramTest;
import server.Trading;

/** The broker brand pages: a visitor's view, the owner's tools, activities, the share card. */
public class BrandJobsTest extends ProgramTest {

    /** ARouter's interceptors keep the Application of the first test in the JVM; the brand-user router must start screens in this one. */
    @Before
    @SuppressWarnings("unchecked")
    public void interceptorsOnThisApp() throws Exception {
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        f.setAccessible(true);
        for (IInterceptor i : (List<IInterceptor>) f.get(null)) {
            i.init(app());
        }
    }

    /** A broker's brand: its owner quotes EURUSD and XAUUSD from an account at the broker (one of its own), with a trader there. */
    static Brands.Brand brokerBrand(String name) {
        Accounts.User owner = registered("", name.toLowerCase().replace(' ', '.') + "@example.com", "Secret123");
        owner.nickName = name;
        int broker = 100 + owner.id;
        Trading.Account quotes = trading().link(owner, broker, name + " Ltd", "https://broker.example/deposit", "70" + owner.id, 5000);
        Brands.Brand b = Brands.of(standIn()).open(standIn(), owner, name, 1, broker);
        b.quoteAccount = quotes.mt4Account;
        b.quoteSymbols.put("EURUSD", "1.5");
        b.quoteSymbols.put("XAUUSD", "2");
        b.signals = true;
        Accounts.User trader = registered("", "trader." + owner.id + "@example.com", "Secret123");
        trader.nickName = "Tia" + owner.id;
        trader.accountRole = 2;
        trading().link(trader, broker, name + " Ltd", "https://broker.example/deposit", "71" + trader.id, 10000);
        return b;
    }

    /** Opens the brand page the way a user reaches it: tapping the brand user, whose page the router turns into the brand page. */
    static BrokerBrandNewActivity brandPage(Brands.Brand b) {
        forgetStartedScreens();
        ActivityRouterHelper.openTraderDetailWithSource(app(), b.userId, "");
        Intent route = nextScreen(null);
        assertEquals(BrokerBrandNewActivity.class.getName(), screenOf(route));
        BrokerBrandNewActivity page = open(route);
        assertTrue(until(() -> b.name.contentEquals(((TextView) page.findViewById(R.id.tv_top_bar_broker_name)).getText())));
        return page;
    }

    @Test
    public void aVisitorSeesTheBrandsQuotesAndSignalsAndFollowsIt() {
        Brands.Brand b = brokerBrand("Brook Markets");
        Accounts.User me = registered("", "vic@example.com", "Secret123");
        signInTrader(me);
        BrokerBrandNewActivity page = brandPage(b);
        assertEquals(1, b.visits.size());
        assertTrue(until(() -> page.getQuoteFragment() != null && page.getQuoteFragment().getSymbolAdapter().getItemCount() == 2));
        RecyclerView quotes = page.getQuoteFragment().getView().findViewById(R.id.rv_symbol);
        assertTrue(shows(row(quotes, 0).itemView, "EURUSD"));

        Fragment signals = null;
        for (Fragment f : page.getFragmentList()) {
            signals = f instanceof BrandSignalFragment ? f : signals;
        }
        assertNotNull(signals);
        Fragment signalTab = signals;
        assertTrue(until(() -> signalTab.getView() != null && shows(signalTab.getView(), "Tia" + b.userId)));

        click(page, R.id.tv_follow_brand);
        assertTrue(until(() -> accounts().follows.getOrDefault(me.id, java.util.Collections.emptySet()).contains(b.userId)));
    }

    @Test
    public void theOwnerWritesTheIntroAndOpensTheItemsPage() {
        Brands.Brand b = brokerBrand("Owl Trade");
        signIn(accounts().byId(b.userId));
        published(UrlManager.Url.TOPIC_BROKER, "https://pages.example/brand/items", true);
        ARouter.getInstance().build("/social/set_brand").withInt("brokerId", b.brokerId).withString("brokerName", "Owl Trade").navigation(app());
        SetBrandActivity tools = open(nextScreen(null));

        click(tools, R.id.cl_intro);
        SetIntroActivity intro = open(nextScreen(tools));
        RichEditor editor = intro.findViewById(R.id.webview);
        editor.setContent("<p>Regulated since 2010.</p>");
        click(intro, R.id.view_header_text_subtitle);
        assertTrue(until(() -> "<p>Regulated since 2010.</p>".equals(b.intro.get(1))));

        SetIntroActivity again = open(new Intent(app(), SetIntroActivity.class).putExtra("brokerId", b.brokerId));
        assertTrue(until(() -> "<p>Regulated since 2010.</p>".equals(((RichEditor) again.findViewById(R.id.webview)).getHtml())));

        click(tools, R.id.cl_item);
        SetItemActivity items = open(nextScreen(tools));
        assertTrue(Shadows.shadowOf((android.webkit.WebView) items.findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith("https://pages.example/brand/items"));
    }

    @Test
    public void aVisitorAppliesToTheBrandsActivity() {
        Brands.Brand b = brokerBrand("Ace Brokers");
        JsonObject post = new JsonObject();
        post.addProperty("Body", "Webinar: trading the open");
        Brands.Activity event = Brands.of(standIn()).announce(b, standIn().social.save(b.userId, post).id, "Trading the open");
        event.collect = "Email";
        Accounts.User me = registered("", "amy@example.com", "Secret123");
        signInTrader(me);
        BrokerBrandNewActivity page = brandPage(b);
        assertTrue(until(() -> page.getHomeFragment().getView() != null && shows(page.getHomeFragment().getView(), "Trading the open")));

        page.getHomeFragment().getView().findViewById(R.id.ll_activity).performClick();
        BrandActivitiesActivity detail = open(nextScreen(page));
        assertTrue(until(() -> shows(detail.getWindow().getDecorView(), "Trading the open")));
        type(detail, R.id.et_email, "amy@example.com");
        click(detail, R.id.iv_check);
        click(detail, R.id.tv_submit);
        assertTrue(until(() -> event.applications.containsKey(me.id)));
        assertEquals("amy@example.com", event.applications.get(me.id).get("Email").getAsString());
    }

    /** A review of brand b as the app sends it: a post whose EvaluationBrand rates the brand (kind 1: by a client of its broker). */
    private static void review(Brands.Brand b, Accounts.User by, double score, int kind, String text) {
        JsonObject rating = new JsonObject();
        rating.addProperty("brandUserId", b.userId);
        rating.addProperty("brandId", b.id);
        rating.addProperty("subjectId", b.brokerId);
        rating.addProperty("evaluationType", kind);
        rating.addProperty("userType", 11);
        rating.addProperty("score", score);
        rating.addProperty("brandName", b.name);
        JsonObject post = new JsonObject();
        post.addProperty("Body", text);
        post.add("EvaluationBrand", rating);
        standIn().social.save(by.id, post);
    }

    @Test
    public void theBrandsReviewsShowOnItsPageAndByReviewer() {
        Brands.Brand b = brokerBrand("Rex Capital");
        Accounts.User rae = registered("", "rae@example.com", "Secret123");
        rae.nickName = "Rae";
        review(b, rae, 4, 1, "Fast withdrawals");
        review(b, registered("", "sol@example.com", "Secret123"), 2, 2, "Slow support");
        signInTrader(registered("", "uma@example.com", "Secret123"));
        BrokerBrandNewActivity page = brandPage(b);
        Fragment reviews = page.getCommentFragment();
        assertTrue(until(() -> reviews.getView() != null && shown(reviews.getView(), "3.0") && shown(reviews.getView(), "From 2 reviews")));

        UserCommentActivity.Companion.start(page, "Rae", b.brokerId, 7, rae.id); // a review's "more by this user"
        UserCommentActivity byRae = open(nextScreen(page));
        assertTrue(shows(byRae.getWindow().getDecorView(), "Reviews by Rae"));
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(until(() -> (rows[0] = first(byRae.getWindow().getDecorView(), RecyclerView.class)) != null
                && rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() == 1));
    }

    @Test
    public void theShareCardLinksToTheBrandThroughAShortLink() {
        Brands.Brand b = brokerBrand("Sun FX");
        signIn(accounts().byId(b.userId));
        published(UrlManager.Url.TOPIC_LIST, "https://pages.example/brand", true);
        BrandShareViewModel card = new BrandShareViewModel();
        card.setBrokerId(b.brokerId);
        card.setTopicName("Sun FX");
        card.setOwnerId(b.userId);
        BrandShareActivity share = open(new Intent(app(), BrandShareActivity.class).putExtra("topicName", "Sun FX").putExtra("shareModel", card));
        assertTrue(until(() -> Brands.of(standIn()).shortLinks.containsValue(UrlManager.getTopicListUrl(b.brokerId, 0))));
        assertTrue(shows(share.getWindow().getDecorView(), "Sun FX"));
    }

    /** True when a view under root shows text once root is laid out on a tall screen (lists make their rows then). */
    static boolean shown(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return shows(root, text);
    }

    /** The first view of a type under root, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
