package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.databinding.UserActivityPushSettingBinding;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.PushSettingActivity;
import com.solvator.componentuser.ui.activity.setting.EditIntroduceActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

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
}
