/*
 * Shows the device's videos for compression, grouped either by size band or by month, and lets the
 * user pick several before going on. onCreate wires the views and a three-column grid. If the
 * shared controller already has pending items, it forwards to VideoCompressingActivity and closes;
 * otherwise it checks storage access and asks the presenter to reload videos. The presenter
 * answers through showVideos, which stores the list in allVideos, regroups it with
 * groupAndSortVideos and records the entry time. Selection lives in selectedVideos, whose order
 * gives each tile's number and drives the next button. The adapter's flat list mixes FileGroup
 * headers with GroupMember tiles.
 */
package fancy.lib.videocompress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.TitleBar;

import app.ui.ActionClickListener2;
import app.ui.clicklisteners.AppActionClickListener;
import app.ui.clicklisteners.ScreenshotActionClickListener;
import app.ui.listener.ClickDispatcher;
import callbacks.ActivityCallbacks;
import ads.AdType;
import app.permission.ui.BaseActivity;
import app.callback.TaggedCallback;
import videocompress.work.MatchPredicate;
import videocompress.work.ResultFilter;
import videocompress.work.VideoCompressController;
import app.ui2.MultiTypeConsumer;
import contract.VideoListPresenterApi;
import contract.VideoListView;
import common.EventBus;
import filters.SizeRangeFilter;
import collection.CollectionUtils2;
import ads.InterstitialAdHelper;
import app.core.AppLicenseController;
import videomodel.CompressPreviewItem;
import videomodel.FileGroup;
import mvp.PresenterBinding;
import app.media2.GroupAssigner;
import app.media2.HugeSizeFilter;
import app.media2.LargeSizeFilter;
import app.media2.MediaProbe;
import app.media2.MediumSizeFilter;
import compat.ColorUtils;
import tracking.ClickLogger;
import utils.DimensionUtils;
import utils.FileSizeFormatter;
import viewutil.ViewInflater;

import fancy.lib.videocompress.ui.presenter.VideoListPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

@PresenterBinding(VideoListPresenter.class)
public class VideoCompressMainActivity extends BaseActivity<VideoListPresenterApi> implements VideoListView, ActivityCallbacks
{
    public static final int DEFAULT_SORT_MODE = 0;
    public final ClickLogger clickLogger = new ClickLogger();
    public TextView sortOrderText;
    /**
     * Holds the comparator last passed to groupAndSortVideos. Only the MediaProbe.lock instance
     * means size grouping; any other comparator means month grouping.
     */
    public Comparator<CompressPreviewItem> sortComparator;
    public Button nextButton;
    public ProgressBar progressBar;
    public View grantUsageView;
    public View emptyView;
    public RecyclerView videoList;
    public androidx.appcompat.app.AlertDialog rewardDialog;
    public ProgressBar loadingBar;
    public ImageView videoIcon;
    public View unlockView;
    public boolean unusedFlag = false;
    /**
     * Set in showVideos from whether the list is non-empty. finish shows an interstitial only when
     * this is true.
     */
    public boolean hasVideos = false;

    /**
     * Posts the once-per-second reward-ad checks from waitForRewardAd.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the last full list delivered by the presenter; onStart filters it to detect removed
     * entries.
     */
    public final ArrayList<CompressPreviewItem> allVideos = new ArrayList<>();
    /**
     * Keeps picks in the order they were made. A tile shows its index plus one, so the third pick
     * displays 3.
     */
    public final LinkedList<CompressPreviewItem> selectedVideos = new LinkedList<>();

