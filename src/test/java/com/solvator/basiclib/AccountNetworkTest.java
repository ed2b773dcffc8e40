/*
 * Drives registration, login and the current-user lookup through UserNetService on HttpManager's
 * social API, blocking on each observable's first item. signUp is the shared step. It asks for a
 * code, checks that a wrong code is refused and the server's issued one accepted, then logs in
 * with the same encrypted password and stores the user in UserManager. The test then reads the
 * user's own info through that session.
 */
package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvator.basiclib.data.viewmodel.LoginResponse;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeBode;
import com.solvator.basiclib.net.model.newmodel.response.CurrentUserInfo;
import com.solvator.basiclib.utils.EncryptUtils;

import org.junit.Test;

import server.StandInServer;

/** The account basics through the app's own network classes against the stand-in server. */
public class AccountNetworkTest extends JobSupport {

    /** Registers mobile with the code the server sent, logs in and keeps the user signed in; returns the user id. */
    static int signUp(StandInServer server, String mobile) {
        UserNetService net = new UserNetService(HttpManager.getInstance().getSocialApi());
        VerifyCodeBode body = new VerifyCodeBode();
        body.setAreaCode("86");
        body.setAction("register");
        assertTrue(net.sendVerifyCode(mobile, body).blockingFirst().isSuccess());
        String password = EncryptUtils.INSTANCE.encryptPassword("secret1");

        // The wrong code is tried first, so its refusal can't come from the mobile being already
        // registered.
        assertFalse(net.mobileRegister(mobile, "86", "not-the-code", "android", password).blockingFirst().isSuccess());
        assertTrue(net.mobileRegister(mobile, "86", server.accounts.codeFor(mobile), "android", password).blockingFirst().isSuccess());

        // Login takes the area code as a number, unlike registration's string.
        LoginResponse login = net.newPasswordLogin(mobile, password, 86).blockingFirst().getData();
        UserManager.login(login.getUser(), null);
        return login.getUser().getId();
    }

    @Test
    public void aRegisteredUserLogsInAndReadsTheirOwnInfo() {
        signUp(standIn(), "13900000002");
        CurrentUserInfo me = new UserNetService(HttpManager.getInstance().getSocialApi()).getCurrentUserInfo().blockingFirst().getData();
        assertEquals("13900000002", me.getAccountMobile());
    }
}
