package com.solvator.componenttrade;

import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;

import org.junit.Before;

/** What the trade job tests add: each test starts with the trade socket closed and no symbols loaded, as a new start of the app has them. */
public abstract class TradeJobSupport extends JobSupport {

    @Before
    public void noTradeSessionYet() {
        NewAppSocket.Manager.Companion.getInstance().disconnect();
        OnlineOrderDataManager.getInstance().destroy();
    }
}
