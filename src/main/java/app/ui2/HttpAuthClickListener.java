/*
 * Dialog button handler for an HTTP authentication prompt: it reads the username and password
 * fields at click time and hands both to the WebView's HttpAuthHandler, which resumes the pending
 * request with those credentials.
 */
package app.ui2;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

public final class HttpAuthClickListener implements DialogInterface.OnClickListener {
    public final HttpAuthHandler authHandler;
    public final EditText usernameField;
    public final EditText passwordField;

    public HttpAuthClickListener(HttpAuthHandler authHandler, EditText usernameField, EditText passwordField) {
        this.authHandler = authHandler;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String username = this.usernameField.getText().toString();
        String password = passwordField.getText().toString();
        authHandler.proceed(username, password);
    }

}
