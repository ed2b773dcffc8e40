/*
 * Drives the app's first screens under Robolectric and checks where each one leads: the splash
 * routes by stored preferences and sign-in state, the guide's pages and skip lead to the welcome
 * screen, whose login opens the password login, and the guide's privacy prompt either opens its
 * pages or ends the process. Most tests read the next started intent from the activity or
 * application shadow instead of showing the target screen. The is_first_install and
 * last_login_account preferences decide the splash's target, so a test that expects a route other
 * than the guide writes them before opening the splash.
 */
package com.solvator.followme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.config.DemoCache;
import com.solvator.basiclib.manager.SequenceExecutorManager;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.guide.GuideActivity;
import com.solvator.followme.ui.guide.WelcomeLoginActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import server.ProgramTest;

/** The program's start: splash routing, the guide with its privacy prompt, the welcome screen's login. */
public class StartPathTest extends ProgramTest {

    /** The user allows the storage the splash asks for. */
    @Before
    public void grantStorage() {
        // Runs before each test, so every screen opened here finds both storage permissions
        // already held.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void firstInstallOpensTheGuideAndTheGuideLeadsToWelcome() {
        // No is_first_install flag has been written in this test, so the splash takes the
        // first-install route to the guide.
        assertEquals(GuideActivity.class.getName(), screenOf(nextIntent(open(SplashActivity.class))));
        assertTrue("the splash starts the app's SDKs as it is created", DemoCache.isInited());
        GuideActivity guide = open(GuideActivity.class);
        // Advances the main looper by 100 ms so the guide's delayed startup work runs before the
        // pager is touched.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // swiped to its second and third pages, the guide shows each page's title with its own text
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Idling the main looper after each setCurrentItem lets the page change settle before the
        // current page's view is looked up by its index.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View account = guide.getGuideViews().get(pager.getCurrentItem());
        assertEquals(guide.getString(R.string.guide_title_account), ((TextView) account.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(guide.getString(R.string.guide_content_account), ((TextView) account.findViewById(R.id.tv_content)).getText().toString());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View copy = guide.getGuideViews().get(pager.getCurrentItem());
        assertEquals(guide.getString(R.string.guide_title_copy_trade), ((TextView) copy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(guide.getString(R.string.guide_content_copy_trade), ((TextView) copy.findViewById(R.id.tv_content)).getText().toString());
        // Skip leaves the remaining pages unseen and goes straight to the welcome screen.
        click(guide, R.id.tv_skip);
        assertEquals(WelcomeLoginActivity.class.getName(), screenOf(nextIntent(guide)));
    }

    @Test
    public void welcomeOpensTheLogin() {
        Activity welcome = open(WelcomeLoginActivity.class);
        click(welcome, R.id.tv_login);
        assertEquals(GlobalPswLoginActivity.class.getName(), screenOf(nextIntent(welcome)));
    }

    /** The privacy prompt: its user agreement and privacy policy links open their pages; declining it ends the app. */
    @Test
    public void thePrivacyPromptsLinksOpenTheirPagesAndDecliningEndsTheApp() {
        Activity guide = open(GuideActivity.class);
        // The prompt appears only after a delay and lives in a dialog window, so it is looked up
        // through the decor view after 500 ms of looper time.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View decline = guide.getWindow().getDecorView().findViewById(R.id.tv_cancel);
        assertNotNull("privacy prompt not shown", decline);
        TextView content = ((View) decline.getParent()).findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Index 0 is the user agreement link and index 1 the privacy policy link, matching the two
        // pages checked below.
        assertEquals(2, links.length);
        // the app has the addresses of the server's pages once its start's sync is answered
        assertTrue(until(() -> !UrlManager.Url.getRawUrl(UrlManager.Url.TERMS).isEmpty() && !UrlManager.Url.getRawUrl(UrlManager.Url.PRIVACY).isEmpty()));
        // Clears intents started so far, so nextScreen returns only the one each link click
        // starts.
        forgetStartedScreens();
        links[0].onClick(content);
        assertEquals("file:///android_asset/web/user.html", nextScreen(guide).getStringExtra("mUrl"));
        links[1].onClick(content);
        assertEquals("file:///android_asset/web/privacy.html", nextScreen(guide).getStringExtra("mUrl"));
        // The replacement manager allows every permission check except exit, which throws with the
        // status, turning System.exit(0) into a SecurityException the test can catch; the finally
        // block puts the earlier manager back for later tests.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            decline.performClick();
            fail("the app did not end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** The guide turned while its privacy prompt waits for an answer shows the prompt again. */
    @Test
    public void theGuideTurnedBeforeThePrivacyPromptIsAnsweredShowsItAgain() {
        // Queued prompts persist across tests in this JVM, so the queue is emptied to match a
        // fresh process.
        SequenceExecutorManager.clear(); // a new process has no queued prompts
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNotNull("privacy prompt not shown", guide.get().getWindow().getDecorView().findViewById(R.id.tv_cancel));
        // Recreating the activity builds a new GuideActivity instance, as a rotation would, while
        // the prompt is still unanswered.
        guide.recreate();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNotNull("privacy prompt not shown again", guide.get().getWindow().getDecorView().findViewById(R.id.tv_cancel));
        // Tears the guide down so the recreated activity does not outlive the test.
        guide.pause().stop().destroy();
    }

    /** A signed-in user's splash opens the main screen when its count ends and closes, so back from there leaves the app. */
    @Test
    public void aSignedInUsersSplashOpensTheMainScreenAndCloses() {
        // A signed-in trader plus is_first_install set to false sends the splash past the guide
        // and the login screens.
        signInTrader(registered("13700009999", "", "Secret123"));
        SPUtils.getInstance().put("is_first_install", false);
        SplashActivity splash = open(SplashActivity.class);
        // 3500 ms of looper time covers the splash's countdown, after which it starts the main
        // screen and finishes itself.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(MainFragmentActivity.class.getName(), screenOf(nextScreen(splash)));
        assertTrue("the splash stays under the main screen", splash.isFinishing());
    }

    @Test
    public void aRememberedAccountOpensLastLogin() {
        // With a remembered account stored, the splash offers the last-login screen instead of the
        // welcome screen.
        SPUtils.getInstance().put("is_first_install", false);
        SPUtils.getInstance().put("last_login_account", "someone@example.com");
        SPUtils.getInstance().put("last_login_avatar", "https://cdn.example/avatar.png");
        assertEquals(LastLoginActivity.class.getName(), screenOf(nextIntent(open(SplashActivity.class))));
    }
}
