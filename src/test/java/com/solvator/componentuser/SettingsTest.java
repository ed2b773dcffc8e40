package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.componentuser.mvp.ui.activity.AccountSecurityActivity;
import com.solvator.componentuser.mvp.ui.activity.PushSettingActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.AccountSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.CommonSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/** The settings screens: logging out, the current account, the trading and push switches kept on the server, linked sign-ins. */
public class SettingsTest extends ScreenTest {

    @Test
    public void logoutAfterConfirmingEndsTheSession() {
        Accounts.User u = registered("", "eve@example.com", "Secret123");
        String token = signIn(u);
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.setting_logout);
        View decor = a.getWindow().getDecorView();
        assertTrue("no confirmation", until(() -> decor.findViewById(R.id.confirm_unbind) != null));
        decor.findViewById(R.id.confirm_unbind).performClick();
        assertTrue(until(() -> accounts().byToken(token) == null && a.isFinishing()));
        assertNull(UserManager.getUserCopy());
    }

    @Test
    public void aRoundingChoiceSavesTheWholeRiskSettingShown() {
        Accounts.User u = registered("", "ola@example.com", "Secret123");
        u.riskControl.addProperty("minLotLimitSetting", "BrokerMinLotOpen");
        u.riskControl.addProperty("openPositionRound", "Floor");
        u.riskControl.addProperty("closePositionRound", "Floor");
        signIn(u);
        CommonSettingActivity a = open(CommonSettingActivity.class);
        RadioButton ceil = a.findViewById(R.id.closepositionround_right);
        assertTrue(until(() -> ((RadioButton) a.findViewById(R.id.closepositionround_left)).isChecked()));
        ceil.setPressed(true);
        ceil.performClick();
        assertTrue(until(() -> { synchronized (accounts()) { return "Ceil".equals(u.riskControl.get("closePositionRound").getAsString()); } }));
        assertEquals("Floor", u.riskControl.get("openPositionRound").getAsString());
        assertEquals("BrokerMinLotOpen", u.riskControl.get("minLotLimitSetting").getAsString());
    }

    @Test
    public void anotherLinkedAccountIsMadeTheCurrentOne() {
        Accounts.User u = registered("", "pat@example.com", "Secret123");
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800011", 1000);
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800012", 500);
        signIn(u);
        AccountListModel second = HttpManager.getInstance().getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts().get(1);
        AccountSettingActivity a = open(new Intent(app(), AccountSettingActivity.class).putExtra("accountListModel", (android.os.Parcelable) second));
        click(a, R.id.tv_set_current_account);
        assertTrue(until(() -> trading().currentIndex(u.id) == second.getAccountIndex()
                && !a.findViewById(R.id.tv_set_current_account).isEnabled()));
    }

    @Test
    public void pushSwitchesShowAndKeepTheServersState() {
        Accounts.User u = registered("", "ned@example.com", "Secret123");
        u.pushClosed.put("3_2", true);
        signInTrader(u);
        PushSettingActivity a = open(PushSettingActivity.class);
        SwitchView mentions = ((TableViewSwitchItem) a.findViewById(R.id.push_call_me)).getSwitch();
        SwitchView comments = ((TableViewSwitchItem) a.findViewById(R.id.push_comment_me)).getSwitch();
        assertTrue(until(() -> comments.isOpened() && !mentions.isOpened()));
        comments.performClick();
        assertTrue(until(() -> { synchronized (accounts()) { return Boolean.TRUE.equals(u.pushClosed.get("3_3")) && !comments.isOpened(); } }));
    }

    @Test
    public void theFastOpenSwitchIsKeptOnTheServer() {
        Accounts.User u = registered("", "fay@example.com", "Secret123");
        signIn(u);
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.switch_quick_order);
        assertTrue(until(() -> u.fastOpen));
    }

    @Test
    public void aLinkedWechatIsRemovedAfterConfirming() {
        Accounts.User u = registered("", "quinn@example.com", "Secret123");
        u.thirdParties.put("wechat", new String[]{"wx-1", "Quinn"});
        signIn(u);
        AccountSecurityActivity a = open(AccountSecurityActivity.class);
        assertTrue(until(() -> a.findViewById(R.id.security_wechat_button).getVisibility() == View.GONE));
        a.findViewById(R.id.security_wechat).performClick();
        View remove = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.user_remove_bind));
        remove.performClick();
        assertTrue(until(() -> { synchronized (accounts()) { return !u.thirdParties.containsKey("wechat"); } }));
    }
}
