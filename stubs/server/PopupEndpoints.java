// Part of the stand-in for the app's outside server: the picture-code step of SMS codes
// (SMSMessageVerifyDialogFragment), answered from the codes the server issued.
package server;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class PopupEndpoints implements StandInServer.Module {

    /** Body codes the code senders read as "a picture code is needed" and "the picture code is wrong". */
    static final int PICTURE_NEEDED = 2010024, PICTURE_WRONG = 2010007;

    @Override
    public void register(StandInServer s) {
        Accounts accounts = s.accounts;
        // Takes over UserEndpoints' route (registered later): a number that still holds an unused code gets another
        // only with a picture code the server issued (AccountEndpoints' captcha), sent as "captcha"; then as before,
        // types register|tobind need a free number, login|reset|binded a known one.
        s.route(MAPI, "GET", "/api/v1-app/auth/smscode", c -> {
            String mobile = c.param("mobile"), type = c.param("type");
            if (mobile.isEmpty()) {
                return StandInServer.fail(200, FAIL, "mobile or e-mail required");
            }
            if (accounts.codeFor(mobile) != null) {
                if (c.param("captcha").isEmpty()) {
                    return StandInServer.fail(200, PICTURE_NEEDED, "picture code required");
                }
                if (!accounts.takePictureCode(c.param("captcha"))) {
                    return StandInServer.fail(200, PICTURE_WRONG, "wrong picture code");
                }
            }
            boolean known = accounts.find(mobile) != null;
            if (("register".equals(type) || "tobind".equals(type)) && known) {
                return StandInServer.fail(200, FAIL, "account already registered");
            }
            if (("login".equals(type) || "reset".equals(type) || "binded".equals(type)) && !known) {
                return StandInServer.fail(200, FAIL, "account not registered");
            }
            accounts.issueCode(mobile);
            return s.ok(null);
        });
    }
}
