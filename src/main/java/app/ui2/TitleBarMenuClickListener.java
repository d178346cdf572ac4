/*
 * Builds and shows a title bar's overflow popup menu when its menu button is clicked. Items from
 * startIndex to the end of the list each become a row with icon, text, tint, enabled state and
 * highlight dot, added to a container whose padding is cached on the title bar. The popup is sized
 * to its measured content and animated by item count and layout direction. It is anchored to the
 * clicked view and stored in titleBar.popupWindow, where each row's TitleBarActionClickListener
 * dismisses and clears it before running that item's action.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

import l.ResourceDrawables;
import utils.ScreenUtils;

public final class TitleBarMenuClickListener implements View.OnClickListener {
    public final TitleBar titleBar;
    public final List items;
    public final int startIndex;

    public TitleBarMenuClickListener(TitleBar titleBar, List items, int startIndex) {
        this.titleBar = titleBar;
        this.items = items;
        this.startIndex = startIndex;
    }

    @Override
    public void onClick(View v) {
        TitleBar titleBar = this.titleBar;
        FrameLayout popupView = (FrameLayout) View.inflate(titleBar.getContext(), R.layout.th_popup_actionbar, null);
        LinearLayout container = (LinearLayout) popupView.findViewById(R.id.popup_view_container);
        // A padding of zero or less counts as unset and is filled from the inflated layout, one
        // side at a time, so a positive value already on the title bar wins.
        if (titleBar.paddingStart <= 0) {
            titleBar.paddingStart = container.getPaddingStart();
        }

        if (titleBar.paddingTop <= 0) {
            titleBar.paddingTop = container.getPaddingTop();
        }

        if (titleBar.paddingEnd <= 0) {
            titleBar.paddingEnd = container.getPaddingEnd();
        }

        if (titleBar.paddingBottom <= 0) {
            titleBar.paddingBottom = container.getPaddingBottom();
        }

        // Children from the inflated layout are removed so the container holds only the rows built
        // below.
        container.removeAllViewsInLayout();
        final int finalPaddingStart = titleBar.paddingStart;
        final int finalPaddingTop = titleBar.paddingTop;
        final int finalPaddingEnd = titleBar.paddingEnd;
        final int finalPaddingBottom = titleBar.paddingBottom;
        container.setPadding(finalPaddingStart, finalPaddingTop, finalPaddingEnd, finalPaddingBottom);
        LayoutInflater inflater = LayoutInflater.from(titleBar.getContext());
        List items = this.items;
        final int size = items.size();

        // Items before startIndex are skipped; if startIndex is at or past the end, no rows are
        // added but the popup is still shown.
        for(int pos = startIndex; pos < size; ++pos) {
            TitleBar.MenuItem2 menuItem = (TitleBar.MenuItem2) items.get(pos);
            final LinearLayout menuItemView = (LinearLayout) inflater.inflate(R.layout.th_popup_action_menu_item, container, false);
            int minItemWidth = titleBar.minItemWidth;
            // A negative minimum width means no minimum is applied.
            if (minItemWidth >= 0) {
                menuItemView.setMinimumWidth(minItemWidth);
            }

            ImageView icon = (ImageView) menuItemView.findViewById(R.id.iv_menu_item_icon);
            TitleBar.IconHolder menuIcon = menuItem.icon;
            // A drawable set on the item wins over a resource id; with neither, or with no icon at
            // all, the icon view is hidden.
            if (menuIcon != null) {
                Context context = titleBar.getContext();
                Drawable drawable = menuIcon.drawable;
                if (drawable == null) {
                    int iconResId = menuIcon.iconResId;
                    if (iconResId != 0) {
                        drawable = ResourceDrawables.getDrawable(context, iconResId);
                    } else {
                        drawable = null;
                    }
                }
                if (drawable != null) {
                    icon.setImageDrawable(drawable);
                } else {
                    icon.setVisibility(View.GONE);
                }
            } else {
                icon.setVisibility(View.GONE);
            }
            if (menuItem.tinted) {
                icon.setColorFilter(titleBar.getResources().getColor(R.color.th_popup_menu_icon_tint));
            }

            TextView text = (TextView) menuItemView.findViewById(R.id.tv_menu_item_name);
            TitleBar.TextHolder menuText = menuItem.text;
            Context context = titleBar.getContext();
            String title = menuText.text;
            // Literal text wins over textResId; the item's text holder must not be null.
            if (title == null) {
                title = context.getString(menuText.textResId);
            }
            text.setText(title);
            if (menuItem.tinted) {
                text.setTextColor(titleBar.getResources().getColor(R.color.th_popup_menu_text_color));
            }

            // Disabled rows are dimmed to 30 percent opacity and disabled, and the row listener
            // also ignores items that are not enabled.
            if (!menuItem.enabled) {
                text.setAlpha(0.3F);
                icon.setAlpha(0.3F);
                menuItemView.setEnabled(false);
            }

            menuItemView.setOnClickListener(new TitleBarActionClickListener(titleBar, menuItem, pos, 1));
            // No highlight text is ever passed here, so only the highlight dot can show
            if (!TextUtils.isEmpty(null)) {
                TextView tvHighlightText = (TextView) menuItemView.findViewById(R.id.tv_highlight_text);
                tvHighlightText.setVisibility(View.VISIBLE);
                tvHighlightText.setText(null);
            } else if (menuItem.showDot) {
                menuItemView.findViewById(R.id.iv_highlight_dot).setVisibility(View.VISIBLE);
            }

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the popup's width and
            // wraps its height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            container.addView(menuItemView, params);
        }

        // Measuring with zero specs, which are UNSPECIFIED, yields the content's natural width,
        // which becomes the popup width.
        popupView.measure(0, 0);
        final int measuredWidth = popupView.getMeasuredWidth();
        titleBar.popupWindow = new PopupWindow(popupView, measuredWidth, -2);
        titleBar.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // horizontalOffset holds the RTL flag and selects the mirrored animations.
        boolean horizontalOffset = ScreenUtils.isRtl(titleBar.getContext());
        // One row or fewer uses the single item animation, for example five items with startIndex
        // 4.
        if (size - startIndex <= 1) {
            titleBar.popupWindow.setAnimationStyle(horizontalOffset ? R.style.th_title_bar_menu_popup_animation_single_rtl : R.style.th_title_bar_menu_popup_animation_single);
        } else {
            titleBar.popupWindow.setAnimationStyle(horizontalOffset ? R.style.th_title_bar_menu_popup_animation_rtl : R.style.th_title_bar_menu_popup_animation);
        }

        // The negative offset of the anchor's height lifts the popup so it overlaps the button
        // instead of opening below it.
        final int verticalOffset = -v.getHeight();
        titleBar.popupWindow.showAsDropDown(v, 0, verticalOffset, 8388693);
        // These flags are set after the popup is already showing, so the update call is what
        // applies them to the open window.
        titleBar.popupWindow.setFocusable(true);
        titleBar.popupWindow.setTouchable(true);
        titleBar.popupWindow.setOutsideTouchable(true);
        titleBar.popupWindow.update();
        // The attached listener does nothing on dismiss, so a popup closed by an outside touch
        // stays referenced in titleBar.popupWindow until the next menu click replaces it.
        titleBar.popupWindow.setOnDismissListener(new TitleBarPopupDismissListener(titleBar));
    }
}
