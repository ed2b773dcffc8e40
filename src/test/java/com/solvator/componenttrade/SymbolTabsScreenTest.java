package com.solvator.componenttrade;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.componenttrade.ui.fragment.OnlineOrderTabFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import java.util.Arrays;

/** The symbol tabs screen, which nothing starts: put on the main screen as its caller would, it lists the favourites tab at moving prices. */
public class SymbolTabsScreenTest extends TradeJobSupport {

    @Test
    public void theSymbolTabsListTheFavouritesOnceSymbolsLoad() {
        MarketJobsTest.brokerOffers("EURUSD", "GBPUSD");
        server.Accounts.User u = signedIn();
        trading().setOptional(trading().account(u.id, 1), Arrays.asList("EURUSD"));
        MainFragmentActivity main = MarketJobsTest.mainScreen();
        assertTrue(until(() -> OnlineOrderDataManager.getInstance().isLoaded()));
        OnlineOrderTabFragment tabs = new OnlineOrderTabFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();

        TextView[] price = new TextView[1];
        assertTrue(until(() -> {
            RecyclerView list = tabs.getView().findViewById(R.id.lv_list);
            if (list == null) return false;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            View name = withText(list, "EURUSD");
            while (name != null && name.getParent() != list) name = (View) name.getParent();
            return name != null && (price[0] = name.findViewById(R.id.tv_left)) != null;
        }));
        String first = price[0].getText().toString();
        assertTrue(until(() -> !first.equals(price[0].getText().toString())));
        // taken off again, so that its price and symbol subscriptions do not outlive the test
        main.getSupportFragmentManager().beginTransaction().remove(tabs).commitNow();
    }
}
