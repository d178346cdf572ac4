/*
 * Acts as an account authenticator that performs none of its operations. Each of the seven
 * overridden requests writes its method name to AccountService.LOG at debug level and returns
 * null, with no Bundle and no label. None of them reads its arguments or answers through the
 * response object, so the sync account is never given properties, credentials or tokens here.
 */
package fancy.lib.accountsync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * The account authenticator of the sync account: it holds no credentials, so every request is
 * logged and answered with null.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {
    public AccountAuthenticator(Context context) {
        // The context is only passed up to AbstractAccountAuthenticator; no other state is kept.
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        AccountService.LOG.debug("editProperties");
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        // No account is created here, and the requested types, features and options are ignored.
        AccountService.LOG.debug("addAccount");
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        AccountService.LOG.debug("confirmCredentials");
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // No token is ever issued; the call yields only a debug log line.
        AccountService.LOG.debug("getAuthToken");
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        AccountService.LOG.debug("getAuthTokenLabel");
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        AccountService.LOG.debug("updateCredentials");
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // No feature check is made; null is returned whatever features are asked about.
        AccountService.LOG.debug("hasFeatures");
        return null;
    }
}
