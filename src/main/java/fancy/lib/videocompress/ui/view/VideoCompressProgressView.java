/*
 * Frame layout that inflates view_progress_video_compress into itself and keeps its progress frame
 * and thumbnail image. Progress is passed straight to the ProgressFrameView, and a thumbnail URI
 * string is loaded into the image with Glide, center-cropped.
 */
package fancy.lib.videocompress.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import utils.ScreenUtils;

import com.bumptech.glide.RequestManager;

public class VideoCompressProgressView extends FrameLayout {
    public final ProgressFrameView progressView;
    public final ImageView thumbView;
    public final int screenWidth;

    public VideoCompressProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_progress_video_compress, this, true);
        progressView = rootView.findViewById(R.id.v_progress_view);
        thumbView = rootView.findViewById(R.id.iv_video_thumb);
        // Width of the screen, read once when the view is built.
        screenWidth = ScreenUtils.getScreenSize(context).x;
    }

    public void setProgress(int progress) {
        progressView.setProgress(progress);
    }

    public void setThumb(String uri) {
        // Glide.with(this) ties the load to this view's lifecycle, so the request is dropped with
        // the view.
        RequestManager requestManager = Glide.with(this);
        requestManager.load(uri)
                .centerCrop()
                .into(thumbView);
    }
}
