/*
 * Builds a title bar entirely in code: a FrameLayout holding a bar row (back button, title area,
 * menu buttons) and a search row, with only one of them visible according to titleMode. Settings
 * live in public fields, written directly or through Configure, and the screen changes only when
 * refresh() or Configure.apply() rebuilds the title text, colours, back button and menu buttons
 * from them. Text typed in the search box is passed to searchListener only while in search mode;
 * editor actions, the close button, long clicks and the overflow go to listener classes from
 * app.ui2.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.ui2.MultiActionClickListener;
import app.ui2.TitleBarEditorActionListener;
import app.ui2.TitleBarItemClickListener;
import app.ui2.TitleBarLongClickListener;
import app.ui2.TitleBarMenuClickListener;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The maker's title bar: a back button, a title, and menu buttons on the right (the ones that do
 * not fit go to an overflow popup). In search mode the title gives way to a search box.
 */
public class TitleBar extends FrameLayout {
    /** How many menu buttons show in the bar before the rest go to the overflow popup. */
    public static final int MAX_VISIBLE_BUTTONS = 2;

    /**
     * View shows the bar row and Search shows the search row.
     */
    public enum TitleMode {
        View, Search
    }

    /** A title bar button's click. */
    public interface MenuItemAction {
        void onTitleButtonClick(View view);
    }

    public interface TitleModeListener {
        void onTitleModeChanged(TitleMode mode);
    }

    public interface SearchListener {
        void onSearchTextChanged(String text);

        void onSearch();
    }

    /** An icon given as a drawable or a drawable resource id. */
    public static class IconHolder {
        public Drawable drawable;
        public int iconResId;

        public IconHolder() {
        }

        public IconHolder(int iconResId) {
            this.iconResId = iconResId;
        }

        public Drawable getDrawable(Context context) {
            // The drawable wins over the resource id; neither set gives null.
            return drawable != null ? drawable : iconResId != 0 ? ContextCompat.getDrawable(context, iconResId) : null;
        }
    }

    /** A text given as a string or a string resource id. */
    public static class TextHolder {
        public String text;
        public int textResId;

        public TextHolder(int textResId) {
            this.textResId = textResId;
        }

        public TextHolder(String text) {
            this.text = text;
        }

        public String getText(Context context) {
            // The string wins over the resource id; TextHolder(0) gives null.
            return text != null ? text : textResId != 0 ? context.getString(textResId) : null;
        }
    }

    public static class MenuItem2 {
        public IconHolder icon;
        public TextHolder text;
        public MenuItemAction clickListener;
        /**
         * An invisible item is left out of both the bar and the overflow, and enabled goes to the
         * bar button's setEnabled.
         */
        public boolean visible = true;
        public boolean enabled = true;
        public boolean tinted = true;
        public boolean showDot;
        public boolean highlighted;
        /** 0 shows the item as its icon, 1 as its text. */
        public int displayMode;

        public MenuItem2() {
        }

        public MenuItem2(IconHolder icon, TextHolder text, MenuItemAction clickListener) {
            this.icon = icon;
            this.text = text;
            this.clickListener = clickListener;
        }
    }

    /** A button shown at the left in place of the back button. */
    public static class IconButton {
        /**
         * refresh() calls icon.getDrawable without a null check, so icon must be set.
         */
        public final IconHolder icon;
        public final View.OnClickListener clickListener;

        public IconButton(IconHolder icon, View.OnClickListener clickListener) {
            this.icon = icon;
            this.clickListener = clickListener;
        }
    }

    /** The views of the search box. */
    public static class SearchHolder {
        public final LinearLayout layout;
        public final EditText editText;
        public final ImageView closeButton;

        SearchHolder(LinearLayout layout, EditText editText, ImageView closeButton) {
            this.layout = layout;
            this.editText = editText;
            this.closeButton = closeButton;
        }
    }

    /** Collects the settings of the bar; apply() shows them. */
    public class Configure {
        public final TitleBar titleBar = TitleBar.this;

        public Configure setTitle(int resId) {
            // Resolved now; like every Configure setter it only stores the value until apply().
            title = getContext().getString(resId);
            return this;
        }

        public Configure setTitle(CharSequence text) {
            title = text;
            return this;
        }

        /** A second, smaller line under the title; null for none. */
        public Configure setSubtitle(CharSequence text) {
            subtitle = text;
            return this;
        }

        public Configure setBackClickListener(View.OnClickListener listener) {
            backClickListener = listener;
            return this;
        }

        /** 2 centres the title; any other mode puts it at the start. */
        public Configure setMode(int mode) {
            // Example: setMode(2) centres the title; setMode(1) gives START with vertical
            // centring.
            titleGravity = mode == 2 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
            return this;
        }

        public Configure setBackButtonVisible(boolean visible) {
            // Even true shows the back button only when a back click listener is set, and a
            // leftButton overrides it entirely.
            backButtonVisible = visible;
            return this;
        }

