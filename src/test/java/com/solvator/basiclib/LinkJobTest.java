package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.solvator.basiclib.activity.CommonImHandlerActivity;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.webview.WebviewUrlHelper;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

/** App links, the hybrid web page and the link handler they open. */
public class LinkJobTest extends JobSupport {

    /** App-link dispatcher: a web address opens the app's web page for a signed-in user. */
    @Test
    public void aWebLinkOpensTheWebPage() {
        signedIn();
        WebviewUrlHelper.openUrlSimple(app(), "https://news.example/today");
        Intent next = nextStarted(null);
        assertEquals(NormalWebActivity.class.getName(), screenOf(next));
        assertEquals("https://news.example/today", next.getStringExtra("mUrl"));
    }

    /** Hybrid web: the page opened by its route loads the address it was given. */
    @Test
    public void theWebPageLoadsItsAddress() {
        signedIn();
        ActivityRouterHelper.openNormalWeb("https://news.example/page", "News", true, app(), true);
        NormalWebActivity page = open(nextStarted(null));
        WebView web = page.findViewById(R.id.normal_web_view);
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith("https://news.example/page"));
    }

    /** A signed-out user is sent to the splash; app links open the app's own screens, unknown ones go to the system. */
    @Test
    public void linksNeedASignedInUserAndRouteByKind() {
        WebviewUrlHelper.openUrlSimple(app(), "https://news.example/today");
        assertEquals(SplashActivity.class.getName(), screenOf(nextStarted(null)));

        signedIn();
        WebviewUrlHelper.openUrlSimple(app(), "followmeapp://social/socialhome");
        assertEquals(MainFragmentActivity.class.getName(), screenOf(nextStarted(null)));
        WebviewUrlHelper.openUrlSimple(app(), "followmeapp://msg?type=praise");
        Intent view = nextStarted(null);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("followmeapp://msg?type=praise", view.getDataString());
    }

    /** IM/global links: an app link the app hands to the system reaches the link handler, which opens its screen. */
    @Test
    public void aGlobalLinkOpensItsScreen() {
        signedIn();
        WebviewUrlHelper.openUrlSimple(app(), "followmeapp://global_scheme?type=1");
        Intent view = nextStarted(null);
        assertEquals(CommonImHandlerActivity.class.getName(), app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        view.setClass(app(), CommonImHandlerActivity.class);
        CommonImHandlerActivity handler = open(view);
        assertEquals(FollowStarHomeActivity.class.getName(), screenOf(nextStarted(handler)));
        assertTrue(handler.isFinishing());
    }

    /** An open-webview link opens the page the server publishes for its code and reports that address and its content id. */
    @Test
    public void anOpenWebviewLinkOpensThePublishedPage() {
        signedIn();
        published(410001, "https://pages.example/gift", true);

        Map<String, String> reported = new HashMap<>();
        WebviewUrlHelper.openUrlWithCallback(app(), "followmeapp://app-config/open-webview?_code=410001&contentId=7", reported::putAll);
        Intent next = nextStarted(null);
        assertEquals(NormalWebActivity.class.getName(), screenOf(next));
        assertEquals(410001, next.getIntExtra("mCode", 0));
        assertTrue(next.getStringExtra("mUrl").startsWith("https://pages.example/gift"));
        assertEquals(next.getStringExtra("mUrl"), reported.get("jumpUrl"));
        assertEquals("7", reported.get("contentId"));
    }

    /** A topic link with a further parameter opens that topic. */
    @Test
    public void aTopicLinkWithMoreParametersOpensTheTopic() {
        signedIn();
        WebviewUrlHelper.openUrlSimple(app(), "followmeapp://topic?topicId=12&source=share");
        Intent next = nextStarted(null);
        assertEquals(com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity.class.getName(), screenOf(next));
        assertEquals(12, next.getIntExtra("id", 0));
    }

    /** A page opened by its code opens the page the server publishes for that code. */
    @Test
    public void aPageOpenedByItsCodeOpensThePublishedPage() {
        signedIn();
        published(410001, "https://pages.example/gift", true);
        WebviewUrlHelper.openWebPageWithTitle(app(), 410001, "Gift", false);
        Intent next = nextStarted(null);
        assertEquals(NormalWebActivity.class.getName(), screenOf(next));
        assertTrue(next.getStringExtra("mUrl").startsWith("https://pages.example/gift"));
    }
}
