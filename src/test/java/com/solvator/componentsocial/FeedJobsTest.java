package com.solvator.componentsocial;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solvator.componentsocial.ui.activity.MyCollectActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;

import server.Accounts;
import server.Social;
import server.StartEndpoints;

/** The home feed tab and the actions on a feed post, from the main screen's first tab (pictures are drawn as on a device). */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FeedJobsTest extends SocialJobSupport {

    /** Home tab: the attention tab lists the posts of the users one follows, the recommend tab every post; the ad the server
     * published and the hint for F-coins about to expire (for some seconds) show above them. */
    @Test
    public void theHomeTabListsFollowedAndRecommendedPosts() {
        Accounts.User me = signedIn();
        Accounts.User ann = someone("Ann"), bob = someone("Bob");
        posted(ann, "Gold looks strong today");
        posted(bob, "Watching the yen");
        follows(me, ann);
        accounts().grantFcoins(me, 40, System.currentTimeMillis() + 3 * 86_400_000L);
        StartEndpoints.publishAd(standIn(), "HYQ_App_Start_Popup", "https://cdn.static-host.example/ad/home.png", png(), "https://pages.example/ad", 750, 300);

        MainFragmentActivity main = mainTab(0);
        assertTrue(until(() -> main.findViewById(R.id.fl_ad_parent).getVisibility() == View.VISIBLE));
        View hint = main.findViewById(R.id.ll_fcoin);
        assertTrue(until(() -> hint.getVisibility() == View.VISIBLE && hint.getAlpha() == 1f
                && shows(hint, main.getString(R.string.social_fcash_is_nearest_exoired))));
        // six seconds on (a real timer), the hint fades out with its box: waited for twice over, as a loaded machine may take longer
        assertTrue(until(() -> hint.getAlpha() < 1f) || until(() -> hint.getAlpha() < 1f));
        assertTrue(until(() -> !main.findViewById(R.id.tv_fcoin).isShown()));
        assertTrue(until(() -> pictureShown(main.findViewById(R.id.pic_image))));
        // each tab's feed as the window lays it out (before a test's row() lays it out itself) is tall and shows rows
        assertTrue(until(() -> Stream.of(feedList(main, 1), feedList(main, 2)).allMatch(l -> l != null && l.getHeight() > 0 && l.getChildCount() > 0)));
        assertTrue(until(() -> feedRow(main, "Gold looks strong today") != null));
        assertTrue(until(() -> feedRow(main, "Watching the yen") != null));
    }

    /** Home tab: an ad the server published in the recommend feed's group shows among the recommend tab's posts. */
    @Test
    public void theRecommendFeedShowsThePublishedFeedAd() {
        signedIn();
        posted(someone("Ann"), "Gold looks strong today");
        StartEndpoints.publishAd(standIn(), "HYQ_App_Recommended_Feed_Group", "https://cdn.static-host.example/ad/feed.png", png(), "https://pages.example/ad", 750, 300);

        MainFragmentActivity main = mainTab(0);
        assertTrue(until(() -> {
            androidx.recyclerview.widget.RecyclerView list = feedList(main, 2);
            for (int i = 0; list != null && rowHolding(list, "Gold looks strong today") != null && i < list.getAdapter().getItemCount(); i++) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = row(list, i);
                if (row != null && row.itemView.findViewById(R.id.iv_ad) != null) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** Feed actions on the recommend tab: like, favourite, follow, not interested and block on others' posts; pin and delete on one's own. */
    @Test
    public void feedActionsChangeThePostsAndTheFeed() {
        Accounts.User me = signedIn();
        Accounts.User ann = someone("Ann"), bob = someone("Bob");
        Social.Post gold = posted(ann, "Gold looks strong today");
        posted(bob, "Watching the yen");
        Social.Post mine = posted(me, "My first trade");

        MainFragmentActivity main = mainTab(0);
        assertTrue(until(() -> recommended(main, "Watching the yen") != null && recommended(main, "My first trade") != null));
        more(main, "Watching the yen");
        assertTrue(until(() -> tapInPopups(main, main.getString(R.string.social_feed_shlied_name, "Bob"))));
        assertTrue(until(() -> tapInPopups(main, main.getString(R.string.social_feed_shilied))));
        // the app takes the answer (it tells who is blocked) before the next popup: an action's answer closes the popup showing then
        assertTrue(until(() -> standIn().social.blocked(me.id, bob.id) && toasted(main.getString(R.string.social_you_shlied_name, "Bob"))));

        more(main, "My first trade");
        assertTrue(until(() -> tapInPopups(main, main.getString(R.string.social_feed_homepage_top))));
        assertTrue(until(() -> mine.personalTop && !moreShowing(main)));
        more(main, "My first trade");
        assertTrue(until(() -> tapInPopups(main, main.getString(R.string.delete))));
        assertTrue(until(() -> confirm(main.getString(R.string.delete))));
        // the app's answer closes the popup; one still open then would close the next
        assertTrue(until(() -> standIn().social.post(mine.id) == null && !moreShowing(main)));

        recommended(main, "Gold looks strong today").findViewById(R.id.blog_base_tv_like).performClick();
        assertTrue(until(() -> { synchronized (standIn().social) { return gold.likes.containsKey(me.id); } }));
        more(main, "Gold looks strong today");
        assertTrue(until(() -> tapInPopups(main, main.getString(R.string.social_feed_join_collect))));
        assertTrue(until(() -> { synchronized (standIn().social) { return gold.collects.containsKey(me.id) && !moreShowing(main); } }));
        // following hides the row's follow button once the app has it
        recommended(main, "Gold looks strong today").findViewById(R.id.view_follow_click).performClick();
        assertTrue(until(() -> {
            View row = recommended(main, "Gold looks strong today");
            return standIn().social.follows(me.id, ann.id) && row != null && row.findViewById(R.id.tv_follow).getVisibility() != View.VISIBLE;
        }));
        // the row's post leaves the list (the home tab's stream may hold it again after a load-more) and the viewer's feeds
        View goldRow = recommended(main, "Gold looks strong today");
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) goldRow.getParent();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        java.util.List<?> rows = adapter.getData();
        Object model = rows.get(list.getChildAdapterPosition(goldRow) - adapter.getHeaderLayoutCount());
        more(main, "Gold looks strong today");
        assertTrue(until(() -> tapInPopups(main, main.getString(R.string.social_feed_not_interest))));
        assertTrue(until(() -> !standIn().social.visible(gold, me.id) && rows.stream().noneMatch(r -> r == model)));

    }

    /** A post's order picture (a trade note of one order) in the recommend feed opens the order's details popup: its lots, and on its chart the open and close prices. */
    @Test
    public void anOrderPictureInTheFeedOpensTheOrdersDetails() {
        signedIn();
        Accounts.User ann = someone("Ann");
        server.Trading.Account account = trading().link(ann, 7, "Broker Seven", "https://broker.example/deposit", "8" + ann.id, 1000);
        server.Trading.Order order = trading().close(account, trading().open(account, 0, "XAUUSD", 0.4, 0, 0), 0);
        com.google.gson.JsonObject picture = new com.google.gson.JsonObject(), request = new com.google.gson.JsonObject();
        picture.addProperty("Url", "https://cdn.example/order.png");
        picture.addProperty("ExtType", 2);
        picture.addProperty("ExtContent", "{\"tradeId\":" + order.tradeId + ",\"noteType\":2}");
        com.google.gson.JsonArray files = new com.google.gson.JsonArray();
        files.add(picture);
        request.addProperty("Body", "My gold order");
        request.add("Files", files);
        standIn().social.save(ann.id, request);

        MainFragmentActivity main = mainTab(0);
        assertTrue(until(() -> recommended(main, "My gold order") != null));
        recommended(main, "My gold order").findViewById(R.id.blog_view_image).performClick();
        assertTrue(until(() -> lastPopup(main) instanceof com.solvator.componentsocial.widget.popupwindow.OrderDetailsBottomPopup
                && lastPopup(main).isShown()));
        View popup = lastPopup(main);
        assertTrue(until(() -> holding(popup, "Ann #") != null && holding(popup, "0.40") != null));
        String open = String.format(java.util.Locale.ROOT, "%.5f", order.openPrice), close = String.format(java.util.Locale.ROOT, "%.5f", order.closePrice);
        assertTrue(until(() -> {
            java.util.List<String> labels = new java.util.ArrayList<>();
            com.github.mikephil.charting.charts.CombinedChart chart = ((com.solvator.componentsocial.widget.chart.KChartView) popup.findViewById(R.id.kChartWithToolsView))
                    .getKIndexChartView().getkLineChart().findViewById(com.solvator.basiclib.R.id.combined_chart);
            chart.getAxisRight().getLimitLines().forEach(l -> labels.add(l.getLabel()));
            return labels.contains(open + main.getString(R.string.kaicang)) && labels.contains(close + main.getString(R.string.pingcang));
        }));
    }

    /** Home tab: a post's two pictures stand side by side, each half the row, each drawing its own picture; a touch on the second opens the picture viewer on it, which draws it across the window. */
    @Test
    public void aPostsTwoPicturesStandSideBySideAndOpenTheViewer() {
        signedIn();
        postedWithPictures(someone("Ann"), "Two charts", "one.png", "two.png");

        MainFragmentActivity main = mainTab(0);
        View[] row = new View[1];
        assertTrue(until(() -> (row[0] = laidOut(main, "Two charts")) != null));
        View one = row[0].findViewById(R.id.blog_view_image_one), two = row[0].findViewById(R.id.blog_view_image_two);
        assertTrue(one.getTop() == two.getTop() && one.getRight() <= two.getLeft());
        assertTrue(Math.abs(one.getWidth() - row[0].getWidth() / 2) <= 1 && Math.abs(two.getWidth() - row[0].getWidth() / 2) <= 1);
        assertTrue(until(() -> centreColour(one) == feedPictureColour(0) && centreColour(two) == feedPictureColour(1)));
        two.performClick();
        com.solvator.componentsocial.ui.activity.BlogShowImageActivity viewer = opened(main, com.solvator.componentsocial.ui.activity.BlogShowImageActivity.class);
        assertTrue(shows(viewer.findViewById(R.id.activity_blog_show_picture_pager), "2/2"));
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.hViewPager);
        assertTrue(until(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                com.github.piasy.biv.view.BigImageView page = pager.getChildAt(i).findViewById(R.id.image);
                if (pager.getChildAt(i).getLeft() == pager.getScrollX() && page.getSSIV() != null) {
                    return page.getSSIV().getWidth() == viewer.getWindow().getDecorView().getWidth();
                }
            }
            return false;
        }));
    }

    /** Home tab: a post's one picture shows at the size the feed gives it, whole within its box, drawing the picture. */
    @Test
    public void aPostsOnePictureShowsAtItsSize() {
        signedIn();
        postedWithPictures(someone("Ann"), "One chart", "wide.png");

        MainFragmentActivity main = mainTab(0);
        View[] row = new View[1];
        assertTrue(until(() -> (row[0] = laidOut(main, "One chart")) != null));
        View picture = row[0].findViewById(R.id.blog_view_image), box = row[0].findViewById(R.id.bv_blog_image);
        assertTrue(picture.getWidth() == picture.getLayoutParams().width && picture.getHeight() == picture.getLayoutParams().height);
        assertTrue(box.getWidth() >= picture.getWidth() && box.getHeight() >= picture.getHeight());
        assertTrue(until(() -> centreColour(picture) == feedPictureColour(0)));
    }

    /** The row of the recommend tab's list holding text, as the window lays the list out; null till then (the list is scrolled to a row below the window). */
    private static View laidOut(MainFragmentActivity main, String text) {
        androidx.recyclerview.widget.RecyclerView list = feedList(main, 2);
        for (int i = 0; list != null && !list.isLayoutRequested() && i < list.getChildCount(); i++) {
            if (holding(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        View row = list == null ? null : rowHolding(list, text);
        if (row != null) {
            list.scrollToPosition(list.getChildAdapterPosition(row));
        }
        return null;
    }

    /** Clicks text in the showing dialog shown last that holds it (a dialog of another screen may come after it). */
    private static boolean confirm(String text) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            View v = d.isShowing() && d.getWindow() != null ? withText(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return true;
            }
        }
        return false;
    }

    /** The row of the recommend tab's list holding text; null when none does. */
    private static View recommended(MainFragmentActivity main, String text) {
        androidx.recyclerview.widget.RecyclerView list = feedList(main, 2);
        return list == null ? null : rowHolding(list, text);
    }

    /** The list of the home feed of pageType (1 attention, 2 recommend) on the screen; null when none is. */
    private static androidx.recyclerview.widget.RecyclerView feedList(MainFragmentActivity main, int pageType) {
        for (com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment f
                : fragments(main, com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment.class)) {
            // the one on the screen (the tab rebuilds its pages once the recommend scenes load)
            if (f.getArguments() != null && f.getArguments().getInt("CONTENT_PARAMETER") == pageType && f.getView() != null
                    && f.getView().isAttachedToWindow()) {
                return f.getView().findViewById(R.id.recommend_rv);
            }
        }
        return null;
    }

    /** True while a row's more-actions popup is on the screen (the app closes it when the action's answer comes). */
    private static boolean moreShowing(MainFragmentActivity main) {
        android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof com.solvator.componentsocial.widget.popupwindow.FeedOperatePop) {
                return true;
            }
        }
        return false;
    }

    /** True when the toast shown last says text. */
    private static boolean toasted(String text) {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t != null && t.getView() != null && shows(t.getView(), text);
    }

    /** Opens the more-actions popup of the recommend tab's row holding text. */
    private static void more(MainFragmentActivity main, String text) {
        View row = recommended(main, text);
        assertNotNull(row);
        row.findViewById(R.id.view_more_click).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Search: users, topics and posts whose text holds the keyword. */
    @Test
    public void searchFindsUsersTopicsAndPosts() {
        signedIn();
        Accounts.User goldie = someone("Goldie");
        standIn().social.addTopic("Gold", "All about gold", Social.TOPIC, 0);
        posted(goldie, "Gold breaks out");

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/social/blogSearch").navigation(app());
        android.app.Activity search = open(nextScreen(null));
        android.widget.EditText box = search.findViewById(R.id.et_search);
        box.setText("gold");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(until(() -> holding(search.getWindow().getDecorView(), "Goldie") != null));
        assertTrue(until(() -> feedRow(search, "Gold breaks out") != null));
    }

    /** Fans and following, from the Mine tab's entries: the fans list follows back; the following list then holds both. */
    @Test
    public void fansAreFollowedBackAndListedAsFollowed() {
        Accounts.User me = signedIn();
        Accounts.User ann = someone("Ann"), bob = someone("Bob");
        follows(ann, me);
        follows(bob, me);
        follows(me, ann);

        MainFragmentActivity main = mainTab(4);
        com.solvator.basiclib.base.router.ActivityRouterHelper.openFansWithDefault(main, 0, -1, 1);
        android.app.Activity fans = open(nextScreen(main));
        assertTrue(until(() -> feedRow(fans, "Ann") != null && feedRow(fans, "Bob") != null));
        feedRow(fans, "Bob").findViewById(R.id.attention).performClick();
        assertTrue(until(() -> standIn().social.follows(me.id, bob.id)));

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/social/fansandattention_new").withInt("userId", me.id).navigation(main);
        android.app.Activity following = open(nextScreen(main));
        assertTrue(until(() -> feedRow(following, "Ann") != null && feedRow(following, "Bob") != null));
    }

    /** A topic's page: its posts, following it, and its share, which carries the topic's text with its link. */
    @Test
    public void aTopicPageListsItsPostsAndIsFollowed() {
        Accounts.User me = signedIn();
        Accounts.User ann = someone("Ann");
        Social.Topic gold = standIn().social.addTopic("Gold", "All about gold", Social.TOPIC, 0);
        posted(ann, "Gold breaks out", String.valueOf(gold.id), "1");
        posted(ann, "Off topic");

        com.solvator.basiclib.base.router.ActivityRouterHelper.openTheme(app(), gold.id);
        android.app.Activity page = open(nextScreen(null));
        assertTrue(until(() -> feedRow(page, "Gold breaks out") != null));
        assertTrue(feedRow(page, "Off topic") == null);
        page.findViewById(R.id.tv_attention).performClick();
        assertTrue(until(() -> { synchronized (standIn().social) { return gold.followers.containsKey(me.id); } }));
        assertTrue(until(() -> "Gold".contentEquals(((android.widget.TextView) page.findViewById(R.id.open_account_title)).getText())));
        click(page, R.id.iv_share);
        android.content.Intent sent = nextStarted(open(nextScreen(page))).getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT).startsWith("All about gold "));
    }

    /** A topic's page draws the topic's picture twice: blurred as its background, and in its cover. */
    @Test
    public void aTopicPageShowsItsPictureAsBackgroundAndCover() {
        signedIn();
        Social.Topic gold = standIn().social.addTopic("Gold", "All about gold", Social.TOPIC, 0);
        standIn().social.keepPicture("gold.png", png());
        gold.icon = "https://mapi.api-host.example/social/gold.png";
        com.solvator.basiclib.base.router.ActivityRouterHelper.openTheme(app(), gold.id);
        android.app.Activity page = open(nextScreen(null));
        assertTrue(until(() -> pictureShown(page.findViewById(R.id.iv_background)) && pictureShown(page.findViewById(R.id.iv_background_cover))));
    }

    /** The recommend feed's brokers show each brand's score and its latest review. */
    @Test
    public void theRecommendedBrokersShowTheirScoreAndLatestReview() {
        signedIn();
        Accounts.User ann = someone("Ann");
        BrandJobsTest.review(BrandJobsTest.brokerBrand("Ivy Markets"), ann, 4, 1, "Fast withdrawals");
        for (int i = 1; i <= 5; i++) {
            posted(ann, "Market note " + i);
        }
        MainFragmentActivity main = mainTab(0);
        assertTrue(until(() -> feedRow(main, "Ivy Markets") != null && holding(feedRow(main, "Ivy Markets"), "Ann：Fast withdrawals") != null
                && holding(feedRow(main, "Ivy Markets"), "4.0") != null));
    }

    /** My collects list the posts the user collected; my blog the user's own posts. */
    @Test
    public void myCollectsAndMyBlogListTheirPosts() {
        Accounts.User me = signedIn();
        Accounts.User ann = someone("Ann");
        posted(ann, "Gold looks strong today").collects.put(me.id, System.currentTimeMillis());
        posted(ann, "Watching the yen");
        posted(me, "My first trade");

        android.app.Activity collects = open(MyCollectActivity.class, "CONTENT_PARAMETER", MyCollectActivity.TYPE_COLLECT);
        assertTrue(until(() -> feedRow(collects, "Gold looks strong today") != null));
        assertTrue(feedRow(collects, "Watching the yen") == null && feedRow(collects, "My first trade") == null);
        android.app.Activity blog = open(MyCollectActivity.class, "CONTENT_PARAMETER", MyCollectActivity.TYPE_MY_BLOG);
        assertTrue(until(() -> feedRow(blog, "My first trade") != null));
        assertTrue(feedRow(blog, "Gold looks strong today") == null && feedRow(blog, "Watching the yen") == null);
    }

    /** A user's home, the home tab of the user page (opened on it, it records the visit): the complex and release tabs list the user's posts, the complex tab's card her group, the visitors tab who opened the page, with their picture. */
    @Test
    public void aUserHomeListsTheirPostsAndVisitors() {
        Accounts.User me = signedIn();
        me.nickName = "Visiting Me";
        Accounts.User ann = someone("Ann");
        posted(ann, "Gold looks strong today");
        server.Chats.createGroup(standIn(), ann, "Ann's gold desk", 50, false);

        com.solvator.basiclib.base.router.ActivityRouterHelper.toUserHomePage(app(), ann.id);
        com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity page = open(nextScreen(null));
        for (int tab : new int[] {6, 7}) {
            assertTrue(until(() -> fragments(page, com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment.class).stream()
                    .anyMatch(f -> f.getArguments().getInt("CONTENT_PARAMETER") == tab && f.getView() != null
                            && rowHolding(f.getView().findViewById(R.id.recommend_rv), "Gold looks strong today") != null)));
        }
        // the complex tab's header card names the group she owns
        assertTrue(until(() -> fragments(page, com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment.class).stream()
                .anyMatch(f -> f.getArguments().getInt("CONTENT_PARAMETER") == 6 && rowHolding(f.getView().findViewById(R.id.recommend_rv), "Ann's gold desk") != null)));
        clickText(page, page.getString(R.string.visitor));
        View[] visitor = new View[1];
        assertTrue(until(() -> fragments(page, com.solvator.componentsocial.ui.fragment.userMain.UserVisitorFragment.class).stream()
                .anyMatch(f -> f.getView() != null && (visitor[0] = rowHolding(f.getView().findViewById(R.id.recycler_view), "Visiting Me")) != null)));
        assertTrue(until(() -> pictureShown(visitor[0].findViewById(R.id.visitor_icon))));
    }

    /** A user's comment on the complex tab names the post's author, as a mention, before the post's text. */
    @Test
    public void aUserHomesCommentNamesThePostsAuthor() {
        signedIn();
        Accounts.User ann = someone("Ann"), bob = someone("Bob");
        standIn().social.comment(posted(bob, "Oil is weak").id, ann.id, bob.id, 0, "Agreed", new com.google.gson.JsonArray());

        com.solvator.basiclib.base.router.ActivityRouterHelper.toUserHomePage(app(), ann.id);
        com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity page = open(nextScreen(null));
        assertTrue(until(() -> fragments(page, com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment.class).stream()
                .anyMatch(f -> f.getArguments().getInt("CONTENT_PARAMETER") == 6 && f.getView() != null
                        && rowHolding(f.getView().findViewById(R.id.recommend_rv), "@Bob\uff1aOil is weak") != null)));
    }

    /** A user's visitors tab whose second page fails to come shows the retry mark at its end; a tap there brings that page. */
    @Test
    public void aUsersVisitorsPageThatFailedComesOnATap() throws Exception {
        signedIn();
        Accounts.User ann = someone("Ann");
        for (int i = 0; i < 16; i++) {
            standIn().social.visit(ann.id, someone("Guest " + i).id);
        }
        String path = "/api/v4/social/user/visit";
        server.StandInServer.Handler given = mapiGetHandler(path);
        int[] failed = {0};
        standIn().route(server.StandInServer.MAPI, "GET", path, c -> "2".equals(c.param("PageIndex")) && failed[0]++ == 0
                ? server.StandInServer.fail(500, server.StandInServer.FAIL, "busy") : given.handle(c)); // the second page fails once
        try {
            com.solvator.basiclib.base.router.ActivityRouterHelper.toUserHomePage(app(), ann.id);
            com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity page = open(nextScreen(null));
            assertTrue(until(() -> shows(page.getWindow().getDecorView(), page.getString(R.string.visitor))));
            clickText(page, page.getString(R.string.visitor));
            androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
            assertTrue(until(() -> fragments(page, com.solvator.componentsocial.ui.fragment.userMain.UserVisitorFragment.class).stream()
                    .anyMatch(f -> f.getView() != null && rowHolding(list[0] = f.getView().findViewById(R.id.recycler_view), "Guest 2") != null)));
            View[] retry = new View[1];
            assertTrue(until(() -> (retry[0] = row(list[0], list[0].getAdapter().getItemCount() - 1).itemView.findViewWithTag("fail")) != null
                    && retry[0].getVisibility() == View.VISIBLE));
            ((View) retry[0].getParent()).performClick();
            assertTrue(until(() -> rowHolding(list[0], "Guest 0") != null));
        } finally {
            standIn().route(server.StandInServer.MAPI, "GET", path, given);
        }
    }
}
