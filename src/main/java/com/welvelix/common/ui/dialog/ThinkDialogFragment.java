/*
 * Shows a dialog fragment only while its host activity can still take a fragment transaction, and
 * dismisses it in whichever way the saved state allows. Dialogs are built by a nested builder
 * whose settings are plain public fields; its setters only store values. create() turns the fields
 * into AlertDialog.Builder calls in a fixed order: title, then list or message, then the custom or
 * coloured view, then buttons, and last an on-show hook for button colours.
 */
package com.welvelix.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The maker's dialog fragment: shows itself in an activity only while the activity can take a
 * fragment transaction, and builds its dialog with {@link ThinkDialogBuilder}.
 */
public class ThinkDialogFragment extends AppCompatDialogFragment {

    /**
     * BIG makes create() build its own title view with 22sp text instead of the standard title;
     * NORMAL gives 18sp when a title view is built for an image.
     */
    public enum TitleSize {
        NORMAL, BIG
    }

    /** Shows this dialog in the activity under the tag, unless the activity is going away. */
    public void showSafely(FragmentActivity activity, String tag) {
        // A null, finishing or destroyed activity makes the call a no-op.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // After the state is saved, show() would commit a transaction that throws
        // IllegalStateException, so the dialog is silently not shown and the caller gets no
        // signal.
        if (fm.isStateSaved()) {
            return;
        }
        show(fm, tag);
    }

    public void show(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }

    /** Dismisses this dialog if it is still shown in the activity. */
    public void dismissSafely(FragmentActivity activity) {
        // isAdded() is false once the fragment is dismissed or was never shown, so repeated calls
        // do nothing.
        if (activity == null || !isAdded()) {
            return;
        }
        // dismiss() would throw after the state is saved; dismissAllowingStateLoss() removes the
        // dialog anyway, though the removal may not be in the saved state.
        if (activity.getSupportFragmentManager().isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** A bare dialog, for when the dialog's own view cannot be built. */
    public Dialog createFallbackDialog() {
        // Uses only the builder defaults: cancelable, with no title, content or buttons.
        // requireContext() throws while the fragment is not attached.
        return new ThinkDialogBuilder(requireContext()).create();
    }

    /** A dialog fragment that belongs to one kind of activity, which it reaches as its host. */
    public static class ActivityDialogFragment<A extends FragmentActivity> extends ThinkDialogFragment {
        /**
         * The cast is unchecked, so a mismatch only shows as a ClassCastException where the result
         * is used as A; it returns null while the fragment is not attached.
         */
        @SuppressWarnings("unchecked")
        public A getHostActivity() {
            return (A) getActivity();
        }
    }

    /** A row of a list dialog; selected marks the checked row of a single-choice list. */
    public static class ListItem {
        public CharSequence title;
        public boolean selected;
        public int id;

        public ListItem(CharSequence title) {
            this.title = title;
        }

        public ListItem(int id, CharSequence title) {
            this.id = id;
            this.title = title;
        }
    }

    public static class ThinkDialogBuilder {

        /** Fills in a custom title layout once it is inflated. */
        public interface ViewBinder {
            void bind(View view);
        }

        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public Drawable icon;
        public Drawable titleImage;
        /**
         * Any value other than View.VISIBLE hides the plain title and the title text in
         * makeTitleView, but not a layout given by titleLayoutResId.
         */
        public int titleVisibility = View.VISIBLE;
        public TitleSize titleSize = TitleSize.NORMAL;
        public int titleLayoutResId;
        public ViewBinder titleViewBinder;
        public View customView;
        /**
         * Negative leaves customView as it is; 0 or more wraps it in a frame with that margin in
         * dp on every side.
         */
        public int customViewMargin = -1;
        /**
         * Read only when items is null.
         */
        public List<? extends ListItem> listItems;
        public DialogInterface.OnClickListener listItemClickListener;
        public CharSequence[] items;
        public DialogInterface.OnClickListener itemClickListener;
        public boolean hasPositiveButton;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public boolean hasNegativeButton;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        /**
         * Each colour is applied only when its flag is set, so any int, 0 included, can serve as a
         * colour.
         */
        public boolean hasPositiveButtonTextColor;
        public int positiveButtonTextColor;
        public boolean hasNegativeButtonTextColor;
        public int negativeButtonTextColor;
        /**
         * When set, the message goes into its own coloured TextView used as the dialog's view
         * instead of through setMessage.
         */
        public boolean hasMessageColor;
        public int messageColor;
        public boolean cancelable = true;

        public ThinkDialogBuilder(Context context) {
            this.context = context;
        }

        public ThinkDialogBuilder setTitle(int resId) {
            this.title = context.getString(resId);
            return this;
        }

        public ThinkDialogBuilder setMessage(int resId) {
            this.message = context.getString(resId);
            return this;
        }

        public ThinkDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemClickListener = listener;
            return this;
        }

        public ThinkDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(resId, listener, true);
        }

        /**
         * With shown false, the text and listener are stored but create() adds no such button.
         */
        public ThinkDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener, boolean shown) {
            this.positiveButtonText = context.getString(resId);
            this.positiveButtonListener = listener;
            this.hasPositiveButton = shown;
            return this;
        }

