/*
 * Inflates list_item_image into itself and keeps handles to the image, play icon, mask and size
 * views, so an adapter can fill a cell without repeated lookups.
 */
package fancy.lib.melmerel.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Photo item layout in photo list.
 */
public class ImageFrameLayout extends FrameLayout {
    public final ImageView imageView;
    public final ImageView playIconView;
    public final View maskView;
    public final TextView sizeView;

    public ImageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this as the root attaches the layout's children directly to this frame.
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_image, this);
        imageView = (ImageView) v.findViewById(R.id.iv_image);
        playIconView = (ImageView) v.findViewById(R.id.iv_play);
        maskView = v.findViewById(R.id.fl_mask);
        sizeView = (TextView) v.findViewById(R.id.tv_size);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public final void setPlayIconVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        playIconView.setVisibility(visible ? VISIBLE : GONE);
    }
}