    @Override
    public final void showVideos(List<CompressPreviewItem> list)
    {
        this.allVideos.clear();
        this.allVideos.addAll(list);
        // selectedVideos is not cleared here, so earlier picks and the button count survive a
        // reload.
        updateNextButton();

        View view = findViewById(R.id.v_sort_order);
        view.setVisibility(View.VISIBLE);
        ActionClickListener2 sortOrderTask = new ActionClickListener2(this, 16);
        view.setOnClickListener(sortOrderTask);

        this.progressBar.setVisibility(View.GONE);
        final ArrayList<CompressPreviewItem> videos = allVideos;

        // Every fresh list is grouped by size, whatever sort was chosen before.
        groupAndSortVideos(videos, MediaProbe.lock);

        video_size_changed: {
            boolean isEmpty = list.isEmpty();
            this.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            boolean isNotEmpty = !isEmpty;
            // The sort row made visible above is hidden again when the list is empty.
            view.setVisibility(isNotEmpty ? View.VISIBLE : View.GONE);
            this.hasVideos = isNotEmpty;
        }

        // Records the entry time in the "video_compress" preferences and skips the write if no
        // editor is available.
        long videoCompressEnterTime = System.currentTimeMillis();
        sp_enter_video_compress:
        {
            SharedPreferences sp = this.getSharedPreferences("video_compress",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp == null ? null : sp.edit();
            if (editor == null)
            {
                break sp_enter_video_compress;
            }

            editor.putLong("last_enter_video_compress_time", videoCompressEnterTime);
            editor.apply();
        }
    }

    /**
     * From Android 11 (R), all-files access is required; below that, both the read and write
     * storage permissions must be granted. The grant panel shows while access is missing. With
     * access, the presenter reloads videos, and the result arrives through showVideos.
     */
    public final void checkStoragePermission()
    {
        boolean hasStoragePermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ?
                Environment.isExternalStorageManager() :
                (ColorUtils.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                        ColorUtils.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
        grantUsageView.setVisibility(hasStoragePermission ? View.GONE : View.VISIBLE);

        if(hasStoragePermission)
        {
            ((VideoListPresenterApi) presenterHolder.getPresenter()).reloadVideos();
        }
    }

    /**
     * waitTime is the time already waited. It is handed to AdCheckRunnable, which is posted with a
     * 1 s delay. Once waitTime reaches 10000 ms, the wait ends with a toast and the spinner
     * hidden.
     */
    public final void waitForRewardAd(long waitTime)
    {
        if (waitTime >= 10000L)
        {
            Toast.makeText(this, getString(R.string.sorry_try_again), Toast.LENGTH_LONG).show();
            loadingBar.setVisibility(View.GONE);
            return;
        }

        AdCheckRunnable adCheckRunnable = new AdCheckRunnable(this, waitTime);
        mainHandler.postDelayed(adCheckRunnable, 1000L);
    }

    /**
     * Rebuilds the adapter's flat list of headers and members. Size mode sorts a copy with the
     * comparator and fills six bands through GroupAssigner. Date mode sorts with MediaProbe.pool
     * and starts a header whenever the yyyy/MM text changes.
     */
    public final void groupAndSortVideos(ArrayList<CompressPreviewItem> list, Comparator<CompressPreviewItem> comparator)
    {
        this.sortComparator = comparator;
        final TextView sortOrderView = sortOrderText;
        int nameResId = comparator == MediaProbe.lock ? R.string.size : R.string.date;
        sortOrderView.setText(nameResId);

        ArrayList<Object> emptyItems = new ArrayList<>();
        // Clearing the grid first means the grouped list is later diffed against an empty list and
        // enters as fresh items.
        videoAdapter.submitList(emptyItems);

        ArrayList<Object> groupedVideos;
        // This is an identity comparison, so an equal but different comparator instance falls into
        // date mode.
        if (sortComparator == MediaProbe.lock)
        {
            // Sorting a copy leaves the caller's list, usually allVideos, in its original order.
            ArrayList<CompressPreviewItem> sortedVideoList = new ArrayList<>(list);
            sortedVideoList.sort(comparator);

            groupedVideos = new ArrayList<>();
            GroupAssigner assigner = new GroupAssigner(sortedVideoList, groupedVideos);
            // Each call pairs a band title with a filter, from the over-1 GB band down to the
            // under-10 MB band, and GroupAssigner writes into groupedVideos.
            assigner.accept(EventBus.appContext.getString(R.string.text_larger_1GB), new HugeSizeFilter());
            assigner.accept(EventBus.appContext.getString(R.string.text_between_500MB_1GB), new SizeRangeFilter(1));
            assigner.accept(EventBus.appContext.getString(R.string.text_between_100MB_500MB), new ResultFilter(1));
            assigner.accept(EventBus.appContext.getString(R.string.text_between_50MB_100MB), new LargeSizeFilter());
            assigner.accept(EventBus.appContext.getString(R.string.text_between_10MB_50MB), new MediumSizeFilter());
            assigner.accept(EventBus.appContext.getString(R.string.text_less_10MB), new ValidVideoPredicate(1));
        }
        else
        {
            ArrayList<CompressPreviewItem> sortedVideoList = new ArrayList<>(list);
            sortedVideoList.sort(MediaProbe.pool);

            groupedVideos = new ArrayList<>();
            String groupTitleFormat = "yyyy/MM";
            DateFormat dateFormat = new SimpleDateFormat(groupTitleFormat, Locale.getDefault());
            FileGroup sessionGroup = null;

            for (CompressPreviewItem video : sortedVideoList)
            {
                Date date = new Date(video.date);
                String formatedDate = dateFormat.format(date);
                // A header starts only when the month text differs from the current header's
                // title. For months A, A, B this gives header A with two members, then header B
                // with one member.
                if(sessionGroup == null || !Objects.equals(sessionGroup.title, formatedDate))
                {
                    // A random id links the members to their header, and every regroup produces
                    // new ids.
                    sessionGroup = new FileGroup(UUID.randomUUID().toString(), formatedDate);
                    groupedVideos.add(sessionGroup);
                }
                // The member carries its header's id, so the header can find its own tiles among
                // the flat list.
                FileGroup.GroupMember member = new FileGroup.GroupMember(video, sessionGroup.id);
                groupedVideos.add(member);
            }
        }

        long delay = 200L;
        VideoCompressMainActivity activity = this;
        final ArrayList<Object> objVideos = groupedVideos;
        // Submitted on the RecyclerView 200 ms later, after the empty list has gone in.
        videoList.postDelayed(() -> videoAdapter.submitList(objVideos), delay);
    }

    public final void updateNextButton()
    {
        // The count is filled into the button text, so three picks show 3 and enable the button;
        // with no picks the button is disabled.
        String buttonText = this.getResources().getString(R.string.next_step_with_count, this.selectedVideos.size());
        this.nextButton.setText(buttonText);
        boolean isEnabled = !this.selectedVideos.isEmpty();
        this.nextButton.setEnabled(isEnabled);
    }

    @Override
    public final void showLoading()
    {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Without videos the screen closes at once. Otherwise the "I_VideoCompress" interstitial is
     * shown, and the screen closes whether the ad is closed or fails.
     */
    @Override
    public final void finish()
    {
        if (!hasVideos)
        {
            finishActivity();
            return;
        }
        InterstitialAdHelper.showAd(this, "I_VideoCompress",
                new InterstitialAdHelper.InterstitialAdCallback()
                {
                    @Override
                    public final void onAdClosed(Activity activity)
                    {
                        VideoCompressMainActivity.this.finishActivity();
                    }

                    @Override
                    public final void onAdFailed(Activity activity, String s)
                    {
                        VideoCompressMainActivity.this.finishActivity();
                    }
                });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // Request code 257 rechecks storage access, the same code onRequestPermissionsResult
            // handles.
            case 257:
            {
                checkStoragePermission();
                break;
            }
            // Request code 258 opens the reward dialog. Unlock is enabled only outside the trial
            // period and when the rewarded loader exists and is ready. Otherwise a spinner shows
            // and polling starts from 0 ms.
            case 258:
            {
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_get_reward_for_video_multi_select, null, false);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.NoBackgroundDialog);
                builder.setView(view);

                this.rewardDialog = builder.create();

                View unlockView = view.findViewById(R.id.v_unlock);
                this.unlockView = unlockView;
                this.videoIcon = view.findViewById(R.id.iv_video_icon);
                this.loadingBar = view.findViewById(R.id.cpb_loading);
                com.velvotra.core.AdsManager.VideoAdLoader rewardedLoader;
                // The loader is read only when the trial check passes, because && short-circuits.
                if (!AppLicenseController.isInTrialPeriod(this)
                        && (rewardedLoader = com.velvotra.core.AdsManager.getInstance().rewardedLoader) != null && rewardedLoader.isReady())
                {
                    unlockView.setEnabled(true);
                    videoIcon.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                }
                else
                {
                    unlockView.setEnabled(false);
                    videoIcon.setVisibility(View.GONE);
                    loadingBar.setVisibility(View.VISIBLE);
                    waitForRewardAd(0L);
                }

                view.findViewById(com.ironsource.sdk.mediation.R.id.iv_close).setOnClickListener(new DispatchClickListener(this, 0));
                unlockView.setOnClickListener(new AppActionClickListener(this, 6));
                rewardDialog.show();
                break;
            }
            // Request code 273 closes this screen too, but only when the result is RESULT_OK.
            case 273:
            {
                if (resultCode == RESULT_OK)
                {
                    finishActivity();
                }
                break;
            }
            default:
            {
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_compress_main);

        // Informs the ads manager about the "I_VideoCompress" placement, the same one finish
        // shows.
        com.velvotra.core.AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_VideoCompress");

        // Prepare title bar
        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure config = titleBar.getConfigure();
        config.setTitle(R.string.video);
        config.setBackClickListener(new ScreenshotActionClickListener(this, 5));
        config.apply();

        this.nextButton = this.findViewById(R.id.btn_next);
        this.nextButton.setOnClickListener(new MultiActionClickListener(this, 0));

        this.sortOrderText = this.findViewById(R.id.tv_sort_order);
        this.progressBar = this.findViewById(R.id.pb_loading);
        this.grantUsageView = this.findViewById(R.id.v_grant_usage);
        this.videoList = this.findViewById(R.id.rv_video_list);
        // Three columns; VideoSpanSizeLookup sets how many columns each item spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new VideoSpanSizeLookup(this));
        this.videoList.setLayoutManager(layoutManager);
        this.videoList.setAdapter(this.videoAdapter);
        // With no item animator, the notifyItemChanged calls made on selection rebind without
        // animating.
        this.videoList.setItemAnimator(null);
        this.findViewById(R.id.btn_grant)
                .setOnClickListener(new ClickDispatcher(this, 12));
        this.emptyView = this.findViewById(R.id.v_empty_view);

        // Clear 'last_reward_multi_select_time'
        SharedPreferences sp = getSharedPreferences("video_compress",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor != null)
        {
            editor.putLong("last_reward_multi_select_time", 0L);
            editor.apply();
        }

        VideoCompressController manager = VideoCompressController.getInstance(this);
        // The list loads only when the controller has no pending work; otherwise the progress
        // screen takes over.
        if (manager.pendingItems.isEmpty())
        {
            checkStoragePermission();
        }
        else
        {
            // Another compressing activity is running
            startActivity(new Intent(this, VideoCompressingActivity.class));
            finishActivity();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 257)
        {
            checkStoragePermission();
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();

        ArrayList<CompressPreviewItem> allVideos = this.allVideos;
        // Keeps the entries VideoFilterPredicate(this, 0) accepts. Equal sizes mean nothing was
        // dropped, so the grid is left alone; otherwise showVideos regroups by size.
        List<CompressPreviewItem> existingVideos = (List<CompressPreviewItem>) allVideos.stream()
                .filter(new VideoFilterPredicate(this, 0))
                .collect(Collectors.toList());
        if(existingVideos.size() == allVideos.size())
        {
            return;
        }
        showVideos(existingVideos);
    }

    /**
     * Holds one video tile: thumbnail, duration, size, selection number and compressed flag.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder
    {
        public static final int defaultViewType = 1;
        public final VideoCompressMainActivity outer = VideoCompressMainActivity.this;
        public final ImageView thumbImage;
        public final TextView durationText;
        public final TextView sizeText;
        public final TextView selectedCountText;
        public final View selectArea;
        public final ImageView compressedFlag;

        public VideoViewHolder(ViewGroup viewGroup)
        {
            super(ViewInflater.inflate(viewGroup, R.layout.grid_item_video_view, viewGroup, false));
            this.thumbImage = this.itemView.findViewById(R.id.iv_video_thumb);
            this.durationText = this.itemView.findViewById(R.id.tv_duration);
            this.sizeText = this.itemView.findViewById(R.id.tv_size);
            this.selectedCountText = this.itemView.findViewById(R.id.tv_selected_count);
            this.selectArea = this.itemView.findViewById(R.id.v_select);
            this.compressedFlag = this.itemView.findViewById(R.id.iv_video_compressed_flag);
        }

        /**
         * position is the tile's index in selectedVideos at bind time, or -1 when unselected. Zero
         * or more removes the video; negative adds it. The tile is then refreshed,
         * MultiTypeConsumer runs over the remaining picks, and the first list item
         * TaggedCallback(member, 29) accepts is also refreshed.
         */
        public final void toggleSelection(FileGroup.GroupMember member, int position)
        {
            // getBindingAdapterPosition is -1 (NO_POSITION) when the holder is unbound. Selection
            // then stays unchanged, but the button is still updated.
            int index = this.getBindingAdapterPosition();
            if(index >= 0)
            {
                if(position >= 0)
                {
                    selectedVideos.remove(member.video);
                }
                else
                {
                    selectedVideos.add(member.video);
                }
                videoAdapter.notifyItemChanged(index);

                selectedVideos.forEach(new MultiTypeConsumer(this, 1));

                androidx.recyclerview.widget.ListAdapter adapter1 = videoAdapter;
                List<Object> videoList = adapter1.getCurrentList();
                TaggedCallback itemSelector = new TaggedCallback(member, 29);
                int index2;
                // Linear search for the first item the callback accepts; the result stays -1 for
                // an empty list or no match.
                if (!CollectionUtils2.isNotEmpty(videoList))
                {
                    index2 = -1;
                }
                else
                {
                    index2 = 0;
                    while (true)
                    {
                        if (index2 >= videoList.size())
                        {
                            index2 = -1;
                            break;
                        }
                        Object item = videoList.get(index2);
                        if (itemSelector.handleTouch(item))
                        {
                            break;
                        }
                        ++index2;
                    }
                }
                if(index2 >= 0)
                {
                    adapter1.notifyItemChanged(index2);
                }
            }
            // Update button
            updateNextButton();
        }
    }

    /**
     * Holds a group header with its title and a select-all toggle.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder
    {
        public static final int defaultViewType = 0;
        public final VideoCompressMainActivity outer = VideoCompressMainActivity.this;
        public final TextView titleText;
        public final TextView selectButton;

        public GroupViewHolder(ViewGroup viewGroup)
        {
            super(ViewInflater.inflate(viewGroup, R.layout.grid_item_video_group, viewGroup, false));
            this.titleText = this.itemView.findViewById(R.id.tv_title);
            this.selectButton = this.itemView.findViewById(R.id.tv_btn_select);
        }
    }

    /**
     * A ListAdapter over mixed objects, diffed with FileGroup.DiffCallback.
     */
    public final androidx.recyclerview.widget.ListAdapter<Object, RecyclerView.ViewHolder> videoAdapter = new androidx.recyclerview.widget.ListAdapter<Object, RecyclerView.ViewHolder>(new FileGroup.DiffCallback())
    {
        @Override
        public final int getItemViewType(int n)
        {
            Object o = this.getItem(n);
            // Returns 0 for FileGroup headers and 1 for everything else, matching the
            // defaultViewType constants and onCreateViewHolder.
            return !(o instanceof FileGroup) ? 1 : 0;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            Object obj = this.getItem(position);
            if(viewHolder instanceof GroupViewHolder)
            {
                GroupViewHolder holder = (GroupViewHolder)viewHolder;
                FileGroup videoGroup = (FileGroup) obj;
                String title = videoGroup.title;
                holder.titleText.setText(title);

                List<Object> videos = videoAdapter.getCurrentList();
                MatchPredicate videoPredicate = new MatchPredicate(videoGroup, 1);
                // Filters the whole list with MatchPredicate for this group, then tests every
                // match. allMatch on an empty stream is true, so a group with no matching items
                // shows "deselect all".
                boolean actuallySelected = videos.stream()
                        .filter(videoPredicate)
                        .allMatch(new VideoFilterPredicate(holder, 1));

                int btnText = actuallySelected ? R.string.deselect_all : R.string.select_all;

                TextView btn_select = holder.selectButton;
                btn_select.setText(btnText);
                // The listener captures this bind's selection state; a later rebind installs a
                // fresh one.
                btn_select.setOnClickListener(new SelectGroupClickListener(holder, videoGroup, actuallySelected));
                return;
            }
            if(viewHolder instanceof VideoViewHolder)
            {
                VideoViewHolder holder = (VideoViewHolder) viewHolder;
                FileGroup.GroupMember videoMember = (FileGroup.GroupMember) obj;
                CompressPreviewItem info = videoMember.video;

                // Uses a 1 dp gutter based on column c = position % 3: left padding is c dp and
                // right padding is (2 - c) dp. Column 0 gets 0 and 2, column 2 gets 2 and 0, and
                // every tile loses 2 dp in total. The position counts header rows too.
                int col = DimensionUtils.dpToPx(1.0F);
                int leftPadding = col * (holder.getBindingAdapterPosition() % 3);
                int rightPadding = col * ( 2- (holder.getBindingAdapterPosition() % 3));
                int bottomPadding = col * 3;
                holder.itemView.setPadding(leftPadding, 0, rightPadding, bottomPadding);

                // duration is divided by 1000 before formatting, so 65000 becomes 65.
                String duration = FileSizeFormatter.formatDuration(info.duration / 1000L);
                holder.durationText.setText(duration);
                String size = FileSizeFormatter.format(1, info.size);
                holder.sizeText.setText(size);
                // Glide loads the thumbnail from the file path, center-cropped, with a 300 ms
                // cross-fade.
                com.bumptech.glide.RequestBuilder<Drawable> thumbRequest = com.bumptech.glide.Glide.with(holder.itemView.getContext())
                        .load(info.path).centerCrop();
                com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transitionOptions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300);
                thumbRequest.transition(transitionOptions).into(holder.thumbImage);

                // Set compressed flag
                boolean isCompressed;
                // A non-null compressedInfo marks a video as already compressed and shows the
                // flag.
                isCompressed = info.compressedInfo != null;
                int videoFlagVisibility = isCompressed ? View.VISIBLE : View.GONE;
                holder.compressedFlag.setVisibility(videoFlagVisibility);

                // Set selection
                int selectedIndex = selectedVideos.indexOf(info);
                boolean isSelected = selectedIndex >= 0;
                holder.selectedCountText.setSelected(isSelected);
                // The number shown is the 1-based pick order; unselected tiles show empty text.
                int selectedResId = isSelected ? (selectedIndex + 1) : 0;
                String selectedText = isSelected ? String.valueOf(selectedResId) : "";
                TextView selectedCountText = holder.selectedCountText;
                selectedCountText.setText(selectedText);

                // selectedIndex is -1 when unselected, the same sign toggleSelection tests to
                // choose between adding and removing.
                ConfirmCompressClickListener confirmCompressClickListener = new ConfirmCompressClickListener(holder, isCompressed, isSelected, videoMember, selectedIndex);
                View selectArea = holder.selectArea;
                selectArea.setOnClickListener(confirmCompressClickListener);

                View itemView = holder.itemView;
                // Taps on the tile outside the select area use a separate listener built from the
                // item.
                View.OnClickListener clickListener = new MultiActionClickListener(info, 1);
                itemView.setOnClickListener(clickListener);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n)
        {
            // View type 0 builds a header; any other type builds a video tile.
            RecyclerView.ViewHolder viewHolder = n == 0 ? new GroupViewHolder(viewGroup) : new VideoViewHolder(viewGroup);
            return viewHolder;
        }
    };
}
