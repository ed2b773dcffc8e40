package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentsocial.model.ViewModel.BrandShareViewModel;
import com.solvator.componentsocial.ui.activity.broker.BrandOperationManagementActivity;
import com.solvator.componentsocial.ui.activity.broker.BriefHistoryActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandShareActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.componentsocial.ui.activity.broker.SetBrandActivity;
import com.solvator.componentsocial.ui.activity.broker.SetIntroActivity;
import com.solvator.componentsocial.ui.activity.broker.SetItemActivity;
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity;
import com.solvator.componentsocial.ui.fragment.broker.BrandSignalFragment;
import com.solvator.componentsocial.ui.fragment.broker.BriefIntroductionFragment;
import com.solvator.componentsocial.widget.EmojiKeyBoardToolsView;
import com.solvator.componentsocial.widget.richeditor.RichEditor;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Accounts;
import server.Brands;
import server.ProgramTest;
import server.Social;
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
        b.swaps.put("EURUSD", new java.util.ArrayList<>(List.of(new double[] {System.currentTimeMillis() / 1000 - 86400, 1.25, -0.75})));
        Accounts.User me = registered("", "vic@example.com", "Secret123");
        signInTrader(me);
        BrokerBrandNewActivity page = brandPage(b);
        synchronized (Brands.of(standIn())) {
            assertEquals(1, b.visits.size());
        }
        assertTrue(until(() -> page.getQuoteFragment() != null && page.getQuoteFragment().getSymbolAdapter().getItemCount() == 2));
        RecyclerView quotes = page.getQuoteFragment().getView().findViewById(R.id.rv_symbol);
        assertTrue(shows(row(quotes, 0).itemView, "EURUSD"));
        // the swap chart draws the rates the brand set this month (the first symbol's)
        View swapChart = page.getQuoteFragment().getView().findViewById(R.id.chart_swap);
        assertTrue(until(() -> swapChart.findViewById(R.id.tv_no_data).getVisibility() == View.GONE));
        // a quoted symbol's row opens the sheet of its trading settings
        row(quotes, 0).itemView.performClick();
        View sheet = page.getWindow().getDecorView();
        assertTrue(until(() -> shown(sheet, page.getString(R.string.social_brand_symbol_contract_size))
                && shown(sheet, String.valueOf((int) Trading.CONTRACT_SIZE))));

        Fragment signals = tab(page, BrandSignalFragment.class);
        assertNotNull(signals);
        assertTrue(until(() -> signals.getView() != null && shows(signals.getView(), "Tia" + b.userId)));

        click(page, R.id.tv_follow_brand);
        assertTrue(until(() -> { synchronized (accounts()) { return accounts().follows.getOrDefault(me.id, java.util.Collections.emptySet()).contains(b.userId); } }));
    }

    /** The home tab's grid shows the brand's quoted symbols, and its filter of the brand's posts answers a tap. */
    @Test
    public void theHomeTabsGridShowsTheQuotedSymbols() {
        Brands.Brand b = brokerBrand("Dune Markets");
        signInTrader(registered("", "xia@example.com", "Secret123"));
        BrokerBrandNewActivity page = brandPage(b);
        assertTrue(until(() -> page.getHomeFragment().getView() != null));
        RecyclerView grid = page.getHomeFragment().getView().findViewById(R.id.recycler_view);
        assertTrue(until(() -> grid.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 2));
        assertTrue(shows(row(grid, 0).itemView, "EURUSD"));
        assertTrue(page.getHomeFragment().getView().findViewById(R.id.tv_filter).hasOnClickListeners());
    }

    /** A pull to refresh after the brand's owner removed all its quoted symbols shows no error that would close the page. */
    @Test
    public void aRefreshAfterTheQuotedSymbolsAreRemovedKeepsThePage() throws Exception {
        Brands.Brand b = brokerBrand("Cove Markets");
        signInTrader(registered("", "wes@example.com", "Secret123"));
        BrokerBrandNewActivity page = brandPage(b);
        assertTrue(until(() -> page.getQuoteFragment() != null && page.getQuoteFragment().getSymbolAdapter().getItemCount() == 2));
        b.quoteSymbols.clear();
        java.lang.reflect.Field pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(page.findViewById(R.id.sr_refresh_layout))).onRefresh();
        assertTrue(until(() -> page.getQuoteFragment().getView().findViewById(R.id.rv_symbol).getVisibility() == View.GONE));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(d != null && d.isShowing() && shows(d.getWindow().getDecorView(), page.getString(R.string.social_can_not_find_topic)));
    }

    /** A brand page whose answer carries no list of visitors stays open and shows its visitor line. */
    @Test
    public void aPageWithoutAVisitorListStaysOpen() throws Exception {
        String path = "/api/v4/brand/overview";
        server.StandInServer.Handler given = mapiGetHandler(path);
        standIn().route(server.StandInServer.MAPI, "GET", path, c -> { // the server's answer, without the visitors' Items
            JsonObject data = answerData(given, c);
            data.getAsJsonObject("visitorInfo").remove("Items");
            return standIn().ok(data);
        });
        try {
            Brands.Brand b = brokerBrand("Fen Markets");
            signInTrader(registered("", "yan@example.com", "Secret123"));
            BrokerBrandNewActivity page = brandPage(b);
            assertTrue(until(() -> ((TextView) page.findViewById(R.id.tv_top_visitor_info)).length() > 0));
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            assertFalse(d != null && d.isShowing() && shows(d.getWindow().getDecorView(), page.getString(R.string.social_can_not_find_topic)));
            assertFalse(page.isFinishing());
        } finally {
            standIn().route(server.StandInServer.MAPI, "GET", path, given);
        }
    }

    /** A link to a user who has no brand page keeps the page open on its empty view (the server's no-brand code), not a closing error. */
    @Test
    public void aUserWithoutABrandPageShowsTheEmptyPage() {
        Accounts.User plain = registered("", "pat@example.com", "Secret123");
        signInTrader(registered("", "quinn@example.com", "Secret123"));
        forgetStartedScreens();
        ActivityRouterHelper.openBrokerBrand(app(), plain.id, "");
        BrokerBrandNewActivity page = open(nextScreen(null));
        assertTrue(until(() -> page.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE));
        assertFalse(page.isFinishing());
    }

    @Test
    public void theOwnerReachesThePageAndItsToolsAndWritesTheIntro() {
        Brands.Brand b = brokerBrand("Owl Trade");
        b.storyTitle = "Founded on the harbour";
        signInTrader(accounts().byId(b.userId));
        published(UrlManager.Url.BLOG_COMMENT, "https://pages.example/brand/story", true);
        published(UrlManager.Url.TOPIC_BROKER, "https://pages.example/brand/items", true);
        published(UrlManager.Url.BLOG_LIST, "https://pages.example/brand/certification", true);

        // the Mine tab's brand entry opens the owner's own page; its intro tab's story opens the story page
        MainFragmentActivity main = open(MainFragmentActivity.class, "tabIndex", 4);
        assertTrue(until(() -> main.findViewById(com.solvator.componentuser.R.id.mine_tv_brand) != null
                && shows(main.findViewById(com.solvator.componentuser.R.id.mine_tv_brand), main.getString(R.string.social_brand_my_page_home))));
        forgetStartedScreens();
        click(main, com.solvator.componentuser.R.id.mine_tv_brand);
        BrokerBrandNewActivity page = open(started(main, BrokerBrandNewActivity.class));
        assertTrue(until(() -> tab(page, BriefIntroductionFragment.class) != null));
        clickText(page, page.getString(R.string.social_broker_brand_intro));
        assertTrue(until(() -> tab(page, BriefIntroductionFragment.class).getView() != null
                && shows(tab(page, BriefIntroductionFragment.class).getView(), "Founded on the harbour")));
        tab(page, BriefIntroductionFragment.class).getView().findViewById(R.id.tv_brief_intro_desc).performClick();
        BriefHistoryActivity story = open(nextScreen(null));
        assertTrue(Shadows.shadowOf((android.webkit.WebView) story.findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith("https://pages.example/brand/story"));

        ARouter.getInstance().build("/social/set_brand").withInt("brokerId", b.brokerId).withString("brokerName", "Owl Trade").navigation(app());
        SetBrandActivity tools = open(nextScreen(null));
        click(tools, R.id.cl_intro);
        SetIntroActivity editor = open(nextScreen(tools));
        ((RichEditor) editor.findViewById(R.id.webview)).setContent("<p>Regulated since 2010.</p>");
        // the tools' link button asks for a link's title and address, then adds the link
        click(editor, R.id.more_image_v);
        tagged(editor.getWindow().getDecorView(), new EmojiKeyBoardToolsView.ToolClickModel("link", 0, 0)).performClick();
        android.app.Dialog link = ShadowDialog.getLatestDialog();
        ((TextView) link.findViewById(R.id.insert_link_title)).setText("Our site");
        ((TextView) link.findViewById(R.id.insert_link_content)).setText("broker.example");
        assertTrue(clickInDialog(editor.getString(R.string.confirm)));
        String intro = "<p>Regulated since 2010.</p><a href=\"http://broker.example\">Our site</a>";
        click(editor, R.id.view_header_text_subtitle);
        assertTrue(until(() -> { synchronized (Brands.of(standIn())) { return intro.equals(b.intro.get(1)); } }));
        SetIntroActivity again = open(new Intent(app(), SetIntroActivity.class).putExtra("brokerId", b.brokerId));
        assertTrue(until(() -> intro.equals(((RichEditor) again.findViewById(R.id.webview)).getHtml())));

        click(tools, R.id.cl_item);
        SetItemActivity items = open(nextScreen(tools));
        assertTrue(Shadows.shadowOf((android.webkit.WebView) items.findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith("https://pages.example/brand/items"));

        ARouter.getInstance().build("/social/brand_operation_management").navigation(app());
        BrandOperationManagementActivity operations = open(nextScreen(null));
        click(operations, R.id.item_certification);
        NormalWebActivity certification = open(nextScreen(operations));
        assertTrue(Shadows.shadowOf((android.webkit.WebView) certification.findViewById(R.id.normal_web_view)).getLastLoadedUrl()
                .startsWith("https://pages.example/brand/certification"));
    }

    /** The old brand page, by its route with the brand's topic: its homepage tab shows the brand and the posts on its topic. */
    @Test
    public void theOldBrandPageShowsTheBrandAndItsTopicsPosts() {
        Brands.Brand b = brokerBrand("Bay Trade");
        Social.Topic topic = standIn().social.addTopic("Bay Trade", "The brand's topic", Social.TOPIC, b.userId);
        b.labelId = topic.id;
        SocialJobSupport.posted(accounts().byId(b.userId), "Spreads tightened this week", String.valueOf(topic.id), String.valueOf(Social.TOPIC_LABEL));
        signInTrader(registered("", "ola@example.com", "Secret123"));
        forgetStartedScreens();
        ARouter.getInstance().build("/social/broker_brand").withInt("topicId", topic.id).withString("source", "").navigation(app());
        Intent route = nextScreen(null);
        assertEquals(BrokerBrandActivity.class.getName(), screenOf(route));
        // the page's app bar reports its offset on each layout, and the page then sets its header's layout again, which asks
        // for the next layout: one a frame, so frames come only as the waits advance the clock (open would idle for ever)
        ShadowChoreographer.setPaused(true);
        try {
            BrokerBrandActivity page = Robolectric.buildActivity(BrokerBrandActivity.class, route).setup().get();
            assertTrue(until(() -> "Bay Trade".contentEquals(((TextView) page.findViewById(R.id.tv_top_broker_name)).getText())));
            assertTrue(until(() -> page.getHomepageFragment() != null && SocialJobSupport.feedRow(page, "Spreads tightened this week") != null));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** A review of brand b as the app sends it: a post whose EvaluationBrand rates the brand (kind 1: by a client of its broker). */
    static void review(Brands.Brand b, Accounts.User by, double score, int kind, String text) {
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
        review(b, rae, 5, 1, "Quick support");
        review(b, registered("", "sol@example.com", "Secret123"), 2, 2, "Slow support");
        signInTrader(registered("", "uma@example.com", "Secret123"));
        BrokerBrandNewActivity page = brandPage(b);
        Fragment reviews = page.getCommentFragment();
        assertTrue(until(() -> reviews.getView() != null && shown(reviews.getView(), "3.7") && shown(reviews.getView(), "From 3 reviews")));

        // Rae, with two reviews of the brand, is offered more of them; Sol, with one, is not
        assertTrue(until(() -> shown(reviews.getView(), "Quick support...")));
        assertFalse(more(withText(reviews.getView(), "Slow support...")).isShown());
        View more = more(withText(reviews.getView(), "Quick support..."));
        assertTrue(more.isShown());
        more.performClick();
        UserCommentActivity byRae = open(nextScreen(page));
        assertTrue(shows(byRae.getWindow().getDecorView(), "Reviews by Rae"));
        // the list's data, not its item count: that counts a view of its own before the answer, and the end row after it
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(until(() -> (rows[0] = first(byRae.getWindow().getDecorView(), RecyclerView.class)) != null
                && rows[0].getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) rows[0].getAdapter()).getData().size() == 2));
        assertTrue(shows(row(rows[0], 0).itemView, "Rae"));
    }

    /** The "More" of the feed row holding a view. */
    private static View more(View inRow) {
        View v = inRow;
        while (v.findViewById(R.id.tv_more_comment) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(R.id.tv_more_comment);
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
        assertTrue(until(() -> { synchronized (Brands.of(standIn())) { return Brands.of(standIn()).shortLinks.containsValue(UrlManager.getTopicListUrl(b.brokerId, 0)); } }));
        // the card is drawn once its lists and QR code are in; saving writes that picture to the gallery
        android.widget.ImageView picture = share.findViewById(R.id.iv_share);
        assertTrue(until(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // storage mounted, as on a phone: unmounted, the app's pictures path is "" and the save lands in /tradeshare of the
        // machine, where a second test run on it adds its own pictures to the count
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File saved = new java.io.File(com.blankj.utilcode.util.PathUtils.getExternalAppPicturesPath() + "/tradeshare/share");
        int before = saved.listFiles() == null ? 0 : saved.listFiles().length;
        RecyclerView targets = share.findViewById(R.id.share_widget).findViewById(R.id.recycler_view);
        row(targets, 0).itemView.performClick();
        assertTrue(until(() -> saved.listFiles() != null && saved.listFiles().length == before + 1));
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

    /** The view under root whose tag equals tag, or null. */
    static View tagged(View root, Object tag) {
        if (tag.equals(root.getTag())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = tagged(((ViewGroup) root).getChildAt(i), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next screen of a type that a (or the app) started, passing over others the app opens meanwhile (the broker popup of the main screen). */
    static Intent started(android.app.Activity a, Class<?> type) {
        for (Intent i = nextScreen(a); i != null; i = nextScreen(a)) {
            if (type.getName().equals(screenOf(i))) {
                return i;
            }
        }
        return null;
    }

    /** The brand page's tab of a type, null until the page has its tabs. */
    static <T extends Fragment> T tab(BrokerBrandNewActivity page, Class<T> type) {
        for (Fragment f : page.getFragmentList()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The intro editor's tools stay open while the user takes time to pick one. */
    @Test
    public void theIntroEditorsToolsStayOpenUntilOneIsPicked() {
        Brands.Brand b = brokerBrand("Elm Trade");
        signInTrader(accounts().byId(b.userId));
        SetIntroActivity editor = open(new Intent(app(), SetIntroActivity.class).putExtra("brokerId", b.brokerId));
        click(editor, R.id.more_image_v);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(tagged(editor.getWindow().getDecorView(), new EmojiKeyBoardToolsView.ToolClickModel("link", 0, 0)).isShown());
    }

    /** The intro editor: a picture whose upload failed is taken out again, so the saved intro points at no file of this device. */
    @Test
    @SuppressWarnings("unchecked")
    public void theIntroKeepsNoPictureWhoseUploadFailed() throws Exception {
        Brands.Brand b = brokerBrand("Fir Trade");
        signInTrader(accounts().byId(b.userId));
        SetIntroActivity editor = open(new Intent(app(), SetIntroActivity.class).putExtra("brokerId", b.brokerId));
        ((RichEditor) editor.findViewById(R.id.webview)).setContent("<p>Regulated since 2012.</p>");
        String path = "/api/v1-app/social2/file/upload";
        java.lang.reflect.Field routes = server.StandInServer.class.getDeclaredField("exact");
        routes.setAccessible(true);
        server.StandInServer.Handler given = ((java.util.Map<String, server.StandInServer.Handler>) routes.get(standIn())).get("mapi POST " + path);
        standIn().route(server.StandInServer.MAPI, "POST", path, c -> server.StandInServer.fail(200, server.StandInServer.FAIL, "busy"));
        try {
            pickIntroPicture(editor, "IMG_0002.jpg");
            assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "busy")));
        } finally {
            standIn().route(server.StandInServer.MAPI, "POST", path, given);
        }
        click(editor, R.id.view_header_text_subtitle);
        assertTrue(until(() -> { synchronized (Brands.of(standIn())) { return b.intro.get(1) != null; } }));
        assertEquals("<p>Regulated since 2012.</p>", b.intro.get(1));
    }

    /** The intro editor: a picture uploaded into the intro is saved at the address the server gave it, not at this device's file. */
    @Test
    public void theIntroSavesAnUploadedPictureAtItsServerAddress() throws Exception {
        Brands.Brand b = brokerBrand("Ash Trade");
        signInTrader(accounts().byId(b.userId));
        SetIntroActivity editor = open(new Intent(app(), SetIntroActivity.class).putExtra("brokerId", b.brokerId));
        ((RichEditor) editor.findViewById(R.id.webview)).setContent("<p>Regulated since 2014.</p>");
        pickIntroPicture(editor, "IMG_0003.jpg");
        assertTrue(until(() -> ((RichEditor) editor.findViewById(R.id.webview)).getHtml().contains("/social/u")));
        click(editor, R.id.view_header_text_subtitle);
        assertTrue(until(() -> { synchronized (Brands.of(standIn())) { return b.intro.get(1) != null; } }));
        assertTrue(b.intro.get(1), b.intro.get(1).matches("<p>Regulated since 2014.</p><img id=\"\\w+\" src=\"https://[^\"]+/social/u[^\"]+\"/>"));
    }

    /** Picks one picture (a file of that name in the cache) for the intro editor, as the photo selector hands it back. */
    private static void pickIntroPicture(SetIntroActivity editor, String name) throws java.io.IOException {
        java.io.File photo = new java.io.File(app().getCacheDir(), name);
        java.nio.file.Files.write(photo.toPath(), png());
        forgetStartedScreens();
        click(editor, R.id.picture_image);
        assertTrue(until(() -> Shadows.shadowOf(editor).peekNextStartedActivityForResult() != null));
        java.util.ArrayList<com.solvator.basiclib.data.viewmodel.PhotoModel> photos = new java.util.ArrayList<>();
        photos.add(new com.solvator.basiclib.data.viewmodel.PhotoModel(photo.getPath(), true));
        Shadows.shadowOf(editor).receiveResult(Shadows.shadowOf(editor).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().putExtra("photos", photos));
    }
}
