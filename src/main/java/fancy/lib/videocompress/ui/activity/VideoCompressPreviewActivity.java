/*
 * Preview screen for the videos chosen for compression. It takes a list from the Intent and hands
 * it to its presenter, and it builds its views only when showData supplies the loaded items. Those
 * items are kept in videos, which both the thumbnail strip and the large preview read; showVideo
 * and updateAfterInfo draw one item and its estimated output. When the screen comes back into
 * view, items whose files are gone are dropped.
 */
package fancy.lib.videocompress.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.permission.ui.BaseActivity;
import callbacks.ActivityCallbacks;
import app.ui.clicklisteners.ScreenshotActionClickListener;
import app.ui.listener.ClickDispatcher;
import app.media2.MediaProbe;
import utils.FileSizeFormatter;
import app.ui.ActionClickListener2;
import logging.Logger2;
import mvp.PresenterBinding;
import contract.CompressPreviewPresenterApi;
import contract.CompressPreviewView;
import app.core2.TaskDispatcher;
import viewutil.ViewInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.videocompress.ui.presenter.CompressPreviewPresenter;
import fancy.lib.videocompress.ui.view.CenterSelectLayoutManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import videomodel.CompressPreviewItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@PresenterBinding(
        CompressPreviewPresenter.class
)
public class VideoCompressPreviewActivity extends BaseActivity<CompressPreviewPresenterApi>
        implements CompressPreviewView, ActivityCallbacks
{
    public static final Logger2 logger = new Logger2("VideoCompressPreviewActivity");

    public TitleBar titleBar;
    public TextView videoInfoText;
    public TextView afterInfoText;
    public ImageView thumbView;

    public RecyclerView recyclerView;
    public CenterSelectLayoutManager layoutManager;

    /**
     * Positions index this list in showVideo, and the list submitted to adapter always holds the
     * same items.
     */
    public final ArrayList<CompressPreviewItem> videos = new ArrayList<>();
    /**
     * Read by updateAfterInfo. Only level 3 can halve the resolution, so the default 2 never does.
     */
    public int compressionLevel = 2;

    @Override
    @SuppressLint("CheckResult")
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidoe_compress_preview);

        // The key matches the one MultiActionClickListener writes, and its values are video ids.
        // Null or empty input closes the screen before the presenter is asked.
        ArrayList items =
                (ArrayList) getIntent().getSerializableExtra(
                        "vlpa:video_list");
        if (items == null || items.isEmpty()) {
            finish();
            return;
        }

        CompressPreviewPresenterApi api = (CompressPreviewPresenterApi) presenterHolder.getPresenter();
        // Views are bound only in showData, so fields such as thumbView stay null until it runs.
        api.loadPreviews(items);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Keeps items whose file still exists. With 3 items and one deleted, 2 remain and the list
        // is replaced and resubmitted. With none deleted the sizes match and nothing changes.
        // Before showData both lists are empty, so it returns at once.
        List<CompressPreviewItem> list = (List<CompressPreviewItem>) videos.stream().filter(new ValidVideoPredicate(0))
                .collect(Collectors.toList());
        if (list.size() == videos.size()) {
            return;
        }
        if (list.isEmpty()) {
            finish();
        } else {
            videos.clear();
            videos.addAll(list);
            adapter.submitList(list, new TaskDispatcher(this, 24));
        }
    }

    /**
     * ListAdapter diffs each submitted list against the previous one with
     * CompressPreviewItem.DiffCallback, so only changed rows are redrawn.
     */
    public final ListAdapter<CompressPreviewItem, VideoThumbHolder> adapter =
            new ListAdapter<CompressPreviewItem, VideoThumbHolder>(new CompressPreviewItem.DiffCallback())
            {
                @Override
                public void onBindViewHolder(@NonNull VideoThumbHolder holder, int position)
                {
                    CompressPreviewItem item = getItem(position);
                    ImageView thumb = holder.thumb;
                    Glide.with(thumb.getContext()).load(item.path).centerCrop().into(thumb);
                    // The listener is set again on every bind, so a recycled holder does not keep
                    // the click of its previous item.
                    holder.itemView
                            .setOnClickListener(new ActionClickListener2(holder, 17));
                }

                @NonNull
                @Override
                public VideoThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
                {
                    // Create a new view, which defines the UI of the list item
                    View view = ViewInflater.inflate(parent, R.layout.list_item_video_thumb,
                            parent, false);

                    // Return a new holder instance
                    return new VideoThumbHolder(view);
                }
            };

    @Override
    public final void showData(List<CompressPreviewItem> list)
    {

        logger.debug("==> showData, list.size: " + list.size());

        // An empty result closes the screen, so showVideo(0) below always has an item.
        if (list.isEmpty()) {
            finish();
            return;
        }
        videos.clear();
        videos.addAll(list);

        // 压缩选择比例
        int[] sample = new int[]{1, 2, 3};
        // 选择的项
        View vPoint = findViewById(R.id.v_center_point);
        // The bar runs from 0 to 2 and starts at 1; sample and the center-point view go to
        // CompressLevelSeekListener.
        SeekBar sbLevel = findViewById(R.id.sb_compression_level);
        sbLevel.setMax(2);
        sbLevel.setProgress(1);
        sbLevel.setOnSeekBarChangeListener(new CompressLevelSeekListener(this, sample, vPoint));

        titleBar = findViewById(R.id.title_bar);
        thumbView = findViewById(R.id.iv_video_thumb);
        videoInfoText = findViewById(R.id.tv_video_info);
        afterInfoText = findViewById(R.id.tv_after_info);
        View btnCompress = findViewById(R.id.btn_compress);

        btnCompress.setOnClickListener(new ScreenshotActionClickListener(this, 6));

        recyclerView = findViewById(R.id.rv_video_list);
        layoutManager = new CenterSelectLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new PreviewScrollListener(this));
        recyclerView.setAdapter(adapter);
        // LinearSnapHelper makes a fling settle with one thumbnail's center aligned to the center
        // of the strip.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        // A copy is submitted because ListAdapter ignores a resubmitted instance and expects a
        // submitted list not to change, while videos is cleared and refilled elsewhere.
        adapter.submitList(new ArrayList<>(videos));

        showVideo(0);
    }

    @Override
    public final void showLoading()
    {
        logger.debug("showLoading");
    }

    public final void showVideo(int position)
    {
        // Glide.with refuses to start a load for a destroyed activity, so this return guards the
        // call below.
        if (isDestroyed()) {
            return;
        }
        CompressPreviewItem item = videos.get(position);
        RequestBuilder<Drawable> request = Glide.with(thumbView.getContext()).load(item.path);
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
        request.transition(transitionOptions).into(thumbView);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) thumbView.getLayoutParams();
        // Width and height swap when the rotation is 90 or 270. For example, a 1920 x 1080 item
        // with rotation 90 gets the ratio "1080:1920", so the preview is shown upright.
        int w = item.rotation % 180 == 90 ? item.height : item.width;
        int h = item.rotation % 180 == 90 ? item.width : item.height;
        layoutParams.dimensionRatio = w + ":" + h;
        thumbView.setLayoutParams(layoutParams);
        thumbView.setOnClickListener(new MultiActionClickListener(item, 1));

        String videoInfo = String.format(Locale.getDefault(), "%s %d x %d",
                FileSizeFormatter.formatSize(1, item.size), w, h);
        videoInfoText.setText(videoInfo);

        updateAfterInfo(item);

        TitleBar.Configure configure = titleBar.getConfigure();
        // The title uses a 1-based index, so position 0 of 5 items shows 1 and 5.
        configure.setTitle(
                getResources().getString(R.string.video_preview_title,
                        position + 1, videos.size()));
        configure.setBackClickListener(new ClickDispatcher(this, 13));
        configure.apply();
    }

    public final void updateAfterInfo(CompressPreviewItem item)
    {
        int w0 = item.rotation % 180 == 90 ? item.height : item.width;
        int h0 = item.rotation % 180 == 90 ? item.width : item.height;
        // Halving applies only at level 3, and only if both halves stay at least 360. For example,
        // 1080 x 1920 becomes 540 x 960, while 640 x 480 stays as it is because 480 / 2 = 240.
        boolean halfSize =
                compressionLevel == 3 && w0 / 2 >= 360 && h0 / 2 >= 360;
        int w = halfSize ? w0 / 2 : w0;
        int h = halfSize ? h0 / 2 : h0;
        long size =
                MediaProbe.estimateSize(w, h, compressionLevel, item.duration);
        String afterInfo = String.format(Locale.getDefault(), "%s %d x %d",
                FileSizeFormatter.formatSize(1, Math.min(item.size, size)), w, h);
        afterInfoText.setText(afterInfo);
    }

    @Override
    public final Context getHostContext()
    {
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 274 with RESULT_OK passes success back to the caller and closes this
        // screen; any other result leaves it open.
        if (requestCode == 274 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public final class VideoThumbHolder extends RecyclerView.ViewHolder
    {
        /**
         * Matches the default item view type 0, since the adapter does not override
         * getItemViewType.
         */
        public static final int viewType = 0;
        public final VideoCompressPreviewActivity activity = VideoCompressPreviewActivity.this;

        public final ImageView thumb;

        public VideoThumbHolder(@NonNull View view)
        {
            super(view);
            thumb = view.findViewById(R.id.iv_video_thumb);
        }
    }
}
