/*
 * Follows the register tail's avatar and nickname steps by the routes that open them without a
 * context, plus the bind result dialog for a trader. Because those routes start screens from the
 * application, started polls the application for the next started intent, checks its screen, and
 * builds that screen from it with Robolectric. Each step is then driven by taps, with until
 * polling the server's user record, and dialogs answered through clickInDialog.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.componentuser.mvp.ui.activity.ChangeNicknameActivity;
import com.solvator.componentuser.mvp.ui.activity.SetAvatarActivity;
import com.solvator.componentuser.ui.activity.openaccount.BindSamStatusDialogActivity;
import com.solvator.componentuser.ui.activity.setting.EditIntroduceActivity;
import com.solvator.widget.input.InputView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import server.Accounts;
import server.StandInServer;

/** The register tail's avatar and nickname steps, by the routes that reach them, and the bind result dialog for a trader. */
public class RegisterTailJobsTest extends ScreenTest {

    /** The screen a route taken without a context started, built from the intent it was started with. */
    private static <T extends Activity> T started(Class<T> type) {
        // A one-element array lets the lambda store the intent it takes.
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent off the application's queue, so intents without
        // a component are used up and skipped until a screen intent appears.
        assertTrue(until(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null));
        // Checks the screen the route started before building it.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup runs create through resume, and the idle below runs what those steps posted.
        T a = Robolectric.buildActivity(type, next[0]).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void theAvatarAndTheNicknameStepsSaveTheirChoice() {
        Accounts.User u = registered("", "tail@example.com", "Secret123");
        u.avatar = ""; // a new user starts with the default avatar: cleared, so the check below sees the step save one
        signIn(u);
        // An empty avatar URL makes the screen fetch the default avatar, which it then offers.
        SetAvatarActivity.Companion.navigate("", null);
        SetAvatarActivity avatar = started(SetAvatarActivity.class);
        // avatarUrl fills only after the default arrives, so it is polled before being read.
        assertTrue("the default avatar is offered", until(() -> !avatar.avatarUrl.isEmpty()));
        String offered = avatar.avatarUrl;
        click(avatar, R.id.avatar_next);
        assertTrue(until(() -> offered.equals(u.avatar)));
        // Polled until the confirmation dialog shows and its button with this text is clicked; the
        // step finishes after that tap.
        assertTrue(until(() -> clickInDialog(avatar.getString(R.string.know))));
        assertTrue(avatar.isFinishing());

        ActivityRouterHelper.openSetNick();
        ChangeNicknameActivity nick = started(ChangeNicknameActivity.class);
        ((InputView) nick.findViewById(R.id.nick_input)).setInputString("Tail  Runner ");
        click(nick, R.id.nick_next);
        assertTrue(until(() -> "Tail Runner".equals(u.nickName)));
        assertTrue(until(nick::isFinishing));
        // The step returns RESULT_OK to whatever opened it.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(nick).getResultCode());
    }

    @Test
    public void aPhotoPickedFromTheAlbumIsUploadedAsTheAvatar() throws Exception {
        Accounts.User u = registered("", "album@example.com", "Secret123");
        signIn(u);
        // Opened directly with an empty avatarUrl, so it offers the fetched default too.
        SetAvatarActivity a = open(SetAvatarActivity.class, "avatarUrl", "");
        assertTrue(until(() -> !a.avatarUrl.isEmpty()));
        String offered = a.avatarUrl;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.avatar_change);
        // The avatar change dialog offers the gallery, which starts a pick for a result.
        assertTrue(clickInDialog(a.getString(R.string.choose_from_gallery)));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = Shadows.shadowOf(a).getNextStartedActivityForResult();
        java.io.File photo = new java.io.File(a.getCacheDir(), "picked.png");
        // The picked file is written to the app's cache directory so the screen can open the Uri
        // below.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Shadows.shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        click(a, R.id.avatar_next);
        // The uploaded avatar must replace the offered one, and its path carries the user id
        // followed by "-".
        assertTrue(until(() -> !offered.equals(u.avatar) && u.avatar.contains("/avatar/u" + u.id + "-")));
    }

    @Test
    public void aTradersBoundAccountIsFlaggedAndGoesOnToItsStrategy() {
        signIn(registered("", "bound@example.com", "Secret123"));
        // A single account for broker 7 and app 56, with the type, bind flag and status as set;
        // the dialog reads the list from the "models" extra.
        AccountListModel m = new AccountListModel();
        m.setBrokerID(7);
        m.setAppId(56);
        m.setMT4Account("800256");
        m.setUserType(1);
        m.setBindFlag(1);
        m.setAppStatus(3);
        ArrayList<AccountListModel> models = new ArrayList<>();
        models.add(m);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindSamStatusDialogActivity.class).putExtra("models", models);
        Activity a = Robolectric.buildActivity(BindSamStatusDialogActivity.class, i).setup().get();
        // Opening the dialog makes the server record the flag "strategy" under the app id as the
        // string "56".
        assertTrue(until(() -> "strategy".equals(StandInServer.get().trading.bindFlags.get("56"))));
        click(a, R.id.positiveButton);
        // The positive button goes on to the intro screen for the account's strategy.
        assertEquals(EditIntroduceActivity.class.getName(), nextStarted(a));
    }
}
