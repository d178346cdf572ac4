/*
 * Builds a 3-by-4 dial pad of twelve keys, made from the ten digit entries plus two
 * caller-supplied items, and sends each key's code to a listener when the key is clicked. The
 * digit order can be shuffled. populate creates the keys and must run before layout has anything
 * to place. onMeasure and onSizeChanged set keyWidth and keyHeight, and onLayout reads them to
 * place each key in its grid cell. Keys whose code is -1 get no click or touch listener and stay
 * inert.
 */
package com.welvelix.common.ui.view.dialpad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ironsource.sdk.mediation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import compat.ColorUtils;
import keypad.DialKeyTheme;
import keypad.DialKeyView;

public class DialPadView extends ViewGroup implements View.OnClickListener,
        View.OnTouchListener {
    /**
     * KEY_NUMBERS, KEY_LETTERS and KEY_CODES are parallel arrays that populate reads at the same
     * index. Index 0 ("1") has a null subtitle, and index 9 is digit 0 with "+" as its subtitle.
     */
    public static final String[] KEY_NUMBERS = new String[] { "1", "2", "3",
            "4", "5", "6", "7", "8", "9", "0" };
    public static final String[] KEY_LETTERS = new String[] { null, "ABC",
            "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "+" };
    public static final int[] KEY_CODES = new int[] { 1, 2, 3, 4, 5, 6, 7,
            8, 9, 0 };

    /**
     * When this is null, a click still gives haptic feedback but reports nothing.
     */
    public OnDialKeyListener onDialPadListener;

    public int keyWidth;
    public int keyHeight;

    public boolean tactileFeedbackEnabled = false;

    /**
     * Keys are kept in grid order, so the key at row r and column c is at index r*3+c, which is
     * the order onLayout relies on.
     */
    public final ArrayList<DialKeyView> keys = new ArrayList<>(12);

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling restores clickability and the touch listener only on keys whose code is not -1,
        // so inert keys stay inert. The click listener set in populate stays attached throughout,
        // and clickable=false is what blocks clicks while disabled.
        if (enabled) {
            for (DialKeyView key : keys) {
                if (key.getCode() != -1) {
                    key.setClickable(true);
                    key.setOnTouchListener(this);
                }
            }
        } else {
            for (DialKeyView key : keys) {
                key.setClickable(false);
                key.setOnTouchListener(null);
            }
        }
    }

    public DialPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes any keys from a previous call, then rebuilds all twelve keys. leftItem and rightItem
     * must be non-null, because their code and image fields are read below.
     */
    public void populate(DialKeyTheme viewConfig, DialPadItem leftItem, DialPadItem rightItem, boolean shuffleKeys) {
        if (keys != null && !keys.isEmpty()) {
            for (DialKeyView key : keys) {
                removeView(key);
            }
            keys.clear();
        }

        Context context = getContext();

        List<DialPadItem> items = new ArrayList<>(12);
        for (int i = 0; i < KEY_NUMBERS.length; i++) {
            DialPadItem item = new DialPadItem();
            item.title = KEY_NUMBERS[i];
            item.subtitle = KEY_LETTERS[i];
            item.code = KEY_CODES[i];
            // Without shuffling, every sortKey stays 0 and the list keeps the array order.
            if (shuffleKeys) {
                item.sortKey = Math.random();
            }
            items.add(item);
        }

        if (shuffleKeys) {
            Collections.sort(items);
        }

        // The left item goes in before the right one so the indices come out right. Unshuffled,
        // the list 1..9,0 becomes 1..9,left,0 and then 1..9,left,0,right, which puts the last
        // digit in the bottom-middle cell.
        items.add(9, leftItem);
        items.add(11, rightItem);

        for (int i = 0; i < 12; i++) {
            DialKeyView key = new DialKeyView(context);
            key.setTheme(viewConfig);

            DialPadItem item = items.get(i);
            key.setCode(item.code);
            // A nonzero image resource shows an image instead of the title text. Each key is new
            // in this loop, so its image view is always created here.
            if (item.imageResId != 0) {
                // Create the key's image view once, tinted white if requested
                if (key.imageView == null) {
                    key.imageView = new ImageView(key.getContext());
                    key.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (item.tinted) {
                        key.imageView.setColorFilter(ColorUtils.getColor(key.getContext(), R.color.white));
                    }
                    key.addView(key.imageView);
                }
                key.imageView.setImageResource(item.imageResId);
            } else {
                key.setTitle(item.title);
            }

            if (viewConfig.showSubtitle) {
                key.setSubtitle(item.subtitle);
            }

            // A code of -1 marks a key that reacts to nothing, such as a blank side item.
            if (item.code != -1) {
                key.setOnClickListener(this);
                key.setOnTouchListener(this);
            }

            keys.add(key);
            addView(key);
        }
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setOnDialPadListener(OnDialKeyListener listener) {
        onDialPadListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch continue to the key's normal click handling, so onClick
        // still fires.
        return false;
    }

    @Override
    public void onClick(View view) {
        // The flags make the vibration happen even when the view or the system has haptics turned
        // off. Any exception is swallowed so that the key event is still delivered.
        if (tactileFeedbackEnabled) {
            try {
                // Does NOT respond to setting.
                performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                                | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                );
            } catch (Exception ignored) {
            }
        }
        if (onDialPadListener != null) {
            // The cast holds because populate registers this listener only on DialKeyView keys.
            DialKeyView btn = (DialKeyView) view;
            onDialPadListener.onKey(btn.getCode());
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        // Before populate there are no keys to place. After it there are exactly twelve, which the
        // 4x3 loop expects.
        if (keys.isEmpty()) {
            return;
        }

        for (int row = 0; row < 4; ++row) {
            for (int col = 0; col < 3; ++col) {
                DialKeyView btn = keys.get(row * 3 + col);
                // With keyWidth 100, keyHeight 90 and no padding, the cell at row 1, column 2 gets
                // the bounds (200, 90, 300, 180).
                btn.layout(getPaddingLeft() + keyWidth * col, getPaddingTop() + keyHeight * row,
                        getPaddingLeft() + keyWidth * (col + 1), getPaddingTop() + keyHeight * (row + 1));
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = getSuggestedMinimumWidth();
        int desiredHeight = getSuggestedMinimumHeight();

        int measuredWidth = desiredWidth;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // AT_MOST takes the larger of the limit and the suggested minimum, EXACTLY takes the given
        // size, and UNSPECIFIED keeps the minimum.
        if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.max(widthSize, desiredWidth);
        } else if (widthMode != MeasureSpec.UNSPECIFIED) {
            measuredWidth = widthSize;
        }

        int measuredHeight = desiredHeight;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.max(heightSize, desiredHeight);
        } else if (heightMode != MeasureSpec.UNSPECIFIED) {
            measuredHeight = heightSize;
        }

        // The pad's width is capped at 1.1 times its height, and its height is then derived from
        // that width. With 1080x1500, width = min(1080, 1650) = 1080 and height = (int)(1080/1.1)
        // = 981, so with no padding keys are 360 by 245.
        final double keyRatio = 1.1;
        int wantedWidth = (int) Math.min(measuredWidth, measuredHeight
                * keyRatio);
        int wantedHeight = (int) (wantedWidth / keyRatio);

        keyWidth = (wantedWidth - getPaddingLeft() - getPaddingRight()) / 3;
        keyHeight = (wantedHeight - getPaddingTop() - getPaddingBottom()) / 4;

        for (DialKeyView key : keys) {
            key.measure(
                    MeasureSpec.makeMeasureSpec(keyWidth,
                            MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(keyHeight,
                            MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(wantedWidth, wantedHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes the key sizes from the size actually assigned, which can differ from what
        // onMeasure asked for.
        keyWidth = (w - getPaddingLeft() - getPaddingRight()) / 3;
        keyHeight = (h - getPaddingTop() - getPaddingBottom()) / 4;
    }

    public interface OnDialKeyListener {
        void onKey(int code);
    }

    /**
     * An imageResId of 0 means the title text is shown instead. Setting tinted applies a white
     * filter to the image, and a code of -1 leaves the key without listeners.
     */
    public static final class DialPadItem implements Comparable {
        public String title;
        public String subtitle;
        public int imageResId;
        public boolean tinted;
        public int code;
        public double sortKey;

        @Override
        public final int compareTo(Object o) {
            DialPadItem another = (DialPadItem) o;
            // Orders by ascending sortKey: it returns 1 when this key is larger and -1 otherwise,
            // including when the keys are equal.
            return this.sortKey > another.sortKey ? 1 : -1;
        }
    }
}
