/*
 * Fills the views of an anti-killed guide dialog from a GuideAppearance, in one of two layout
 * variants chosen by a number fixed at construction. Both variants tint the background panel with
 * the appearance's background colour and show its illustration. Only the non-zero variant also
 * sets the app icon. The appearance is read through a cast to FeatureGates.PermissionSlide, so it
 * must have that type when bind runs, and the inflated view must contain the ids each variant
 * looks up.
 */
package app.permissionguide.dispatch;

import android.view.View;
import android.widget.ImageView;

import app.core.FeatureGates;

import com.welvelix.common.permissionguide.activity.HuaweiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.VivoAntiKilledGuideDialogActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder.ViewBinder;

import compat.ColorUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import guide.GuideAppearance;

public final class AntiKilledGuideBinder implements ViewBinder {
    /**
     * Selects the layout variant. 0 fills only the background panel and the illustration, and any
     * other value also sets the app icon.
     */
    public final int kind;
    /**
     * Must be a FeatureGates.PermissionSlide at bind time, because every branch casts it to that
     * type.
     */
    public final GuideAppearance target;

    public AntiKilledGuideBinder(GuideAppearance target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void bind(View view) {
        int n = this.kind;
        GuideAppearance appearance = this.target;
        switch (n) {
            // Any non-zero kind, including a negative one, takes this branch. It fills the two
            // shared views, adds the big launcher icon loaded with the appearance's context, and
            // returns early.
            default: {
                n = VivoAntiKilledGuideDialogActivity.GuideDialog.MODE;
                ((ImageView)view.findViewById(R.id.iv_background_panel)).setColorFilter(((FeatureGates.PermissionSlide)appearance).getBackgroundColor());
                ((ImageView)view.findViewById(R.id.iv_app)).setImageDrawable(((FeatureGates.PermissionSlide)appearance).getIllustration());
                ((ImageView)view.findViewById(com.ironsource.sdk.mediation.R.id.iv_app_icon)).setImageDrawable(ColorUtils.getDrawable(((FeatureGates.PermissionSlide)appearance).context, R.drawable.ic_launcher_big));
                return;
            }
            // Kind 0 has no body and falls out of the switch to the two shared views below, so no
            // icon is set for it.
            case 0: 
        }
        n = HuaweiAntiKilledGuideDialogActivity.GuideDialog.MODE;
        ((ImageView)view.findViewById(R.id.iv_background_panel)).setColorFilter(((FeatureGates.PermissionSlide)appearance).getBackgroundColor());
        ((ImageView)view.findViewById(R.id.iv_app)).setImageDrawable(((FeatureGates.PermissionSlide)appearance).getIllustration());
    }
}
