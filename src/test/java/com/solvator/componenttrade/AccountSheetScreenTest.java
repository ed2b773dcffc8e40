package com.solvator.componenttrade;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solvator.componenttrade.ui.activity.TradeChangeAccountPopActivity;

import org.junit.Test;

/** The account switch sheet, which nothing starts: opened by its intent as its start(Context) does, it shows the signed-in user's account from the server. */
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
}
