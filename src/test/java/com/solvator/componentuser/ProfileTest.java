package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity;
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity;

import org.junit.Test;

import server.Accounts;

/** What a signed-in user writes: an account's strategy, feedback. */
public class ProfileTest extends ScreenTest {

    private static final String STRATEGY = "Trend following on majors, small size, stops always set.";

    @Test
    public void theStrategyIsSavedForTheAccount() {
        Accounts.User u = registered("", "gus@example.com", "Secret123");
        signIn(u);
        StrategySettingActivity a = open(StrategySettingActivity.class, "title", "MT4 1", "accountIndex", 1);
        type(a, R.id.strategy_edit, STRATEGY);
        click(a, R.id.strategy_right_button);
        assertTrue(until(() -> STRATEGY.equals(u.strategies.get(1))));
    }

    @Test
    public void aStrategyUnderTwentyCharactersCannotBeSaved() {
        signIn(registered("", "hal@example.com", "Secret123"));
        StrategySettingActivity a = open(StrategySettingActivity.class, "title", "MT4 1", "accountIndex", 1);
        type(a, R.id.strategy_edit, "Too short");
        assertFalse(a.findViewById(R.id.strategy_right_button).isEnabled());
    }

    @Test
    public void feedbackReachesTheServer() {
        Accounts.User u = registered("", "ida@example.com", "Secret123");
        signIn(u);
        SuggestionFeedBackActivity a = open(SuggestionFeedBackActivity.class);
        type(a, R.id.suggest_editT, "The chart could show more history.");
        type(a, R.id.user_contact_information_editT, "ida@example.com");
        click(a, R.id.submit_button);
        assertTrue(until(() -> !u.feedback.isEmpty()));
        assertEquals("The chart could show more history.", u.feedback.get(0));
    }
}