        public Configure setMenuVisible(boolean visible) {
            // Only stored for the next refresh, unlike TitleBar.setMenuVisible, which applies at
            // once.
            menuVisible = visible;
            return this;
        }

        /** The light style draws the title and icons in white, for dark backgrounds. */
        public Configure setLightStyle(boolean light) {
            // false leaves the colours as they were; it does not reset them.
            if (light) {
                titleTextColor = Color.WHITE;
                iconColor = Color.WHITE;
            }
            return this;
        }

        public void apply() {
            refresh();
        }
    }

    public CharSequence title;
    public CharSequence subtitle;
    public View.OnClickListener backClickListener;
    public List<MenuItem2> menuItems = new ArrayList<>();
    /**
     * 0 leaves the current background as it is.
     */
    public int backgroundColor;
    /** 0..255; negative leaves the background opaque. */
    public int backgroundAlpha = -1;
    /** Negative keeps the view's own elevation. */
    public float elevation = -1;
    /**
     * 0 keeps the TextView's default colour for the title and the text buttons.
     */
    public int titleTextColor;
    /**
     * 0 leaves the back and icon buttons untinted.
     */
    public int iconColor;
    public TitleMode titleMode = TitleMode.View;
    public TitleModeListener titleModeListener;
    public SearchListener searchListener;
    public View.OnClickListener searchClearListener;
    /** The search box's back button; without one it returns to the view mode. */
    public View.OnClickListener searchActionListener;
    /**
     * Put into the title area on refresh in place of the built-in title text.
     */
    public View customTitleView;
    /**
     * Replaces the back button's icon and click, and is always shown.
     */
    public IconButton leftButton;
    public boolean backButtonVisible = true;
    public boolean menuVisible = true;
    public int titleGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    public PopupWindow popupWindow;
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;
    public int minItemWidth = -1;

