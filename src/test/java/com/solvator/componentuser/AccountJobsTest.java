package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.databinding.UserActivityAccountSecurityBinding;
import com.solvator.componentuser.databinding.UserActivityPushSettingBinding;
import com.solvator.componentuser.mvp.ui.activity.AccountSecurityActivity;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.PushSettingActivity;
import com.solvator.componentuser.ui.activity.setting.EditIntroduceActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import androidx.fragment.app.Fragment;
import com.solvator.componentuser.ui.fragment.mineFragment.NewMineFragment;
import com.solvator.componentuser.databinding.UserFragmentNewmineBinding;

import org.junit.Test;

import server.Accounts;

/** The signed-in user's own account: the remembered account, push switches, the introduction. */
public class AccountJobsTest extends UserJobs {

    @Test
    public void theRememberedAccountSignsInWithItsPassword() {
        Accounts.User u = registered("13800000011", "", "Secret123");
        SPUtils.getInstance().put("last_login_account", "13800000011");
        SPUtils.getInstance().put("last_login_nation", "86");
        SPUtils.getInstance().put("last_login_nation_name", "China");
        LastLoginActivity a = open(LastLoginActivity.class);
        type(a, R.id.et_password, "Secret123");
        click(a, R.id.tv_login);
        assertTrue(signedIn(u));
        assertEquals(MainFragmentActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void switchingAPushOffIsKeptOnTheServer() {
        Accounts.User u = registered("", "pia@example.com", "Secret123");
        signIn(u);
        PushSettingActivity a = open(PushSettingActivity.class);
        UserActivityPushSettingBinding b = binding(a);
        assertTrue(until(() -> b.secondSwitchItem.getSwitch().isOpened()));
        b.secondSwitchItem.getSwitch().performClick();
        // the first switch is job 3 of channel 3
        assertTrue(until(() -> Boolean.TRUE.equals(u.pushClosed.get("3_3"))));
        assertTrue(until(() -> !b.secondSwitchItem.getSwitch().isOpened()));
    }

    @Test
    public void theIntroductionIsShownAndChanged() {
        Accounts.User u = registered("", "ivo@example.com", "Secret123");
        u.introduction = "Swing trader since the last century.";
        signIn(u);
        EditIntroduceActivity a = open(EditIntroduceActivity.class, "CONTENT_PARAMETER", 0);
        EditText edit = a.findViewById(R.id.activity_send_micro_blog_edit);
        assertEquals(u.introduction, edit.getText().toString());
        edit.setText("Day trader of gold and oil, mostly mornings.");
        ((HeaderView) a.findViewById(R.id.head_view)).getSubTitle().performClick();
        assertTrue(until(() -> "Day trader of gold and oil, mostly mornings.".equals(u.introduction)));
        assertTrue("the screen closes once saved", until(a::isFinishing));
    }

    @Test
    public void aLinkedPlatformIsListedAndUnlinked() {
        Accounts.User u = registered("13800000012", "", "Secret123");
        u.thirdParties.put("wechat", new String[]{"wx-openid-1", "Wei"});
        signIn(u);
        AccountSecurityActivity a = open(AccountSecurityActivity.class);
        UserActivityAccountSecurityBinding b = binding(a);
        assertTrue("the link is listed", until(() -> b.securityWechat.getRightArrow().getVisibility() == View.VISIBLE));
        b.securityWechat.performClick();
        assertTrue(clickInDialog(a.getString(R.string.user_remove_bind)));
        assertTrue(until(() -> !u.thirdParties.containsKey("wechat")));
        assertTrue("the row offers binding again", until(() -> b.securityWechatButton.getVisibility() == View.VISIBLE));
    }

    @Test
    public void theMineTabShowsTheUsersBadge() {
        Accounts.User u = registered("", "mia@example.com", "Secret123");
        u.accountRole = 2;
        signIn(u);
        MainFragmentActivity main = open(MainFragmentActivity.class, "CONTENT_PARAMETER", 4);
        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof NewMineFragment ? f : mine;
        }
        UserFragmentNewmineBinding b = (UserFragmentNewmineBinding) ((com.solvator.basiclib.base.WFragment<?, ?>) mine).mBinding;
        assertTrue(until(() -> b.mineAccountRole.getVisibility() == View.VISIBLE));
    }

    @Test
    public void anIntroductionUnderTwentyCharactersIsNotSent() {
        Accounts.User u = registered("", "ned@example.com", "Secret123");
        signIn(u);
        EditIntroduceActivity a = open(EditIntroduceActivity.class, "CONTENT_PARAMETER", 0);
        ((EditText) a.findViewById(R.id.activity_send_micro_blog_edit)).setText("Too short");
        ((HeaderView) a.findViewById(R.id.head_view)).getSubTitle().performClick();
        settle();
        assertEquals("", u.introduction);
        assertTrue(!a.isFinishing());
    }

    @Test
    public void theOnlySignInLeftCannotBeUnlinked() {
        Accounts.User u = registered("", "qin@example.com", "Secret123");
        u.thirdParties.put("qq", new String[]{"qq-openid-1", "Quinn"});
        // a user who signs in by QQ alone: no mobile or e-mail bound
        com.solvator.basiclib.data.viewmodel.UserModel m = new com.solvator.basiclib.net.api.impl.UserNetService(
                com.solvator.basiclib.manager.HttpManager.getInstance().getSocialApi())
                .newPasswordLogin(u.email, u.password, 0).blockingFirst().getData().getUser();
        m.setAccountEmail("");
        com.solvator.basiclib.manager.UserManager.login(m, null);
        AccountSecurityActivity a = open(AccountSecurityActivity.class);
        UserActivityAccountSecurityBinding b = binding(a);
        assertTrue(until(() -> b.securityQq.getRightArrow().getVisibility() == View.VISIBLE));
        b.securityQq.performClick();
        assertTrue("no unbind offered", !clickInDialog(a.getString(R.string.user_remove_bind)));
        settle();
        assertTrue(u.thirdParties.containsKey("qq"));
    }
}
