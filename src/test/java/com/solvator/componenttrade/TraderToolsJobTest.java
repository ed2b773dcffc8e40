/*
 * Signs a trader in, opens the main screen at its tab index 4, follows the tools entry to the
 * tools screen and turns its pager to page 2, then requires that the visible trader tools
 * fragment's web view has last loaded a URL beginning with the subscribe URL.
 */
package com.solvator.componenttrade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.manager.UrlManager;
import com.solvator.componentsocial.ui.activity.NewEntranceActivity;
import com.solvator.componenttrade.ui.fragment.TraderToolsFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.ProgramTest;

/** Trader tools: the tools page's trader tabs are tool pages that load their own page. */
public class TraderToolsJobTest extends ProgramTest {

    @Test
    public void aTradersToolTabLoadsItsToolPage() {
        signInTrader(registered("", "tools@example.com", "Secret123"));
        MainFragmentActivity main = open(MainFragmentActivity.class, "tabIndex", 4);
        assertTrue(until(() -> main.findViewById(R.id.mine_tvi_tools) != null));
        // The started screens are cleared just before the click, so nextScreen reads what this
        // click started.
        forgetStartedScreens();
        click(main, R.id.mine_tvi_tools);
        NewEntranceActivity tools = open(nextScreen(main));
        ((ViewPager) tools.findViewById(R.id.ae_viewpager)).setCurrentItem(2);
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found fragment out.
        TraderToolsFragment[] tab = new TraderToolsFragment[1];
        assertTrue(until(() -> {
            for (Fragment f : tools.getSupportFragmentManager().getFragments()) {
                // Only a fragment whose user-visible hint is true is taken; if more than one
                // matches, the last in the list wins.
                if (f instanceof TraderToolsFragment && f.getUserVisibleHint()) {
                    tab[0] = (TraderToolsFragment) f;
                }
            }
            return tab[0] != null;
        }));
        WebView page = tab[0].getView().findViewById(R.id.webview);
        String url = UrlManager.getSubscribeUrl();
        // A prefix match lets the loaded URL carry more after the subscribe URL.
        assertTrue(until(() -> shadowOf(page).getLastLoadedUrl() != null && shadowOf(page).getLastLoadedUrl().startsWith(url)));
    }
}