    /**
     * barLayout and the search row are sibling children of this FrameLayout, stacked in the same
     * 48dp area.
     */
    private final LinearLayout barLayout;
    private final ImageView backButton;
    private final FrameLayout titleLayout;
    private final TextView titleView;
    private final LinearLayout buttonLayout;
    private final SearchHolder searchHolder;
    private final Configure configure = new Configure();

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp is the height of both rows and the side of each square button.
        int size = dp(48);
        barLayout = new LinearLayout(context);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setImageResource(R.drawable.th_ic_vector_arrow_back);
        barLayout.addView(backButton, new LinearLayout.LayoutParams(size, size));
        titleLayout = new FrameLayout(context);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // Width 0 with weight 1 lets the title take the space left between the back button and the
        // menu buttons.
        barLayout.addView(titleLayout, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        buttonLayout = new LinearLayout(context);
        barLayout.addView(buttonLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, size));
        addView(barLayout, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        LinearLayout searchLayout = new LinearLayout(context);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView searchBack = new ImageView(context);
        searchBack.setScaleType(ImageView.ScaleType.CENTER);
        searchBack.setImageResource(R.drawable.th_ic_vector_arrow_back);
        searchLayout.addView(searchBack, new LinearLayout.LayoutParams(size, size));
        EditText editText = new EditText(context);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchLayout.addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView closeButton = new ImageView(context);
        closeButton.setScaleType(ImageView.ScaleType.CENTER);
        closeButton.setImageResource(R.drawable.th_ic_vector_close);
        searchLayout.addView(closeButton, new LinearLayout.LayoutParams(size, size));
        // The search row starts hidden, matching the initial View mode.
        searchLayout.setVisibility(GONE);
        addView(searchLayout, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        searchHolder = new SearchHolder(searchLayout, editText, closeButton);
        editText.setOnEditorActionListener(new TitleBarEditorActionListener(this, searchHolder));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The mode check keeps setSearchText and other edits made in view mode from being
                // reported.
                if (searchListener != null && titleMode == TitleMode.Search) {
                    searchListener.onSearchTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        closeButton.setOnClickListener(new MultiActionClickListener(0, this, searchHolder));
        searchBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without searchActionListener the back arrow simply returns to view mode.
                if (searchActionListener != null) {
                    searchActionListener.onClick(v);
                } else {
                    setTitleMode(TitleMode.View);
                }
            }
        });
    }

    public Configure getConfigure() {
        return configure;
    }

    public TitleMode getTitleMode() {
        return titleMode;
    }

    /** Switches between the title and the search box, telling the mode listener. */
    public void setTitleMode(TitleMode mode) {
        // The old mode is kept so the listener is told only on a real change; repeating the same
        // mode still updates visibility and focus.
        TitleMode old = titleMode;
        titleMode = mode;
        boolean search = mode == TitleMode.Search;
        searchHolder.layout.setVisibility(search ? VISIBLE : GONE);
        barLayout.setVisibility(search ? GONE : VISIBLE);
        if (search) {
            searchHolder.editText.requestFocus();
        }
        if (old != mode && titleModeListener != null) {
            titleModeListener.onTitleModeChanged(mode);
        }
    }

    public void setSearchText(String text) {
        // In search mode this also reaches onSearchTextChanged through the text watcher.
        searchHolder.editText.setText(text);
    }

    public void setMenuVisible(boolean visible) {
        menuVisible = visible;
        buttonLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows the current title, colours and menu buttons. */
    public void refresh() {
        if (backgroundColor != 0) {
            setBackgroundColor(backgroundColor);
        }
        if (backgroundAlpha >= 0 && getBackground() != null) {
            // mutate() keeps the alpha change on this background instead of on state shared with
            // other drawables from the same resource.
            getBackground().mutate().setAlpha(backgroundAlpha);
        }
        if (elevation >= 0) {
            setElevation(elevation);
        }
        // Example: title "Files" with subtitle "3 items" gives two lines with the second at 70%
        // size; with only a subtitle, it is shown alone on one line.
        boolean twoLines = title != null && subtitle != null;
        titleView.setSingleLine(!twoLines);
        if (twoLines) {
            SpannableStringBuilder text = new SpannableStringBuilder(title).append('\n');
            int start = text.length();
            text.append(subtitle);
            text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setMaxLines(2);
            titleView.setText(text);
        } else {
            titleView.setText(subtitle == null ? title : subtitle);
        }
        titleView.setGravity(titleGravity);
        if (titleTextColor != 0) {
            titleView.setTextColor(titleTextColor);
        }
        // Added only while it has no parent, so it goes in once; the built-in title view is
        // removed then and later refreshes leave the area alone.
        if (customTitleView != null && customTitleView.getParent() == null) {
            titleLayout.removeAllViews();
            titleLayout.addView(customTitleView);
        }
        if (leftButton != null) {
            backButton.setImageDrawable(leftButton.icon.getDrawable(getContext()));
            backButton.setOnClickListener(leftButton.clickListener);
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(backButtonVisible && backClickListener != null ? VISIBLE : GONE);
            backButton.setOnClickListener(backClickListener);
        }
        // The tint applies to the back button or the left button, whichever is showing.
        if (iconColor != 0) {
            backButton.setColorFilter(iconColor);
        }
        // The buttons are rebuilt from scratch on every refresh, so old views and listeners do not
        // pile up.
        buttonLayout.removeAllViews();
        buttonLayout.setVisibility(menuVisible ? VISIBLE : GONE);
        List<MenuItem2> visibleItems = new ArrayList<>();
        for (MenuItem2 item : menuItems) {
            if (item.visible) {
                visibleItems.add(item);
            }
        }
        // Up to three visible items all fit in the bar; with more, only the first two are shown
        // and the rest go to the overflow. Example: five visible items give two bar buttons and an
        // overflow holding items 2 to 4.
        int inBar = visibleItems.size() > MAX_VISIBLE_BUTTONS + 1 ? MAX_VISIBLE_BUTTONS : visibleItems.size();
        for (int i = 0; i < inBar; i++) {
            MenuItem2 item = visibleItems.get(i);
            String text = item.text == null ? null : item.text.getText(getContext());
            View button;
            // displayMode 1 makes a text button; any other value makes an icon button, so an item
            // without an icon shows an empty button.
            if (item.displayMode == 1) {
                TextView textButton = new TextView(getContext());
                textButton.setText(text);
                textButton.setGravity(Gravity.CENTER);
                textButton.setPadding(dp(8), 0, dp(8), 0);
                if (titleTextColor != 0) {
                    textButton.setTextColor(titleTextColor);
                }
                buttonLayout.addView(textButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)));
                button = textButton;
            } else {
                button = makeButton(item.icon == null ? null : item.icon.getDrawable(getContext()));
                // Icon buttons get the text as content description and a long-click handler; text
                // buttons get neither.
                if (text != null) {
                    button.setContentDescription(text);
                    button.setOnLongClickListener(new TitleBarLongClickListener(this, text));
                }
            }
            if (item.highlighted) {
                button.setBackgroundResource(R.drawable.th_title_button_highlight);
            }
            button.setEnabled(item.enabled);
            if (item.clickListener != null) {
                // The index passed is the position among the visible items, not in menuItems.
                button.setOnClickListener(new TitleBarItemClickListener(item.clickListener, item, i));
            }
        }
        if (inBar < visibleItems.size()) {
            // Added last, so it sits at the far end; its listener gets the visible items and the
            // index where the overflow part begins.
            ImageView more = makeButton(ContextCompat.getDrawable(getContext(), R.drawable.th_ic_vector_more));
            more.setOnClickListener(new TitleBarMenuClickListener(this, visibleItems, inBar));
        }
    }

    /**
     * Appends the button to buttonLayout as a side effect, so the order of calls is the order on
     * screen.
     */
    private ImageView makeButton(Drawable icon) {
        ImageView button = new ImageView(getContext());
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setImageDrawable(icon);
        if (iconColor != 0) {
            button.setColorFilter(iconColor);
        }
        buttonLayout.addView(button, new LinearLayout.LayoutParams(dp(48), dp(48)));
        return button;
    }

    private int dp(int value) {
        // Example: 48dp at density 3 gives 144px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
