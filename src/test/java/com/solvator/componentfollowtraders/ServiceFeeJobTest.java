package com.solvator.componentfollowtraders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.basiclib.widget.listview.XListWithLoadingEx;
import com.solvator.componentfollowtraders.ui.serviceFee.GetServiceFeeActivity;
import com.solvator.componentfollowtraders.ui.serviceFee.ServiceFeeApplyRecordActivity;
import com.solvator.componentfollowtraders.ui.serviceFee.ServiceFeeCheckExplainActivity;
import com.solvator.componentfollowtraders.ui.serviceFee.ServiceFeeMainActivity;
import com.solvator.componentfollowtraders.ui.serviceFee.detail.ServiceFeeDetailListActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import server.Accounts;
import server.ProgramTest;
import server.Trading;

/** A trader's service fee: what followers' copies earned, withdrawing it to a bank card (at least 30), its records and detail. */
public class ServiceFeeJobTest extends ProgramTest {

    /** The signed-in trader, whose two closed orders a follower copied at fixed lots (5 USD a copied lot). */
    private static Trading.Account traderCopiedAt(double lots) {
        // The signed-in user's account from SubscribeJobsTest acts as the trader whose orders are
        // copied.
        Trading.Account mine = SubscribeJobsTest.follower();
        // nanoTime makes each copier's email unique across tests.
        Accounts.User f = registered("", "gus" + System.nanoTime() + "@example.com", "Secret123");
        f.nickName = "Gus";
        // The copier's account at broker 7 starts with 5000; its account number is "6" followed by
        // the copier's id.
        Trading.Account copier = trading().link(f, 7, "Broker Seven", "https://broker.example/deposit", "6" + f.id, 5000);
        // The copier follows the trader at the given fixed lots. With 5 per copied lot, 4 lots
        // over the two orders below earn 4 × 2 × 5 = 40, and 1 lot earns 10.
        standIn().subscriptions.subscribe(trading(), copier, mine, 1, lots, 1, 0);
        // Each order is one lot, opened and closed at once, so each is copied once.
        trading().close(mine, trading().open(mine, 0, "EURUSD", 1, 0, 0), 0);
        trading().close(mine, trading().open(mine, 1, "GBPUSD", 1, 0, 0), 0);
        return mine;
    }

    private static void bankCard(Trading.Account a) {
        JsonObject card = new JsonObject();
        card.addProperty("status", 4);
        card.addProperty("cardholder", "Ann Trader");
        card.addProperty("bankName", "Bank One");
        card.addProperty("account", "6222000011112222");
        standIn().subscriptions.bankCards.put(a.userId, card);
    }

    private static ServiceFeeMainActivity feePage() {
        // Clearing started screens first makes nextScreen return this call's fee page and not one
        // from earlier.
        forgetStartedScreens();
        ActivityRouterHelper.toFollowFeeDetail(app());
        return open(SubscribeJobsTest.nextScreen(null, ServiceFeeMainActivity.class));
    }

