/*
 * Builds a grid of feature items in three inflated row layouts. addFeatureItem inflates an
 * icon-and-label item into a chosen row and attaches a FeatureItemHolder as its tag. It also
 * records the item by tag so red dots can be switched later. Clicks are locked after the first one
 * and reach FeatureItemListener only after the resize animation's duration has passed.
 */
package fancy.optimizer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.HashMap;

import touch.ItemTouchListener;

public class ToolkitGridView extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Once set, every later item click is ignored until other code clears this flag.
     */
    public boolean clickLocked = false;
    public FeatureItemListener featureListener;
    public final LayoutInflater inflater;
    public final LinearLayout line1;
    public final LinearLayout line2;
    public final LinearLayout line3;
    /**
     * One listener is shared by every item, so the lock covers the whole grid and not a single
     * item.
     */
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (ToolkitGridView.this.clickLocked) {
                return;
            }
            ToolkitGridView.this.clickLocked = true;
            // Handle the click once the icon's resize animation is over
            view.postDelayed(() -> onItemClicked(view), view.getResources().getInteger(R.integer.duration_resize_feature_icon_bigger));
        }
    };
    /**
     * A single touch listener is shared by every item view.
     */
    public final ItemTouchListener touchListener = new ItemTouchListener();
    /**
     * The key is the item's tag. Adding a second item with the same tag replaces the map entry,
     * but both views stay in the row.
     */
    public final HashMap<String, View> itemViews = new HashMap<>();

    public interface FeatureItemListener {
        /**
         * The default body does nothing, so implementers override only what they need.
         */
        default void onFeatureItemClicked(String featureName) {
        }
    }

    /** Hands the clicked item's feature name to the listener; clicks stay locked until reset. */
    final void onItemClicked(View view) {
        if (featureListener != null) {
            // featureName on the holder holds the tag passed to addFeatureItem, not the displayed
            // text.
            featureListener.onFeatureItemClicked(((FeatureItemHolder) view.getTag()).featureName);
        }
    }

    /**
     * Stored as each item view's tag, which lets a click or a red-dot update find the item's key
     * and its dot view.
     */
    public static final class FeatureItemHolder {
        public String featureName;
        public View redDot;
    }

    public ToolkitGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout here and returns this view, so the
        // rows are looked up beneath it.
        View inflate = this.inflater.inflate(R.layout.view_toolkit_gridview, this);
        this.line1 = (LinearLayout) inflate.findViewById(R.id.line1);
        this.line2 = (LinearLayout) inflate.findViewById(R.id.line2);
        this.line3 = (LinearLayout) inflate.findViewById(R.id.line3);
    }

    public void setFeatureItemListener(FeatureItemListener listener) {
        this.featureListener = listener;
    }

    /**
     * tag is both the lookup key and the value reported on click, while featureName is only the
     * visible label.
     */
    public final void addFeatureItem(LayoutInflater inflater, LinearLayout linearLayout, String tag, int featureIcon, String featureName) {
        // Inflating with attachToRoot false gives the item the row's layout params without adding
        // it, and addView adds it below.
        View inflate = inflater.inflate(R.layout.view_toolkit_grid_item, linearLayout, false);
        ImageView ivIcon = (ImageView) inflate.findViewById(R.id.iv_icon);
        TextView tvFeatureName = (TextView) inflate.findViewById(R.id.tv_feature_name);
        View redDot = inflate.findViewById(R.id.v_red_dot);
        ivIcon.setImageResource(featureIcon);
        tvFeatureName.setText(featureName);
        linearLayout.addView(inflate);
        inflate.setOnTouchListener(touchListener);
        inflate.setOnClickListener(itemClickListener);
        FeatureItemHolder featureItemHolder = new FeatureItemHolder();
        featureItemHolder.featureName = tag;
        featureItemHolder.redDot = redDot;
        inflate.setTag(featureItemHolder);
        itemViews.put(tag, inflate);
    }

    public final void hideRedDot(String tag) {
        // An unknown tag is ignored.
        View view = (View) itemViews.get(tag);
        if (view != null) {
            ((FeatureItemHolder) view.getTag()).redDot.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the dot for an existing tag, and false defers to hideRedDot. Unknown tags do
     * nothing either way.
     */
    public final void setRedDotVisible(String item, boolean visible) {
        if (visible) {
            View view = (View) itemViews.get(item);
            if (view != null) {
                ((FeatureItemHolder) view.getTag()).redDot.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        hideRedDot(item);
    }
}
