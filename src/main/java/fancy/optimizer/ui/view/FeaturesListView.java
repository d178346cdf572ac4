/*
 * Builds a vertical list of feature rows, one per tool, each showing an icon, a title and a
 * description and tagged with a feature key string. The constructor adds the rows in a fixed
 * order. It adds the clipboard row only at runtime and only when that feature is supported, and it
 * marks the final screenshot row so its divider is hidden. A shared click listener reads the
 * tapped row's tag and asks FeatureRouter to open that feature through the activity held by the
 * listener set with setFeaturesListViewListener; until a listener is set, taps do nothing.
 */
package fancy.optimizer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ae.ClipboardManagerHelper;

import fancy.optimizer.ui.activity.MainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.core.FeatureRouter;

import lk.MainFeaturesListener;

public class FeaturesListView extends LinearLayout {

    /**
     * One instance serves every row, and rows are told apart only by their tags.
     */
    public final TagClickListener tagClickListener = new TagClickListener();
    public FeaturesListener listener;

    public FeaturesListView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // The default style attribute is 0. Vertical orientation stacks the rows from top to
        // bottom in the order they are added.
        super(context, attributeSet, 0);
        setOrientation(LinearLayout.VERTICAL);

        Context viewContext = getContext();
        addFeature(R.drawable.ic_vector_gradient_whatsapp_cleaner, "whatsapp_cleaner",
                viewContext.getString(R.string.title_whatsapp_cleaner), viewContext.getString(R.string.desc_intro_whatsapp_cleaner));
        addFeature(R.drawable.ic_vector_gradient_duplicate_files, "duplicate_files",
            viewContext.getString(R.string.title_duplicate_files_cleaner), viewContext.getString(R.string.desc_intro_duplicate_files_cleaner));
        addFeature(R.drawable.ic_vector_gradient_empty_folders, "empty_folder_cleaner",
            viewContext.getString(R.string.title_empty_folder_cleaner), viewContext.getString(R.string.desc_intro_empty_folder_cleaner));
        addFeature(R.drawable.ic_vector_gradient_applock, "app_lock",
            viewContext.getString(R.string.title_app_lock), viewContext.getString(R.string.desc_intro_app_lock));
        addFeature(R.drawable.ic_vector_big_files, "big_files",
            viewContext.getString(R.string.title_big_files), viewContext.getString(R.string.desc_intro_big_files));
        addFeature(R.drawable.ic_vector_gradient_device_info, "device_status",
            viewContext.getString(R.string.title_device_info), viewContext.getString(R.string.desc_intro_device_status));
        // isInEditMode is true in the layout editor preview, so the clipboard helper is never
        // touched there and the row is left out.
        if (!isInEditMode()) {
            // The returned instance is discarded; this call is made before the static isSupported
            // check.
            ClipboardManagerHelper.getInstance(viewContext);
            if (ClipboardManagerHelper.isSupported()) {
                addFeature(R.drawable.ic_vector_gradient_clipboard_manager, "clipboard_manager",
                    viewContext.getString(R.string.title_clipboard_manager), viewContext.getString(R.string.desc_intro_clipboard_manager));
            }
        }
        addFeature(R.drawable.ic_vector_gradient_notification_clean, "notification_cleaner",
            viewContext.getString(R.string.title_notification_clean), viewContext.getString(R.string.desc_intro_notification_clean));
        addFeature(R.drawable.ic_vector_gradient_wifi_security, "wifi_security",
            viewContext.getString(R.string.title_wifi_security), viewContext.getString(R.string.card_desc_wifi_security_scan));
        addFeature(R.drawable.ic_vector_gradient_permission_manager, "permission_manager",
            viewContext.getString(R.string.title_permission_manager), viewContext.getString(R.string.desc_intro_permission_manager));
        addFeature(R.drawable.ic_vector_gradient_game_assistant, "game_assistant",
                getContext().getString(R.string.title_game_boost), getContext().getString(R.string.desc_intro_game_booster));
        addFeature(R.drawable.ic_vector_similar_photos, "similar_photos",
                viewContext.getString(R.string.title_similar_photos), viewContext.getString(R.string.card_message_check_similar_photos));
        addFeature(R.drawable.ic_vector_gradient_app_diary, "app_diary",
                viewContext.getString(R.string.title_app_diary), viewContext.getString(R.string.slogan_app_diary));
        // Called directly with lastLine set to true so that this final row drops its divider. Each
        // earlier row goes through addFeature, which passes false.
        addFeatureView("screenshot_clean", R.drawable.ic_vector_screenshot_clean,
                viewContext.getString(R.string.title_screenshot_clean), viewContext.getString(R.string.desc_intro_screenshot_clean), true);
    }

    public final void addFeature(@DrawableRes int iconResourceId, String tag, String title, String desc) {
        addFeatureView(tag, iconResourceId, title, desc, false);
    }

    /**
     * Inflates view_item_list_feature without attaching it, fills it in, then adds it at full
     * width and content height, so rows appear in the order of the calls. The tag passed here is
     * the key the click listener later routes on.
     */
    public final void addFeatureView(String tag, @DrawableRes int iconResourceId, String title, String desc, boolean lastLine) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_item_list_feature, this, false);
        ImageView ivIcon = itemView.findViewById(R.id.iv_feature_icon);
        TextView tvTitle = itemView.findViewById(R.id.tv_feature_name);
        TextView tvDesc = itemView.findViewById(R.id.tv_desc);
        ImageView ivArrow = itemView.findViewById(R.id.iv_arrow);
        // The arrow is hidden on every row.
        ivArrow.setVisibility(View.GONE);

        ivIcon.setImageResource(iconResourceId);
        tvTitle.setText(title);
        tvDesc.setText(desc);
        itemView.setTag(tag);
        itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_cardview_foreground_selector));
        itemView.setOnClickListener(tagClickListener);
        if (lastLine) {
            View v_divider = itemView.findViewById(R.id.v_divider);
            v_divider.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(itemView, layoutParams);
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks into no-ops.
     */
    public void setFeaturesListViewListener(FeaturesListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods. The click handler casts whatever is set here to MainFeaturesListener,
     * so any other implementation throws a ClassCastException on the first tap.
     */
    public interface FeaturesListener {
    }

    private class TagClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Tags come from the String keys given to addFeatureView, so this cast holds for
                // every row built by this view.
                String tag = (String) v.getTag();
                MainFeaturesListener mainListener = (MainFeaturesListener) listener;
                MainActivity activity = mainListener.activity;
                FeatureRouter.routeFeature(activity, tag, null);
            }
        }
    }
}
