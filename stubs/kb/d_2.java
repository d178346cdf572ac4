// Stand-in for an internal class of the Facebook SDK: tells views that hold sensitive input.
package kb;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public final class d_2 {
    private d_2() {
    }

    public static boolean b(View view) {
        if (!(view instanceof EditText)) {
            return false;
        }
        int variation = ((EditText) view).getInputType() & InputType.TYPE_MASK_VARIATION;
        return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
    }
}
