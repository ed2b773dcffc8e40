package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.solvator.basiclib.base.router.ActivityRouterHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;
import server.Social;

/** A post's pages and comments: the comment and mention lists of the messages tab, the old blog page. At the window's own size, with text drawn. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class BlogJobsTest extends SocialJobSupport {

    /** The remind entries open the comment lists (to me, from me) and the mention list. */
    @Test
    public void theRemindEntriesListCommentsAndMentions() {
        Accounts.User me = signedIn();
        me.nickName = "Mia";
        Accounts.User ann = someone("Ann"), bob = someone("Bob");
        Social.Post hers = posted(ann, "Gold thread"), mine = posted(me, "My trade");
        Social social = standIn().social;
        social.comment(hers.id, me.id, ann.id, 0, "Nice call", new JsonArray());
        social.comment(mine.id, ann.id, me.id, 0, "Well done", new JsonArray());
        posted(bob, "Thanks [[4,@Mia," + me.id + "]] for the tip");

        ActivityRouterHelper.toReplyRemindActivity(app());
        Activity comments = open(nextScreen(null));
        assertTrue(until(() -> feedRow(comments, "Well done") != null));
        ((ViewPager) comments.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(until(() -> feedRow(comments, "Nice call") != null));

        ActivityRouterHelper.toFansRemindActivity(app());
        Activity mentions = open(nextScreen(null));
        assertTrue(until(() -> feedRow(mentions, "for the tip") != null));
    }

    /** The list of comments to me whose second page fails to come once brings that page at the next load. */
    @Test
    public void aCommentsPageThatFailedComesAtTheNextLoad() throws Exception {
        Accounts.User me = signedIn();
        Accounts.User ann = someone("Ann");
        Social.Post mine = posted(me, "My trade");
        for (int i = 0; i < 16; i++) {
            standIn().social.comment(mine.id, ann.id, me.id, 0, "Well done " + (100 + i), new JsonArray());
        }
        String path = "/api/v1-app/social2/me/comments/received";
        server.StandInServer.Handler given = mapiGetHandler(path);
        int[] failed = {0};
        standIn().route(server.StandInServer.MAPI, "GET", path, c -> "2".equals(c.param("pageIndex")) && failed[0]++ == 0
                ? server.StandInServer.fail(500, server.StandInServer.FAIL, "busy") : given.handle(c)); // the second page fails once
        try {
            ActivityRouterHelper.toReplyRemindActivity(app());
            Activity comments = open(nextScreen(null));
            assertTrue(until(() -> feedRow(comments, "Well done 115") != null));
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) feedRow(comments, "Well done 115").getParent();
            int[] moves = {0};
            assertTrue(until(() -> {
                list.scrollToPosition(moves[0]++ % 4 * (list.getAdapter().getItemCount() - 1) / 3); // down the list to its end, and again from the top
                return holding(list, "Well done 100") != null;
            }));
        } finally {
            standIn().route(server.StandInServer.MAPI, "GET", path, given);
        }
    }

    /** The old blog page (/social/microblog) shows the post and its comments; a comment written there is posted and its praise counts. */
    @Test
    public void theOldBlogPageCommentsAndPraises() {
        Accounts.User me = signedIn();
        Accounts.User ann = someone("Ann");
        Social.Post hers = posted(ann, "Gold thread");
        Social.Comment first = standIn().social.comment(hers.id, ann.id, 0, 0, "First!", new JsonArray());

        ARouter.getInstance().build("/social/microblog").withInt("id", hers.id).navigation(app());
        Activity page = opened(null, com.solvator.componentsocial.ui.activity.MicroBlogMainBody2Activity.class);
        assertTrue(until(() -> feedRow(page, "First!") != null && holding(page.getWindow().getDecorView(), "Gold thread") != null));

        feedRow(page, "First!").findViewById(R.id.praise).performClick();
        assertTrue(until(() -> { synchronized (standIn().social) { return first.praise.containsKey(me.id); } }));

        page.findViewById(R.id.fragment_micro_blog_all_item_operate).findViewById(R.id.comment).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        assertNotNull(input);
        ((EditText) input.findViewById(R.id.et_chat)).setText("Agreed");
        input.findViewById(R.id.btn_send).performClick();
        assertTrue(until(() -> standIn().social.comments(c -> c.postId == hers.id && c.userId == me.id).size() == 1));
        assertEquals("Agreed", standIn().social.comments(c -> c.postId == hers.id && c.userId == me.id).get(0).body);
        assertTrue(until(() -> feedRow(page, "Agreed") != null));
    }

    /** The old blog page, turned while its comment input shows the emoticons, is made again, and its comment input shows them again;
     * a tapped emoticon goes into the input, before the turn and after it. */
    @Test
    public void theOldBlogPageTurnedWithTheEmoticonsShownIsMadeAgain() {
        signedIn();
        // the app's emoticon sets are not in its source: one set of one emoticon stands in for them
        com.solvator.basiclib.widget.emoji.EmoticonsData.getMap().put("smileys",
                java.util.List.of(new com.solvator.basiclib.widget.emoji.EmoticonsModel("[smile]", R.mipmap.new_like)));
        Social.Post hers = posted(someone("Ann"), "Gold thread");
        forgetStartedScreens();
        ARouter.getInstance().build("/social/microblog").withInt("id", hers.id).navigation(app());
        org.robolectric.android.controller.ActivityController<com.solvator.componentsocial.ui.activity.MicroBlogMainBody2Activity> page =
                org.robolectric.Robolectric.buildActivity(com.solvator.componentsocial.ui.activity.MicroBlogMainBody2Activity.class, nextScreen(null)).setup();
        for (int turn = 0; turn < 2; turn++) {
            Activity shown = page.get();
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            assertTrue(until(() -> holding(shown.getWindow().getDecorView(), "Gold thread") != null));
            shown.findViewById(R.id.fragment_micro_blog_all_item_operate).findViewById(R.id.comment).performClick();
            assertTrue(until(() -> {
                android.app.Dialog input = ShadowDialog.getLatestDialog();
                android.view.View emoji = input == before ? null : input.findViewById(R.id.activity_send_blog_fragment).findViewById(R.id.view_emoji_adapter_item_iamge);
                return emoji != null && emoji.isShown() && ((android.widget.ImageView) emoji).getDrawable() != null;
            }));
            android.app.Dialog input = ShadowDialog.getLatestDialog();
            android.widget.GridView grid = input.findViewById(R.id.view_emoji_item_grid);
            EditText box = input.findViewById(R.id.et_chat);
            String typed = box.getText().toString();
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            assertEquals(typed + "[smile]", box.getText().toString());
            if (turn == 0) {
                page.recreate();
            }
        }
    }

    /** The old blog page shows the post's pictures side by side, each a third of the row's width. */
    @Test
    public void theOldBlogPageShowsThePostsPictures() {
        signedIn();
        Social.Post hers = postedWithPictures(someone("Ann"), "Gold chart", "gold1.png", "gold2.png", "gold3.png");

        ARouter.getInstance().build("/social/microblog").withInt("id", hers.id).navigation(app());
        Activity page = opened(null, com.solvator.componentsocial.ui.activity.MicroBlogMainBody2Activity.class);
        assertTrue(until(() -> page.findViewById(R.id.fragment_micro_blog_all_item_content_pic_multi) != null
                && page.findViewById(R.id.fragment_micro_blog_all_item_content_pic_multi).findViewById(R.id.fragment_blog_picture_3).isShown()
                && page.findViewById(R.id.fragment_micro_blog_all_item_content_pic_multi).getWidth() > 0));
        android.view.View grid = page.findViewById(R.id.fragment_micro_blog_all_item_content_pic_multi);
        for (int id : new int[]{R.id.fragment_blog_picture_1, R.id.fragment_blog_picture_2, R.id.fragment_blog_picture_3}) {
            assertEquals(grid.getWidth() / 3f, grid.findViewById(id).getWidth(), 1f);
        }
    }

    /** A post's page, opened from its feed row: the page's sub-comment list shows a comment's replies; a reply written there is posted. */
    @Test
    public void aPostsPageShowsAndTakesReplies() throws Exception {
        Accounts.User me = signedIn();
        Accounts.User ann = someone("Ann"), bob = someone("Bob");
        Social.Post hers = posted(ann, "Gold thread");
        Social social = standIn().social;
        Social.Comment first = social.comment(hers.id, bob.id, ann.id, 0, "First!", new JsonArray());
        social.comment(hers.id, ann.id, bob.id, first.id, "Thanks Bob", new JsonArray());
        com.solvator.componentsocial.ui.activity.BlogDetailActivity detail = postPage("Gold thread");
        // the page's script opens the post's more sheet; its cancel closes it
        detail.showBlogOperate(new com.solvator.basiclib.data.viewmodel.ShareModel(), new com.solvator.basiclib.mvp.base.WebPresenter.CallBackModel(2, "resolve", "reject"));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.cancel_share).performClick();
        assertTrue(until(() -> !sheet.isShowing()));
        Activity replies = replies(detail, first, bob);
        assertTrue(until(() -> feedRow(replies, "Thanks Bob") != null));

        replies.getWindow().getDecorView().findViewById(R.id.comment_reply).performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_chat) != null));
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_chat)).setText("Me too");
        input.findViewById(R.id.btn_send).performClick();
        assertTrue(until(() -> social.comments(c -> c.userId == me.id && c.parentId == first.id).size() == 1));
    }

    /** A comment's replies, as a post's page opens them, at the window's own size: the sheet shows the comment in the window under
     * an arrow no higher than 24dp, and a touch at its reply box opens the reply input. */
    @Test
    public void theRepliesSheetShowsTheCommentAndItsReplyBox() throws Exception {
        signedIn();
        Accounts.User bob = someone("Bob");
        Social.Comment first = standIn().social.comment(posted(someone("Ann"), "Gold thread").id, bob.id, 0, 0, "First!", new JsonArray());
        Activity replies = replies(postPage("Gold thread"), first, bob);
        android.view.View decor = replies.getWindow().getDecorView();
        assertTrue(until(() -> holding(decor, "First!") != null && holding(decor, "First!").getGlobalVisibleRect(new android.graphics.Rect())));
        assertTrue(decor.findViewById(R.id.arrowView).getHeight() <= 24 * replies.getResources().getDisplayMetrics().density);
        tapAt(replies, (android.view.View) withText(decor, replies.getString(R.string.reply_comment)).getParent());
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_chat) != null));
    }

    /** The user's own long article, opened for editing from its page's more sheet, holds its body and shows its topic label. */
    @Test
    public void anOwnLongArticleOpensForEditingWithItsBody() throws Exception {
        Social.Topic copper = standIn().social.addTopic("Copper", "", Social.TOPIC, 0);
        com.google.gson.JsonObject request = new com.google.gson.JsonObject();
        request.addProperty("ContentType", Social.LONG);
        request.addProperty("Title", "Copper outlook");
        request.addProperty("Body", "<p>Copper holds its range.</p>");
        request.add("BlogLabels", com.google.gson.JsonParser.parseString("[{\"Id\":\"" + copper.id + "\",\"LabelType\":" + Social.TOPIC_LABEL + "}]"));
        standIn().social.save(signedIn().id, request);
        com.solvator.componentsocial.ui.activity.BlogDetailActivity detail = postPage("Copper outlook");
        detail.showBlogOperate(new com.solvator.basiclib.data.viewmodel.ShareModel(), new com.solvator.basiclib.mvp.base.WebPresenter.CallBackModel(2, "resolve", "reject"));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_edit).performClick();
        Activity editor = opened(detail, com.solvator.componentsocial.ui.activity.blog.SendLongBlogActivity.class);
        com.solvator.componentsocial.widget.richeditor.RichEditor body = editor.findViewById(R.id.webview);
        assertTrue(until(() -> body.getHtml().contains("Copper holds its range.")));
        // the label row stays shown once the article's label is added to it
        androidx.recyclerview.widget.RecyclerView labels = editor.findViewById(R.id.blog_labels_view).findViewById(R.id.recycler_view);
        assertTrue(until(() -> labels.getVisibility() == android.view.View.VISIBLE && rowHolding(labels, "#Copper#") != null));
    }

    /** The page of the post holding text, opened from its feed row. */
    private static com.solvator.componentsocial.ui.activity.BlogDetailActivity postPage(String text) throws Exception {
        com.solvator.followme.ui.mainFragment.MainFragmentActivity main = mainTab(0);
        assertTrue(until(() -> feedRow(main, text) != null));
        forgetStartedScreens();
        feedRow(main, text).performClick();
        com.solvator.componentsocial.ui.activity.BlogDetailActivity detail = opened(main, com.solvator.componentsocial.ui.activity.BlogDetailActivity.class);
        shownBlog(detail);
        return detail;
    }

    /** The replies screen that a post's page opens for comment (by author), as the page's script hands the comment over. */
    private static Activity replies(com.solvator.componentsocial.ui.activity.BlogDetailActivity detail, Social.Comment first, Accounts.User author) {
        com.google.gson.JsonObject by = new com.google.gson.JsonObject();
        by.addProperty("userId", String.valueOf(author.id));
        by.addProperty("nickName", author.nickName);
        com.google.gson.JsonObject comment = new com.google.gson.JsonObject();
        comment.addProperty("id", String.valueOf(first.id));
        comment.addProperty("userId", String.valueOf(author.id));
        comment.addProperty("body", first.body);
        comment.addProperty("createTime", String.valueOf(first.createTime));
        comment.add("userBaseInfo", by);
        detail.showSubComment(comment.toString(), new com.solvator.basiclib.mvp.base.WebPresenter.CallBackModel(1, "resolve", "reject"));
        return opened(detail, com.solvator.componentsocial.ui.fragment.userMain.SubCommentActivity.class);
    }

    /** The post that a blog detail page shows, once its answer has come. */
    public static com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial shownBlog(
            com.solvator.componentsocial.ui.activity.BlogDetailActivity detail) throws Exception {
        java.lang.reflect.Field model = com.solvator.componentsocial.ui.activity.BlogDetailActivity.class.getDeclaredField("blogModel");
        model.setAccessible(true);
        assertTrue(until(() -> {
            try {
                return model.get(detail) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        return (com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial) model.get(detail);
    }
}
