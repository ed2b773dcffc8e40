package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvator.componentuser.mvp.ui.activity.BindPhoneOrEmailActivity;
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity;
import com.solvator.componentuser.ui.activity.setting.EditIntroduceActivity;
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;

/** The signed-in user's profile: the Mine tab, the intro, an account's strategy, a bound e-mail, feedback. */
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
    public void theIntroIsEditedFromTheCurrentOne() {
        Accounts.User u = registered("", "max@example.com", "Secret123");
        u.introduction = "Swing trader on gold and the majors.";
        signIn(u);
        EditIntroduceActivity a = open(EditIntroduceActivity.class);
        EditText intro = a.findViewById(R.id.activity_send_micro_blog_edit);
        assertEquals(u.introduction, intro.getText().toString());
        intro.setText("Swing trader on gold, oil and the majors.");
        ((ViewGroup) a.findViewById(R.id.head_view)).getChildAt(2).performClick(); // the header's save
        assertTrue(until(() -> "Swing trader on gold, oil and the majors.".equals(u.introduction)));
    }

    @Test
    public void anEmailIsBoundWithTheCodeSentToIt() {
        Accounts.User u = registered("13800000009", "", "Secret123");
        signIn(u);
        BindPhoneOrEmailActivity a = open(BindPhoneOrEmailActivity.class, "pageType", BindPhoneOrEmailActivity.Companion.getPAGE_TYPE_BIND_EMAIL());
        ViewGroup account = a.findViewById(R.id.bind_pe_account);
        ((EditText) account.findViewById(R.id.widget_input_edit)).setText("lee@example.com");
        ViewGroup row = (ViewGroup) account.getChildAt(1);
        row.getChildAt(row.getChildCount() - 1).performClick(); // the send-code button at the row's end
        assertTrue(until(() -> accounts().codeFor("lee@example.com") != null));
        ((EditText) a.findViewById(R.id.bind_pe_verify_code).findViewById(R.id.widget_input_edit)).setText(accounts().codeFor("lee@example.com"));
        click(a, R.id.bind_pe_button);
        assertTrue(until(() -> "lee@example.com".equals(u.email)));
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

    @Test
    public void theMineTabShowsTheUsersNickname() {
        Accounts.User u = registered("", "rae@example.com", "Secret123");
        u.nickName = "Rae";
        signInTrader(u);
        MainFragmentActivity main = open(MainFragmentActivity.class, "tabIndex", 4);
        assertTrue(until(() -> main.findViewById(R.id.mine_nick) != null
                && "Rae".contentEquals(((TextView) main.findViewById(R.id.mine_nick)).getText())));
    }
}
