/*
 * Registers an account authenticator with Android's account framework. When the system binds,
 * onCreate has already built one AccountAuthenticator tied to the service context, and onBind
 * hands back that authenticator's binder. Each authenticator callback only logs and returns null,
 * so no account is added, checked, edited or given a token here.
 */
package fancy.lib.accountsync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import logging.Logger;

public class AccountService extends Service {
    /**
     * Set in onCreate and read by onBind. This relies on Android calling onCreate before any bind;
     * otherwise getIBinder would be called on a null field.
     */
    public AccountAuthenticator authenticator;
    public static final Logger LOG = new Logger("AccountService");

    @Override
    public final IBinder onBind(Intent intent) {
        return this.authenticator.getIBinder();
    }

    @Override
    public final void onCreate() {
        LOG.debug("==> onCreate");
        this.authenticator = new AccountAuthenticator(this);
    }

    @Override
    public final void onDestroy() {
        // Only logs; the authenticator field is left as it was.
        LOG.debug("Service destroyed");
    }

    /**
     * 实现账户验证模块
     */
    public static final class AccountAuthenticator extends AbstractAccountAuthenticator {
        /**
         * Passes the context to the framework base class and keeps no other state.
         */
        public AccountAuthenticator(Context context) {
            super(context);
        }

        @Override
        public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                String authTokenType, String[] requiredFeatures, Bundle options) {
            LOG.debug("addAccount, accountType: " + accountType + ", authTokenType: " + authTokenType);
            // Returns null without using the response object, whatever account type or token type
            // is asked for.
            return null;
        }

        @Override
        public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                Bundle options) {
            LOG.debug("confirmCredentials");
            return null;
        }

        @Override
        public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            LOG.debug("confirmCredentials");
            return null;
        }

        @Override
        public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                String authTokenType, Bundle options) {
            LOG.debug("getAuthToken");
            // Like the other overrides, no token is produced, and every caller gets null.
            return null;
        }

        @Override
        public final String getAuthTokenLabel(String authTokenType) {
            LOG.debug("getAuthTokenLabel");
            return null;
        }

        @Override
        public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                String[] features) {
            LOG.debug("hasFeatures");
            return null;
        }

        @Override
        public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                String authTokenType, Bundle options) {
            LOG.debug("updateCredentials");
            return null;
        }
    }
}
