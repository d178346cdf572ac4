/*
 * Mapping function for streams. Kind 0 turns a CompressPreviewItem into its id, and any other kind
 * reads the "type" string extra of an Intent, which is null when the extra is absent.
 */
package fancy.lib.videocompress.ui.activity;

import android.content.Intent;

import videomodel.CompressPreviewItem;

import java.util.function.Function;

public final class ExtraOrPathFunction implements Function {
    public final int kind;

    public ExtraOrPathFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CompressPreviewItem) obj).id;
            default:
                Intent intent = (Intent) obj;
                return intent.getStringExtra("type");
        }
    }
}
