package binding;

import android.view.View;
import android.widget.ImageView;

import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import guide.GuideAppearance;

/**
 * Fills a guide dialog's custom title. Kind 10 is the older MIUI guide: it paints the app's
 * colour and illustration and hands the sliding content and image to the dialog.
 */
public final class TitleViewBinder implements ThinkDialogFragment.ThinkDialogBuilder.ViewBinder {
    public final int kind;
    public final Object target;
    public final GuideAppearance appearance;

    public TitleViewBinder(int kind, Object target, GuideAppearance appearance) {
        this.kind = kind;
        this.target = target;
        this.appearance = appearance;
    }

    @Override
    public void bind(View view) {
        MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.GuideDialog dialog =
                (MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.GuideDialog) this.target;
        ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(appearance.getBackgroundColor());
        dialog.contentView = view.findViewById(R.id.v_content);
        dialog.imageView = view.findViewById(R.id.iv_app);
        dialog.imageView.setImageDrawable(appearance.getIllustration());
    }
}
