package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.TradeApi;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.basiclib.net.model.newmodel.request.BatchCloseRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOpenOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderCloseRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderPositionRequest;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse.TradePositionOrder;
import com.solvator.basiclib.net.model.newmodel.response.ProtectRecordResponse;

import org.junit.Test;

import java.util.List;

/** Linked accounts, the account switch, brokers and orders through the app's network classes. */
public class TradeNetworkTest extends JobSupport {

    @Test
    public void linkedAccountsSwitchAndShowTheirBrokerAndEquity() {
        int uid = AccountNetworkTest.signUp(standIn(), "13900000011");
        // The two links on broker 7 carry equities 1000 and 500; the assertions below expect them
        // as account indexes 1 and 2, in link order.
        trading().link(accounts().byId(uid), 7, "Broker Seven", "https://broker.example/deposit", "800001", 1000);
        trading().link(accounts().byId(uid), 7, "Broker Seven", "https://broker.example/deposit", "800002", 500);
        UserNetService net = new UserNetService(HttpManager.getInstance().getSocialApi());

        List<AccountListModel> accounts = HttpManager.getInstance().getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts();
        assertEquals(2, accounts.size());
        // Before any switch, index 1 is listed first and is the primary.
        assertTrue(accounts.get(0).getAccountIndex() == 1 && accounts.get(0).isPrimary());
        assertTrue(net.changAccount(2).blockingFirst().getData().isOk());
        // Index 9 was never linked, so the switch answers not ok.
        assertFalse(net.changAccount(9).blockingFirst().getData().isOk());
        // After switching to 2, that account is listed first.
        assertEquals(2, HttpManager.getInstance().getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts().get(0).getAccountIndex());

        assertEquals("Broker Seven", net.getBrokerInfoByBrokerId("7").blockingFirst().getData().getBroker().getName());
        // The record of account "2" carries the second link's equity, 500, and no entries.
        ProtectRecordResponse record = net.getProtectRecord(String.valueOf(uid), "2").blockingFirst().getData();
        assertEquals(500, record.getEquity(), 0);
        assertTrue(record.getList().isEmpty());
    }

    @Test
    public void openOrdersCloseOnceAndBatchCloseReturnsTheClosedOrders() {
        int uid = AccountNetworkTest.signUp(standIn(), "13900000012");
        trading().link(accounts().byId(uid), 7, "Broker Seven", "https://broker.example/deposit", "800003", 1000);
        TradeApi api = HttpManager.getInstance().getTradeApi();
        int[] ids = new int[3];
        for (int i = 0; i < 3; i++) {
            TradeOpenOrderRequest open = new TradeOpenOrderRequest();
            // The command alternates 0, 1, 0 across the three orders.
            open.setCmd(i % 2);
            open.setSymbol("EURUSD");
            open.setVolume(0.1);
            // Trade ids come from the server and are kept for the closes below.
            ids[i] = api.open(uid, 1, open).blockingFirst().getData().getTradeID();
        }
        TradeOrderCloseRequest close = new TradeOrderCloseRequest();
        close.setTradeID(ids[0]);
        TradePositionOrder closed = api.closeOrder(uid, 1, close).blockingFirst().getData();
        assertEquals(ids[0], closed.getTradeID());
        assertTrue(closed.getCloseTime() > 0);
        // A trade that is already closed cannot close again, so the second close is not a success.
        assertFalse(api.closeOrder(uid, 1, close).blockingFirst().isSuccess());

        BatchCloseRequest batch = new BatchCloseRequest();
        batch.getTradeIDs().add(ids[1]);
        batch.getTradeIDs().add(ids[2]);
        // The batch answers with both closed orders; with all three now closed, the position list
        // is empty.
        assertEquals(2, api.batchCloseOrder(uid, 1, batch).blockingFirst().getData().getItems().size());
        assertTrue(api.getPositions(uid, 1, new TradeOrderPositionRequest()).blockingFirst().getData().getItems().isEmpty());
    }
}
