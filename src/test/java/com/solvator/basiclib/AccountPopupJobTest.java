package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.fragment.SMSMessageVerifyDialogFragment;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.widget.popupwindow.ChangeAccountPop;
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup;
import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.solvator.componentuser.mvp.ui.activity.ResetPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Accounts;
import server.Trading;

/** The account popups: the picture code of SMS codes, demo account expiry, switching accounts. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountPopupJobTest extends JobSupport {

    /** Reset password from the account's security page, for the signed-in user's mobile. */
    private static ResetPwdActivity resetPassword(Accounts.User u) {
        SPUtils.getInstance().remove("last_send_sms_time");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("account", u.mobile).putExtra("areaCode", "86");
        return Robolectric.buildActivity(ResetPwdActivity.class, i).setup().get();
    }

    /** The picture-code dialog shown on a once it is up with its picture, other than before; null when none came. */
    private static SMSMessageVerifyDialogFragment pictureDialog(FragmentActivity a, SMSMessageVerifyDialogFragment before) {
        SMSMessageVerifyDialogFragment[] d = new SMSMessageVerifyDialogFragment[1];
        until(() -> (d[0] = (SMSMessageVerifyDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("defaultSMSVerifyDialogFragment")) != null && d[0] != before && d[0].isResumed()
                && standIn().accounts.codeFor("captcha:" + d[0].getToken()) != null);
        return d[0] != before && d[0] != null && d[0].isResumed() ? d[0] : null;
    }


    /** SMS verify: asking again while a code is unused needs the picture code; typed in, a new code is sent. */
    @Test
    public void aSecondCodeTakesThePictureCode() {
        Accounts.User u = signedIn();
        String first = standIn().accounts.issueCode(u.mobile);
        ResetPwdActivity a = resetPassword(u);
        withText(a.getWindow().getDecorView(), a.getString(com.solvator.componentuser.R.string.user_get_verify_code)).performClick();
        SMSMessageVerifyDialogFragment d = pictureDialog(a, null);
        assertNotNull(d);
        d.getInput().setText(standIn().accounts.codeFor("captcha:" + d.getToken()));
        assertTrue(until(() -> !first.equals(standIn().accounts.codeFor(u.mobile))));
        assertTrue(until(() -> a.getSupportFragmentManager().findFragmentByTag("defaultSMSVerifyDialogFragment") == null));
    }

    /** A wrong picture code sends nothing and asks again with a new picture. */
    @Test
    public void aWrongPictureCodeAsksAgain() {
        Accounts.User u = signedIn();
        String first = standIn().accounts.issueCode(u.mobile);
        ResetPwdActivity a = resetPassword(u);
        withText(a.getWindow().getDecorView(), a.getString(com.solvator.componentuser.R.string.user_get_verify_code)).performClick();
        SMSMessageVerifyDialogFragment d = pictureDialog(a, null);
        d.getInput().setText("abcd");
        SMSMessageVerifyDialogFragment again = pictureDialog(a, d);
        assertNotNull(again);
        assertNotEquals(d.getToken(), again.getToken());
        assertEquals(first, standIn().accounts.codeFor(u.mobile));
    }

    /**
     * Demo expiry: a demo (MAM) account whose date has passed reaches the app as expired and is left out of the
     * accounts it offers (the trader pages then show the expiry popup); the Market tab, where the account switch and
     * the order button's expiry popup sit, stays hidden while the store reviews this version (the store-review switch
     * the code keeps).
     */
    @Test
    public void anExpiredDemoAccountIsNotOfferedAndTheMarketTabStaysBehindTheStoreSwitch() {
        standIn().storeChannels.get(0).addProperty("switch", "1");
        standIn().storeChannels.get(0).addProperty("online_version", "" + com.solvator.basiclib.utils.VersionUtil.getVersionName(app()));
        Accounts.User u = signedIn();
        Trading.Account demo = standIn().trading.link(u, 3, "Demo", "", "80" + u.id, 10000);
        demo.expiresAt = System.currentTimeMillis() - 1000;
        SPUtils.getInstance().put("is_show_privacy_policy", false);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)).setup().get();
        AccountListModel[] seen = new AccountListModel[1];
        assertTrue(until(() -> {
            for (AccountListModel m : AccountManager.accountList) {
                if (m.getAccountIndex() == demo.index) {
                    seen[0] = m;
                }
            }
            return seen[0] != null;
        }));
        assertTrue(seen[0].isExpired());
        assertEquals(1, AccountManager.getVisibleAccounts().size());
        assertNotEquals(demo.index, AccountManager.getVisibleAccounts().get(0).getAccountIndex());
        assertTrue(until(() -> !com.solvator.basiclib.utils.global.GlobalConfig.getSyncChannelAndroid().isEmpty()));
        BottomTabLayout tabs = main.findViewById(R.id.bottomTabLayout);
        assertEquals(View.GONE, tabs.getChildAt(BottomTabLayout.BottomTabType.Trader.ordinal()).getVisibility());
    }

    /** The account chooser shown before it is given any accounts opens with an empty list. */
    @Test
    public void theAccountChooserOpensBeforeItIsGivenAccounts() {
        signedIn();
        SPUtils.getInstance().put("is_show_privacy_policy", false);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)).setup().get();
        ChangeAccountPop pop = new ChangeAccountPop(main);
        new XPopup.Builder(main).asCustom(pop).show();
        androidx.recyclerview.widget.RecyclerView list = pop.findViewById(R.id.layout_recclerview);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Account switch from the Market tab: with two accounts, a touch at the second account's row in the popup makes it the current one. */
    @Test
    public void aTouchAtTheSecondAccountsRowSwitchesToIt() {
        standIn().storeChannels.get(0).addProperty("switch", "0"); // the store is not reviewing this version: the Market tab shows
        Accounts.User u = signedIn();
        standIn().trading.link(u, 7, "Broker Seven", "", "91" + u.id, 500);
        SPUtils.getInstance().put("is_show_privacy_policy", false);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)).setup().get();
        View market = ((BottomTabLayout) main.findViewById(R.id.bottomTabLayout)).getChildAt(BottomTabLayout.BottomTabType.Trader.ordinal());
        assertTrue(until(() -> market.getVisibility() == View.VISIBLE));
        market.performClick();
        View[] account = new View[1];
        assertTrue(until(() -> (account[0] = main.findViewById(R.id.cl_parent_account)) != null && account[0].isShown()
                && "#1".contentEquals(((android.widget.TextView) main.findViewById(R.id.tv_account)).getText())));
        tapAt(main, account[0]);
        View[] second = new View[1];
        assertTrue(until(() -> (second[0] = withText(lastPopup(main), "#2")) != null && second[0].isShown() && second[0].getHeight() > 0));
        settle();
        tapAt(main, second[0]);
        assertTrue(until(() -> standIn().trading.currentIndex(u.id) == 2 && com.solvator.basiclib.manager.UserManager.getAccountIndex() == 2));
    }
}
