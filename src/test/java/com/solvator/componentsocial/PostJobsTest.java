package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import server.Accounts;
import server.Social;

/** Writing posts: a short post with a topic and a mention, and its draft. At the window's own size, with text drawn. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PostJobsTest extends SocialJobSupport {

    /** A short post: '#' opens the topic picker, '@' the picker of the users one follows; the post carries both; a post left unsent is kept as a draft. */
    @Test
    public void aShortPostCarriesItsTopicAndMentionAndADraftIsKept() {
        Accounts.User me = signedIn();
        Accounts.User ann = someone("Ann");
        follows(me, ann);
        Social.Topic gold = standIn().social.addTopic("Gold", "All about gold", Social.TOPIC, 0);

        Activity editor = editor();
        EditText text = editor.findViewById(R.id.edit_blog);
        text.setText("Buying gold ");
        text.setSelection(text.length());
        text.append("#");
        Activity picker = open(picked(editor));
        assertTrue(until(() -> feedRow(picker, "#Gold#") != null));
        feedRow(picker, "#Gold#").performClick();
        returnResult(editor, picker);

        text.append("@");
        Activity people = open(picked(editor));
        assertTrue(until(() -> holding(lastPopup(people), "Ann") != null));
        View annRow = holding(lastPopup(people), "Ann");
        while (!annRow.isClickable()) {
            annRow = (View) annRow.getParent();
        }
        android.widget.ImageView annAvatar = annRow.findViewById(R.id.iv_avatar); // from the avatar host, by her id
        assertTrue(until(() -> pictureShown(annAvatar)));
        annRow.performClick();
        returnResult(editor, people);

        editor.findViewById(R.id.send).performClick();
        assertTrue(until(() -> !standIn().social.postsOf(me.id).isEmpty()));
        Social.Post post = standIn().social.postsOf(me.id).get(0);
        assertTrue(post.body, post.body.startsWith("Buying gold"));
        assertTrue(post.hasLabel(Social.TOPIC_LABEL, String.valueOf(gold.id)));
        assertTrue(post.mentions().contains(ann.id));

        Activity draft = editor();
        ((EditText) draft.findViewById(R.id.edit_blog)).setText("Half a thought");
        draft.onBackPressed();
        Activity again = editor();
        assertEquals("Half a thought", ((EditText) again.findViewById(R.id.edit_blog)).getText().toString().trim());
    }

    /** A post's request handed through a parcel keeps its labels, rights status and brand evaluation. */
    @Test
    public void aPostRequestKeepsItsLabelsRightsAndBrandThroughAParcel() {
        com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest request = new com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest();
        com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest.BlogLabels label = new com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest.BlogLabels();
        label.setId("7");
        label.setLabelType(Social.TOPIC_LABEL);
        request.setBlogLabels(java.util.Collections.singletonList(label));
        request.setRightsStatus(2);
        com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean brand = new com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean();
        brand.setBrandId(12);
        brand.setScore(4.5);
        request.setEvaluationBrand(brand);

        android.os.Bundle sent = new android.os.Bundle();
        sent.putParcelable("request", request);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(sent);
        parcel.setDataPosition(0);
        android.os.Bundle got = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest copy = got.getParcelable("request");

        assertEquals(1, copy.getBlogLabels().size());
        assertEquals("7", copy.getBlogLabels().get(0).getId());
        assertEquals(Social.TOPIC_LABEL, copy.getBlogLabels().get(0).getLabelType());
        assertEquals(2, copy.getRightsStatus());
        assertEquals(12, copy.getEvaluationBrand().getBrandId());
        assertEquals(4.5, copy.getEvaluationBrand().getScore(), 0);
    }

    /** A short post of photos alone: with a photo picked, text typed and deleted again leaves Send on. */
    @Test
    public void aShortPostWithAPhotoStaysSendableWithoutText() {
        signedIn();
        Activity editor = editor();
        android.view.ViewGroup grid = editor.findViewById(R.id.photo_selector_grid_l);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent ask = picked(editor);
        java.util.ArrayList<com.solvator.basiclib.data.viewmodel.PhotoModel> photos = new java.util.ArrayList<>();
        photos.add(new com.solvator.basiclib.data.viewmodel.PhotoModel(app().getCacheDir() + "/IMG_0001.jpg", true));
        Shadows.shadowOf(editor).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        EditText text = editor.findViewById(R.id.edit_blog);
        text.setText("Gold");
        text.setText("");
        assertTrue(editor.findViewById(R.id.send).isEnabled());
    }

    /** A long article with a trade record: the editor starts from the comment right of the user's last post; the record screen picks the account and a period of its closes; the article carries the record's chart, which the trade notes show, and its symbol's topic. */
    @Test
    public void aLongArticleInsertsATradeRecord() {
        Accounts.User me = signedIn();
        posted(me, "Only my own thoughts").rightsStatus = 2; // nobody may comment
        server.Trading.Account account = trading().accountsOf(me.id).get(0);
        trading().close(account, trading().open(account, 0, "EURUSD", 1, 0, 0), 0);
        trading().close(account, trading().open(account, 1, "EURUSD", 2, 0, 0), 0);

        forgetStartedScreens();
        ARouter.getInstance().build("/social/sendLongBlog").navigation(app());
        Activity editor = open(nextScreen(null));
        android.widget.TextView right = editor.findViewById(R.id.tv_comment_right);
        assertTrue(until(() -> editor.getString(R.string.social_send_blog_comment_right_none_simple).contentEquals(right.getText())));
        com.solvator.componentsocial.widget.richeditor.RichEditor body = editor.findViewById(R.id.webview);
        body.setTitle("Weekly review");
        body.setContent("<p>My euro trades went well this week, two closes.</p>");
        ((com.solvator.componentsocial.widget.BlogLabelsView) editor.findViewById(R.id.blog_labels_view)).getRecordTextView().performClick();
        Activity record = open(picked(editor));
        assertTrue(until(() -> holding(record.findViewById(R.id.tvTradeAccount), account.mt4Account) != null));
        record.findViewById(R.id.leftTimeLayout).performClick();
        Activity range = open(picked(record));
        long now = System.currentTimeMillis() / 1000;
        Intent period = new Intent().putExtra("startTime", now - 86_400).putExtra("entTime", now + 60).putExtra("totalDay", 2);
        Shadows.shadowOf(record).receiveResult(new Intent(app(), range.getClass()), Activity.RESULT_OK, period);
        java.util.function.BooleanSupplier charted = () -> record.findViewById(R.id.tvShowRChartHint).getVisibility() == View.GONE
                && record.findViewById(R.id.orderChart).getVisibility() == View.VISIBLE;
        assertTrue(until(charted) || until(charted)); // the chart's two requests answer on the io threads
        record.findViewById(R.id.confirm).performClick();
        returnResult(editor, record);
        // the trade notes feed, which the app refreshes when a long post is sent
        com.solvator.componentsocial.ui.fragment.newblogs.TradeNotesFragment notes = new com.solvator.componentsocial.ui.fragment.newblogs.TradeNotesFragment();
        open(com.solvator.followme.ui.mainFragment.MainFragmentActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, notes).commitNow();

        editor.findViewById(R.id.send).performClick();
        assertTrue(until(() -> standIn().social.postsOf(me.id).size() == 2));
        Social.Post post = standIn().social.postsOf(me.id).get(0);
        assertEquals(Social.LONG, post.contentType);
        assertEquals("Weekly review", post.title);
        assertTrue(post.files.stream().anyMatch(f -> f.get("extType").getAsInt() == 1));
        assertTrue(post.hasLabel(Social.SYMBOL_LABEL, String.valueOf(standIn().social.symbolTopic("EURUSD").id)));
        // it lists the note, as the window lays the list out
        androidx.recyclerview.widget.RecyclerView list = notes.getView().findViewById(R.id.tradenotes_rv);
        assertTrue(until(() -> list.getHeight() > 0 && list.getChildCount() > 0 && holding(list.getChildAt(0), "Weekly review") != null));
        android.widget.ImageView chart = list.getChildAt(0).findViewById(R.id.ivChart);
        assertTrue(until(() -> pictureShown(chart)));
    }

    /** A follower's account with no closes in the period: the record screen still draws its (empty) chart instead of failing the load. */
    @Test
    public void aTradeRecordOfAPeriodWithoutClosesShowsItsChart() {
        Accounts.User me = signedIn();
        server.Trading.Account account = trading().accountsOf(me.id).get(0);
        forgetStartedScreens();
        ARouter.getInstance().build("/social/sendLongBlog").navigation(app());
        Activity editor = open(nextScreen(null));
        ((com.solvator.componentsocial.widget.BlogLabelsView) editor.findViewById(R.id.blog_labels_view)).getRecordTextView().performClick();
        Activity record = open(picked(editor));
        assertTrue(until(() -> holding(record.findViewById(R.id.tvTradeAccount), account.mt4Account) != null));
        record.findViewById(R.id.leftTimeLayout).performClick();
        Activity range = open(picked(record));
        long now = System.currentTimeMillis() / 1000;
        Intent period = new Intent().putExtra("startTime", now - 86_400).putExtra("entTime", now + 60).putExtra("totalDay", 2);
        Shadows.shadowOf(record).receiveResult(new Intent(app(), range.getClass()), Activity.RESULT_OK, period);
        java.util.function.BooleanSupplier charted = () -> record.findViewById(R.id.tvShowRChartHint).getVisibility() == View.GONE
                && record.findViewById(R.id.orderChart).getVisibility() == View.VISIBLE;
        assertTrue(until(charted) || until(charted));
    }

    /** A trader's record: a period without closes, picked after one with closes, shows its own empty chart, not the closes of the period before. */
    @Test
    public void aTradersPeriodWithoutClosesDropsTheChartOfThePeriodBefore() throws InterruptedException {
        Accounts.User me = signedIn();
        me.accountRole = 2;
        server.Trading.Account account = trading().accountsOf(me.id).get(0);
        trading().close(account, trading().open(account, 0, "EURUSD", 1, 0, 0), 0);
        trading().close(account, trading().open(account, 1, "EURUSD", 2, 0, 0), 0);
        forgetStartedScreens();
        ARouter.getInstance().build("/social/sendLongBlog").navigation(app());
        Activity editor = open(nextScreen(null));
        ((com.solvator.componentsocial.widget.BlogLabelsView) editor.findViewById(R.id.blog_labels_view)).getRecordTextView().performClick();
        Activity record = open(picked(editor));
        assertTrue(until(() -> holding(record.findViewById(R.id.tvTradeAccount), account.mt4Account) != null));
        record.findViewById(R.id.leftTimeLayout).performClick();
        Activity range = open(picked(record));
        long now = System.currentTimeMillis() / 1000;
        java.util.function.BooleanSupplier charted = () -> record.findViewById(R.id.tvShowRChartHint).getVisibility() == View.GONE
                && record.findViewById(R.id.orderChart).getVisibility() == View.VISIBLE;
        com.github.mikephil.charting.charts.LineChart chart = record.findViewById(R.id.chartTrader);
        Shadows.shadowOf(record).receiveResult(new Intent(app(), range.getClass()), Activity.RESULT_OK,
                new Intent().putExtra("startTime", now - 86_400).putExtra("entTime", now + 60).putExtra("totalDay", 2));
        assertTrue(until(charted) || until(charted));
        assertEquals(2, chart.getData().getEntryCount());
        Thread.sleep(1_100); // the user's second tap comes after the time layout's one-second double-tap guard (wall clock)
        record.findViewById(R.id.leftTimeLayout).performClick();
        open(picked(record));
        Shadows.shadowOf(record).receiveResult(new Intent(app(), range.getClass()), Activity.RESULT_OK,
                new Intent().putExtra("startTime", now - 10 * 86_400).putExtra("entTime", now - 9 * 86_400).putExtra("totalDay", 2));
        assertTrue(until(charted) || until(charted));
        assertEquals(0, chart.getData().getEntryCount());
    }

    /** At the window's own size, the long editor's Send and the short editor's tool row (mention, emoji, picture) stand within the window. */
    @Test
    public void theEditorsShowSendAndTheirToolsInTheWindow() {
        signedIn();
        forgetStartedScreens();
        ARouter.getInstance().build("/social/sendLongBlog").navigation(app());
        Activity article = open(nextScreen(null));
        assertTrue(inWindow(article, R.id.send));
        Activity post = editor();
        assertTrue(inWindow(post, R.id.at_person_image_v) && inWindow(post, R.id.emoji_image) && inWindow(post, R.id.picture_image));
    }

    /** The short-post editor, as the home tab's compose button opens it: no brand score; its emoji button opens the emoji
     * panel; with text typed, its X asks whether to keep the draft, and not keeping it closes the editor. */
    @Test
    public void theShortEditorFromTheFeedShowsItsEmojisAndAsksToKeepTheDraft() {
        signedIn();
        // the app's emoticon sets are not in its source: one set of one emoticon stands in for them
        com.solvator.basiclib.widget.emoji.EmoticonsData.getMap().put("smileys",
                java.util.List.of(new com.solvator.basiclib.widget.emoji.EmoticonsModel("[smile]", R.mipmap.new_like)));
        com.solvator.followme.ui.mainFragment.MainFragmentActivity main = mainTab(0);
        tapAt(main, main.findViewById(R.id.send_blog));
        Activity post = opened(main, com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity.class);
        assertFalse(post.findViewById(R.id.rb_score_rating).isShown());
        tapAt(post, post.findViewById(R.id.emoji_image));
        assertTrue(until(() -> {
            View emoji = post.findViewById(R.id.view_emoji_adapter_item_iamge);
            return emoji instanceof android.widget.ImageView && emoji.isShown() && ((android.widget.ImageView) emoji).getDrawable() != null;
        }));
        tapAt(post, post.findViewById(R.id.emoji_image)); // closes the panel again
        ((EditText) post.findViewById(R.id.edit_blog)).setText("Half a thought");
        tapAt(post, post.findViewById(R.id.m_iv_cancel));
        assertTrue(until(() -> lastPopup(post) instanceof com.solvator.componentsocial.widget.popupwindow.SaveOperatePop
                && shows(lastPopup(post), post.getString(R.string.save))));
        assertTrue(clickInPopup(post, post.getString(R.string.social_not_save)));
        assertTrue(until(post::isFinishing));
    }

    /** The short-post editor's input, as the home tab's compose button opens it, is as wide as its row (it was 20 px wide
     * until text was typed). */
    @Test
    public void theShortEditorsInputIsAsWideAsItsRow() {
        signedIn();
        com.solvator.followme.ui.mainFragment.MainFragmentActivity main = mainTab(0);
        click(main, R.id.send_blog);
        Activity post = opened(main, com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity.class);
        View input = post.findViewById(R.id.edit_blog);
        View row = (View) input.getParent();
        android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) input.getLayoutParams();
        assertTrue(until(() -> row.getWidth() > 200));
        assertEquals(row.getWidth() - row.getPaddingLeft() - row.getPaddingRight() - lp.leftMargin - lp.rightMargin, input.getWidth());
    }

    /** The home tab from the main screen, by touch: its feed lies below its tab row; the search box opens the post search;
     * the floating button opens its menu, whose short-post item opens the short-post editor. */
    @Test
    public void theHomeTabsSearchAndFloatingButtonAreReachedByTouch() {
        signedIn();
        com.solvator.followme.ui.mainFragment.MainFragmentActivity main = mainTab(0);
        View tabs = main.findViewById(R.id.tab_magicIndicator), feed = main.findViewById(R.id.blogs_viewpager);
        assertTrue(until(() -> tabs.isShown() && feed.getHeight() > 0));
        int[] tabsAt = new int[2], feedAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        feed.getLocationInWindow(feedAt);
        assertTrue(feedAt[1] >= tabsAt[1] + tabs.getHeight());

        tapAt(main, main.findViewById(R.id.blogs_search_layout));
        opened(main, com.solvator.componentsocial.ui.activity.BlogSearchActivity.class);

        tapAt(main, main.findViewById(R.id.rfab));
        assertTrue(until(() -> shows(main.getWindow().getDecorView(), main.getString(R.string.dynamic))));
        View label = withText(main.getWindow().getDecorView(), main.getString(R.string.dynamic));
        tapAt(main, ((View) label.getParent()).findViewById(R.id.rfab__content_label_list_icon_iv));
        opened(main, com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity.class);
    }

    /** The long editor's order label opens the closed-order picker, whose sort title offers the sorts and takes one. */
    @Test
    public void theOrderPickerOfTheLongEditorSortsItsOrders() {
        signedIn();
        forgetStartedScreens();
        ARouter.getInstance().build("/social/sendLongBlog").navigation(app());
        Activity article = open(nextScreen(null));
        ((com.solvator.componentsocial.widget.BlogLabelsView) article.findViewById(R.id.blog_labels_view)).getOrderTextView().performClick();
        Activity orders = open(picked(article));
        tapAt(orders, orders.findViewById(R.id.first_text_view));
        String byProfit = orders.getString(R.string.by_profit);
        assertTrue(until(() -> lastPopup(orders) instanceof com.solvator.componentsocial.widget.popupwindow.PcSortBottomPop
                && shows(lastPopup(orders), byProfit)));
        assertTrue(clickInPopup(orders, byProfit));
        assertTrue(until(() -> byProfit.contentEquals(((android.widget.TextView) orders.findViewById(R.id.first_text_view)).getText())));
    }

    /** The short post editor, as the compose button opens it. */
    private static Activity editor() {
        forgetStartedScreens();
        ARouter.getInstance().build("/social/sendBlog").navigation(app());
        return open(nextScreen(null));
    }

    /** The picker the editor started for a result (ARouter starts it from its interceptor thread, so it may come late). */
    private static Intent picked(Activity editor) {
        assertTrue(until(() -> {
            ShadowActivity.IntentForResult next = Shadows.shadowOf(editor).peekNextStartedActivityForResult();
            return next != null && next.requestCode >= 0;
        }));
        ShadowActivity.IntentForResult started = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull(started);
        return started.intent;
    }

    /** Hands the picker's result to the editor, as the system does when the picker finishes. */
    private static void returnResult(Activity editor, Activity picker) {
        assertTrue(until(picker::isFinishing));
        ShadowActivity shadow = Shadows.shadowOf(picker);
        Shadows.shadowOf(editor).receiveResult(new Intent(app(), picker.getClass()), shadow.getResultCode(), shadow.getResultIntent());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