        public ThinkDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(resId, listener, true);
        }

        public ThinkDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener, boolean shown) {
            this.negativeButtonText = context.getString(resId);
            this.negativeButtonListener = listener;
            this.hasNegativeButton = shown;
            return this;
        }

        public AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(cancelable);
            // A layout resource wins over the plain title; it is inflated with no parent because
            // the builder attaches it itself.
            if (titleLayoutResId != 0) {
                View titleView = LayoutInflater.from(context).inflate(titleLayoutResId, null);
                if (titleViewBinder != null) {
                    titleViewBinder.bind(titleView);
                }
                builder.setCustomTitle(titleView);
            } else if (titleVisibility == View.VISIBLE && title != null) {
                builder.setTitle(title);
                builder.setIcon(icon);
            }
            // This can replace the title set above: a title image always goes through
            // makeTitleView(), even with a layout resource, because the later setCustomTitle call
            // wins. Example: BIG, no layout and a title give a 22sp TextView title.
            if (titleImage != null || (titleSize == TitleSize.BIG && titleLayoutResId == 0 && title != null)) {
                builder.setCustomTitle(makeTitleView());
            }
            if (items != null) {
                builder.setItems(items, itemClickListener);
            } else if (listItems != null) {
                // Copies the titles and keeps the last selected index. Example: rows 1 and 3
                // selected give checked 3; with none selected it stays -1 and a plain list is
                // used.
                CharSequence[] titles = new CharSequence[listItems.size()];
                int checked = -1;
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = listItems.get(i).title;
                    if (listItems.get(i).selected) {
                        checked = i;
                    }
                }
                if (checked >= 0) {
                    builder.setSingleChoiceItems(titles, checked, listItemClickListener);
                } else {
                    builder.setItems(titles, listItemClickListener);
                }
            } else if (message != null && !hasMessageColor) {
                builder.setMessage(message);
            }
            View content = customView;
            // A coloured message takes the view slot and displaces customView, with a fixed 20dp
            // margin.
            if (message != null && hasMessageColor && items == null && listItems == null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextColor(messageColor);
                content = wrap(messageView, 20);
            }
            if (content != null) {
                // The margin wrap applies only to customView, never to the already wrapped
                // message. Example: margin 16 frames it 16dp in from each side.
                builder.setView(customViewMargin >= 0 && content == customView ? wrap(content, customViewMargin) : content);
            }
            if (hasPositiveButton) {
                builder.setPositiveButton(positiveButtonText, positiveButtonListener);
            }
            if (hasNegativeButton) {
                builder.setNegativeButton(negativeButtonText, negativeButtonListener);
            }
            final AlertDialog dialog = builder.create();
            // The colours are set on show because the buttons are looked up from the built dialog;
            // the null checks cover a button that was never added.
            if (hasPositiveButtonTextColor || hasNegativeButtonTextColor) {
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (hasPositiveButtonTextColor && positive != null) {
                            positive.setTextColor(positiveButtonTextColor);
                        }
                        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (hasNegativeButtonTextColor && negative != null) {
                            negative.setTextColor(negativeButtonTextColor);
                        }
                    }
                });
            }
            return dialog;
        }

        /** A title with its image above it, in the big size when asked for. */
        private View makeTitleView() {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            if (titleImage != null) {
                ImageView imageView = new ImageView(context);
                imageView.setImageDrawable(titleImage);
                imageView.setAdjustViewBounds(true);
                layout.addView(imageView);
            }
            if (title != null && titleVisibility == View.VISIBLE) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize == TitleSize.BIG ? 22 : 18);
                int pad = dp(20);
                titleView.setPadding(pad, pad, pad, 0);
                layout.addView(titleView);
            }
            return layout;
        }

        private View wrap(View view, int marginDp) {
            // A view can have only one parent, so a view already attached, such as customView from
            // an earlier create(), is detached first or addView would throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout frame = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = dp(marginDp);
            params.setMargins(margin, margin, margin, margin);
            frame.addView(view, params);
            return frame;
        }

        private int dp(int value) {
            // Example: 20dp at density 2.75 rounds to 55px.
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
