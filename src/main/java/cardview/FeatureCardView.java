/*
 * Fills an inflated feature card layout from the FeatureCard in the inherited data field each time
 * load runs, so setData must come first or load returns at once. load sets the icon and texts,
 * then either shows and tints the progress bar or hides it, then rebuilds the row of app icons
 * from scratch. Last, it routes taps on the whole card and on the button to the card's listeners.
 */
package cardview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import card.FeatureCard;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import model.AppInfo;

/**
 * Shows a feature card: icon, title, description, up to three app icons or a progress bar, and
 * its button. A tap on the card or the button runs the card's action.
 */
public class FeatureCardView extends ResultCardView<FeatureCard> {
    /**
     * Caps the slots tried, not the icons shown: with five apps only the first three are looked
     * up, and one that can't be found leaves just two icons rather than pulling in the fourth.
     */
    private static final int MAX_APPS = 3;

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final LinearLayout appsLayout;
    public final ProgressBar progressBar;
    public final Button button;

    public FeatureCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_task_result_feature_card, this);
        iconView = findViewById(R.id.iv_card_icon);
        titleView = findViewById(R.id.tv_card_title);
        descriptionView = findViewById(R.id.tv_card_desc);
        appsLayout = findViewById(R.id.ll_card_apps);
        progressBar = findViewById(R.id.pb_card_progress);
        button = findViewById(R.id.btn_card_action);
    }

    @Override
    public void load() {
        FeatureCard card = data;
        // Nothing is set on the views until a card has been given.
        if (card == null) {
            return;
        }
        iconView.setImageResource(card.iconResId);
        titleView.setText(card.title);
        descriptionView.setText(card.description);
        button.setText(card.buttonText);
        // Zero means no color was chosen, so the view keeps its current background; a color whose
        // int value is 0 can't be applied through this field.
        if (card.backgroundColor != 0) {
            setBackgroundColor(card.backgroundColor);
        }
        if (card.showProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(card.progress);
            progressBar.setProgressTintList(ColorStateList.valueOf(card.progressColor));
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(card.progressBackgroundColor));
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // Cleared on every load so a view that is loaded again doesn't add a second set of icons
        // after the first.
        appsLayout.removeAllViews();
        if (card.apps != null && !card.apps.isEmpty()) {
            appsLayout.setVisibility(View.VISIBLE);
            PackageManager packageManager = getContext().getPackageManager();
            int size = getResources().getDimensionPixelSize(R.dimen.card_app_icon_size);
            for (int i = 0; i < card.apps.size() && i < MAX_APPS; i++) {
                AppInfo app = card.apps.get(i);
                ImageView appIcon = new ImageView(getContext());
                try {
                    appIcon.setImageDrawable(packageManager.getApplicationIcon(app.packageName));
                } catch (PackageManager.NameNotFoundException e) {
                    // An uninstalled package is skipped, but it still uses one of the three slots
                    // counted by i.
                    continue;
                }
                appsLayout.addView(appIcon, new LinearLayout.LayoutParams(size, size));
            }
            // The ellipsis is only added inside the non-empty branch, after whichever icons
            // loaded.
            if (card.showMore) {
                TextView more = new TextView(getContext());
                more.setText("…");
                appsLayout.addView(more);
            }
        } else {
            appsLayout.setVisibility(View.GONE);
        }
        // When the card has no listener, any listener set by an earlier load stays in place.
        if (card.clickListener != null) {
            setOnClickListener(card.clickListener::onClick);
        }
        if (card.buttonClickListener != null) {
            button.setOnClickListener(card.buttonClickListener::onClick);
        }
    }
}
