/*
 * Answers a click in a dialog shown for a web page's JavaScript prompt. Type 0 hands the JsResult,
 * dialog and clicked button to a static helper. Any other type confirms the result whichever
 * button was pressed.
 */
package app.actions;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.za_2;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final JsResult result;

    /**
     * The constructor takes the result first and the type second, the reverse of the field order.
     */
    public JsResultClickListener(JsResult anyResult, int secondary) {
        type = secondary;
        result = anyResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                JsResult r = result;
                za_2.a(r, dialog, which);
                break;
            }
            default: {
                JsResult r = result;
                r.confirm();
            }
        }
    }
}
