package com.solvator.componenttrade;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.solvator.componenttrade.ui.activity.TradeChangeAccountPopActivity;

import org.junit.Test;

/** The account switch sheet, which nothing starts: opened by its intent as its start(Context) does, it shows the signed-in user's account from the server. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountSheetScreenTest extends TradeJobSupport {

    @Test
    public void theSheetShowsTheCurrentAccountFromTheServer() {
        server.Accounts.User u = signedIn();
        TradeChangeAccountPopActivity sheet = open(TradeChangeAccountPopActivity.class);
        TextView account = sheet.findViewById(R.id.tv_account);
        TextView broker = sheet.findViewById(R.id.tv_broker_name);
        assertTrue(until(() -> account.getText().toString().contains("90" + u.id)));
        assertTrue("Broker Seven".contentEquals(broker.getText()));
        assertTrue(until(() -> ((TextView) sheet.findViewById(R.id.tv_used_deposit)).getText().toString().startsWith("$"))); // the account's figures reach the sheet
    }

    /**
     * With a second account, the sheet shows its row and Add account within the window, above arrows no higher than 24dp, and a
     * touch at Add account reaches it (its route, to the open-account page, is taken only where FollowMeApp.isFollowMeApp(), false in this build).
     */
    @Test
    public void theOtherAccountAndAddAccountAreInTheWindowAndTakeTouches() {
        server.Accounts.User u = signedIn();
        trading().link(u, 7, "Broker Seven", "", "91" + u.id, 500);
        TradeChangeAccountPopActivity sheet = open(TradeChangeAccountPopActivity.class);
        assertTrue(until(() -> sheet.findViewById(R.id.tv_trade_pop_list_normal_account) != null));
        settle();
        assertTrue(inWindow(sheet, R.id.tv_trade_pop_list_normal_account) && inWindow(sheet, R.id.tv_add_account));
        float most = 24 * sheet.getResources().getDisplayMetrics().density;
        assertTrue(sheet.findViewById(R.id.arrowView).getHeight() <= most && sheet.findViewById(R.id.dv_arrow).getHeight() <= most);
        View add = sheet.findViewById(R.id.tv_add_account);
        tapAt(sheet, add);
        android.view.MotionEvent last = org.robolectric.Shadows.shadowOf(add).getLastTouchEvent();
        assertTrue(last != null && last.getAction() == android.view.MotionEvent.ACTION_UP && !sheet.isFinishing());
    }
}
