package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** App links, the hybrid web page and the link handler they open. */
public class LinkJobTest extends JobSupport {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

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
        NormalWebActivity page = Robolectric.buildActivity(NormalWebActivity.class, nextStarted(null)).setup().get();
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
        CommonImHandlerActivity handler = Robolectric.buildActivity(CommonImHandlerActivity.class, view).setup().get();
        assertEquals(FollowStarHomeActivity.class.getName(), screenOf(nextStarted(handler)));
        assertTrue(handler.isFinishing());
    }
}
