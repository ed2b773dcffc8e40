package com.solvator.followme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.followme.application.App;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.guide.GuideActivity;
import com.solvator.followme.ui.guide.WelcomeLoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** The program's start: splash routing, the guide with its privacy prompt, the welcome screen's login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StartPathTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /** The user allows the storage the splash asks for. */
    @Before
    public void grantStorage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static String nextFrom(Class<? extends Activity> type) {
        Robolectric.buildActivity(type).setup();
        Intent next = nextStarted();
        assertNotNull("no activity started from " + type.getSimpleName(), next);
        return next.getComponent().getClassName();
    }

    @Test
    public void firstInstallOpensTheGuideAndTheGuideLeadsToWelcome() {
        assertEquals(GuideActivity.class.getName(), nextFrom(SplashActivity.class));
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        guide.findViewById(R.id.tv_skip).performClick();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(WelcomeLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeOpensTheLogin() {
        Activity welcome = Robolectric.buildActivity(WelcomeLoginActivity.class).setup().get();
        welcome.findViewById(R.id.tv_login).performClick();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(GlobalPswLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningThePrivacyPromptEndsTheApp() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View decline = guide.getWindow().getDecorView().findViewById(R.id.tv_cancel);
        assertNotNull("privacy prompt not shown", decline);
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

    @Test
    public void aRememberedAccountOpensLastLogin() {
        SPUtils.getInstance().put("is_first_install", false);
        SPUtils.getInstance().put("last_login_account", "someone@example.com");
        SPUtils.getInstance().put("last_login_avatar", "https://cdn.example/avatar.png");
        assertEquals(LastLoginActivity.class.getName(), nextFrom(SplashActivity.class));
    }
}
