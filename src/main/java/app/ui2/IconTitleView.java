/*
 * Compound view with an icon area, a custom icon container holding an image, a title text and a
 * top-end container, whose setters change the images, tint, text, sizes and margins of those
 * children. The child fields are public and the shown constructor does not assign them, so they
 * must be set before any setter or getter runs.
 */
package app.ui2;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import utils.DimensionUtils;
import utils.ScreenUtils;

public final class IconTitleView extends FrameLayout {
    public View iconArea;
    public View badgeView;
    public FrameLayout customIconContainer;
    public ImageView iconImageView;
    public TextView titleText;
    public View spacerView;
    public FrameLayout topEndContainer;

    public final FrameLayout getCustomIconContainerView() {
        return this.customIconContainer;
    }
    public final ColorFilter getIconImageViewColorFilter() {
        return this.iconImageView.getColorFilter();
    }
    public final FrameLayout getTopEndContainer() {
        return this.topEndContainer;
    }
    public final void setIcon(Drawable drawable) {
        this.iconImageView.setImageDrawable(drawable);
    }
    /**
     * The int overload tints the image with PorterDuff SRC_ATOP mode.
     */
    public final void setIconColorFilter(int i) {
        this.iconImageView.setColorFilter(i);
    }
    /**
     * The container and the image both get the same square size in pixels, so the image fills the
     * container's box.
     */
    public final void setIconSize(int size) {
        View container = this.customIconContainer;
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        containerParams.width = size;
        containerParams.height = size;
        container.setLayoutParams(containerParams);
        View iconView = this.iconImageView;
        ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
        iconParams.width = size;
        iconParams.height = size;
        iconView.setLayoutParams(iconParams);
    }
    public final void setIconSizeInDp(int sizeDp) {
        // Converts dp to pixels with DimensionUtils.dpToPx, then sizes both views exactly as
        // setIconSize does.
        int size = DimensionUtils.dpToPx(sizeDp);
        View container = this.customIconContainer;
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        containerParams.width = size;
        containerParams.height = size;
        container.setLayoutParams(containerParams);
        View iconView = this.iconImageView;
        ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
        iconParams.width = size;
        iconParams.height = size;
        iconView.setLayoutParams(iconParams);
    }
    /**
     * Only the bottom margin changes; left, top and right are kept from the current params, and
     * the cast needs a parent that supplies MarginLayoutParams.
     */
    public final void setMargeBottomOfText(int i) {
        TextView textView = this.titleText;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        ScreenUtils.setMargins(textView, layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, i);
    }
    /**
     * Sets the icon area's bottom margin, keeping its other three margins.
     */
    public final void setMarginBottomOfIconIfTextMissing(int i) {
        View view = this.iconArea;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        ScreenUtils.setMargins(view, layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, i);
    }
    /**
     * Only the icon area's top margin changes; the other three are kept.
     */
    public final void setMarginTopOfIcon(int i) {
        View view = this.iconArea;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        ScreenUtils.setMargins(view, layoutParams.leftMargin, i, layoutParams.rightMargin, layoutParams.bottomMargin);
    }
    /**
     * Only the title's top margin changes; the other three are kept.
     */
    public final void setMarginTopOfText(int i) {
        TextView textView = this.titleText;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        ScreenUtils.setMargins(textView, layoutParams.leftMargin, i, layoutParams.rightMargin, layoutParams.bottomMargin);
    }
    public final void setTitleText(String string) {
        this.titleText.setText(string);
    }
    public final void setTitleTextColor(int i) {
        this.titleText.setTextColor(i);
    }
    /**
     * The single-argument setTextSize reads its value as sp, so this setter and
     * setTitleTextSizeInSp give the same result.
     */
    public final void setTitleTextSize(int i) {
        this.titleText.setTextSize(i);
    }
    public final void setTitleTextSizeInSp(int i) {
        this.titleText.setTextSize(i);
    }

    /**
     * Resource-id overload of setIcon, loading the drawable from resources.
     */
    public final void setIcon(int resId) {
        this.iconImageView.setImageResource(resId);
    }

    public IconTitleView(Context context) {
        super(context);
    }
}