    private static String text(Activity a, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aTradersFeeIsWithdrawnToTheBankCardFromThirtyOnAndListedInItsRecordsAndDetail() {
        // Four copied lots give the 40 of fee the page must show.
        Trading.Account mine = traderCopiedAt(4);
        bankCard(mine);
        ServiceFeeMainActivity page = feePage();
        assertTrue(until(() -> text(page, R.id.now_can_apply).contains("40")));

        // 20 and more than the 40 earned are refused on the page, 30 is applied for
        click(page, R.id.apply_service_fee);
        Intent applyRoute = SubscribeJobsTest.nextScreen(page, GetServiceFeeActivity.class);
        GetServiceFeeActivity apply = open(applyRoute);
        // The apply page's register_phone field is its amount input.
        type(apply, R.id.register_phone, "50");
        click(apply, R.id.register_user_submit);
        // 50 is more than the 40 earned, so the page refuses it with the highest amount allowed.
        assertEquals("You can apply for at most 40.00", text(apply, R.id.err));
        type(apply, R.id.register_phone, "20");
        click(apply, R.id.register_user_submit);
        // 20 is below the least withdrawal of 30.
        assertEquals(apply.getString(R.string.service_fee_must_up_30), text(apply, R.id.err));
        // Neither refused amount may reach the server.
        assertTrue(standIn().subscriptions.withdrawals(mine.userId).isEmpty());
        type(apply, R.id.register_phone, "30");
        click(apply, R.id.register_user_submit);
        // 30 passes both checks, and the confirm dialog sends it.
        assertTrue(clickInDialog(apply.getString(R.string.confirm)));
        assertTrue(until(() -> standIn().subscriptions.withdrawals(mine.userId).size() == 1));
        // The amount is compared as a double, within 1e-9.
        assertEquals(30, standIn().subscriptions.withdrawals(mine.userId).get(0).amount, 1e-9);
        String done = apply.getString(R.string.service_fee_apply_success);
        assertTrue(until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), done)));
        // Confirming the success dialog finishes the apply page.
        assertTrue(clickInDialog(apply.getString(R.string.confirm)));
        assertTrue(apply.isFinishing());
        // Robolectric does not deliver results between activities, so the apply page's result goes
        // to the main page by hand; the main page then shows 30 as applied for.
        Shadows.shadowOf(page).receiveResult(applyRoute, Activity.RESULT_OK, Shadows.shadowOf(apply).getResultIntent());
        assertTrue(text(page, R.id.has_apply).contains("30"));
        // the 10 left is below the least withdrawal: the page shows it and says so
        assertTrue(text(page, R.id.now_can_apply).contains("10"));
        // The 10 left is below 30, so applying only shows a dialog, confirmed with "sure".
        click(page, R.id.apply_service_fee);
        assertTrue(clickInDialog(page.getString(R.string.sure)));
        // A null here means no apply page was started.
        assertEquals(null, SubscribeJobsTest.nextScreen(page, GetServiceFeeActivity.class));

        // the records list the application, the detail each copy that earned a fee
        click(page, R.id.apply_record);
        // The records page is opened from the main page's record button.
        ServiceFeeApplyRecordActivity records = open(SubscribeJobsTest.nextScreen(page, ServiceFeeApplyRecordActivity.class));
        XListWithLoadingEx recordList = records.findViewById(R.id.listview);
        // At least one record, the 30 just applied for, must be listed.
        assertTrue(until(() -> recordList.getXListView().getAdapter() != null && recordList.getXListView().getAdapter().getCount() >= 1));
        click(page, R.id.follow_service_fee_check);
        ServiceFeeDetailListActivity detail = open(SubscribeJobsTest.nextScreen(page, ServiceFeeDetailListActivity.class));
        XRecyclerViewWithLoadingEx detailList = detail.findViewById(R.id.list);
        // Two detail rows, one for each copied order that earned a fee; the first shows the
        // copier's nickname.
        assertTrue(until(() -> detailList.getRecyclerView().getAdapter().getItemCount() == 2));
        assertTrue(shows(row(detailList.getRecyclerView(), 0).itemView, "Gus"));

        // its explanation page (nothing in the tree opens it) shows
        assertNotNull(open(new Intent(app(), ServiceFeeCheckExplainActivity.class)));
    }

    @Test
    public void lessThanThirtyOrNoBankCardCannotBeApplied() {
        // One copied lot gives 2 × 5 = 10.
        Trading.Account mine = traderCopiedAt(1);
        ServiceFeeMainActivity page = feePage();
        assertTrue(until(() -> text(page, R.id.now_can_apply).contains("10")));
        // no card bound: applying stays off
        click(page, R.id.apply_service_fee);
        // With no card bound, the apply button starts no apply page.
        assertEquals(null, SubscribeJobsTest.nextScreen(page, GetServiceFeeActivity.class));

        // with a card, 10 earned is below the least withdrawal: the page says so
        bankCard(mine);
        // A fresh fee page is opened after the card is bound, so the card is read again.
        ServiceFeeMainActivity again = feePage();
        assertTrue(until(() -> text(again, R.id.now_can_apply).contains("10")));
        click(again, R.id.apply_service_fee);
        // 10 is below 30: the dialog is confirmed with "sure" and still no apply page starts.
        assertTrue(clickInDialog(again.getString(R.string.sure)));
        assertEquals(null, SubscribeJobsTest.nextScreen(again, GetServiceFeeActivity.class));
    }
}
