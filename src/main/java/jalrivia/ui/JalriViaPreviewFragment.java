package jalrivia.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.callback.DispatchCallback;
import app.callback.TaggedCallback;
import app.core.AppPreferences;
import app.handler.SwitchCallback;
import app.telsara.MultiPurposeClickListener;
import app.ui.listener2.CompareLoadCallback;
import app.ui.listener2.ImageSource;
import app.ui.listener2.LoadImagesTask;
import app.ui2.DialogClickHandler;

import mvp.PresenterBinding;

import common.AppExecutors;

import com.welvelix.common.ui.dialog.CommonDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorUtils;

import contract.PreviewPresenter;
import contract.PreviewView;

import fancy.lib.jalrivia.ui.presenter.JalriViaPreviewPresenter;
import fancy.lib.jalrivia.ui.view.CompressQualitySeekBar;
import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterCompareView;
import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;
import fancy.lib.jalrivia.ui.view.scrollerview.CenterScaleTransformer;
import fancy.lib.jalrivia.ui.view.scrollerview.ScrollerLayoutManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissionmanager.ui.ActionHandler;

import photoadapter.PreviewGalleryAdapter;

import wu.PhotoItem;

import presenter.PresenterFragment;

import recycler.SpacingItemDecoration;

import utils.FileSizeFormatter;

import utils.DimensionUtils;
import router.RouterManager;

@PresenterBinding(JalriViaPreviewPresenter.class)
public class JalriViaPreviewFragment extends PresenterFragment<PreviewPresenter> implements PreviewView {
    public static final int DEFAULT_FLAG = 0;
    public ThinkRecyclerView galleryView;
    public BeforeAfterCompareView compareView;
    public TitleBar titleBar;
    public int compressQuality = 50;
    public TextView afterSizeText;
    public TextView beforeSizeText;
    public View loadingView;
    public CompressQualitySeekBar qualitySeekBar;
    /**
     * Copy of the router's image list, made in onViewCreated.
     */
    public ArrayList photoList;
    public PreviewGalleryAdapter adapter;
    /**
     * Photo last passed to showPhotoPreview; onPhotoChanged compares ids against it.
     */
    public PhotoItem currentPhoto;
    /**
     * Toggled by PreviewDebugActionListener, which passes the new value to the compare view.
     */
    public boolean debugMode = false;

    @Override
    public final void showPhotoPreview(PhotoItem photo) {
        this.currentPhoto = photo;
        // A missing original ends the loading state and keeps the seek bar disabled, but lets the
        // user scroll to another photo.
        if (!new File(photo.path).exists()) {
            this.loadingView.setVisibility(View.GONE);
            this.qualitySeekBar.setEnabled(false);
            this.galleryView.setIsInteractive(true);
            Toast.makeText(getContext(), R.string.toast_photo_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        String compressedPath = photo.compressedPath;
        // Comparison needs both files; an empty or missing compressed path falls through to the
        // failure toast below.
        if (!TextUtils.isEmpty(compressedPath) && new File(compressedPath).exists()) {
            // Shows the smaller of the compressed and original sizes, so the after size never
            // exceeds the before size; e.g. 1.2 MB compressed from a 1 MB original shows 1 MB.
            long min = Math.min(photo.compressedSize, photo.size);
            TextView textView = this.afterSizeText;
            textView.setText(FileSizeFormatter.formatSize(3, min));
            ImageSource beforeSource = new ImageSource(photo.path);
            ImageSource afterSource = new ImageSource(compressedPath);
            BeforeAfterCompareView beforeAfterCompareView = this.compareView;
            SwitchCallback onImagesLoaded = new SwitchCallback(this, 29);
            BeforeAfterImageView beforeAfterImageView = beforeAfterCompareView.imageView;
            // The load callback pairs the compare view with this fragment's completion callback.
            CompareLoadCallback loadCallback = new CompareLoadCallback(beforeAfterCompareView, onImagesLoaded);
            BeforeAfterImageView.LOG.debug("==> setImages");
            // Both images load on AppExecutors.executor, so this method returns before loading
            // finishes.
            AppExecutors.executor.execute(new LoadImagesTask(beforeAfterImageView, beforeSource, afterSource, loadCallback, 0));
            return;
        }
        // Reached when no usable compressed file exists.
        this.loadingView.setVisibility(View.GONE);
        this.qualitySeekBar.setEnabled(false);
        this.galleryView.setIsInteractive(true);
        Toast.makeText(getContext(), R.string.toast_fail_to_compress, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPhotoChanged(PhotoItem photo) {
        // Seek bar and scrolling stay locked while a photo loads; the failure paths in
        // showPhotoPreview unlock scrolling again.
        this.qualitySeekBar.setEnabled(false);
        this.galleryView.setIsInteractive(false);
        this.afterSizeText.setText(getString(R.string.loading));
        PhotoItem previousPhoto = this.currentPhoto;
        // The first photo or a different id resets the compare view, shows loading and updates the
        // before size; for the same id only the after size changes to the loading text.
        if (previousPhoto == null || photo.id != previousPhoto.id) {
            this.compareView.resetState();
            this.loadingView.setVisibility(View.VISIBLE);
            this.beforeSizeText.setText(FileSizeFormatter.formatSize(3, photo.size));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_photo_compress_preview, viewGroup, false);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Clears the compare state while hidden, so it starts fresh when shown again.
        if (hidden) {
            this.compareView.resetState();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        // The Debug menu entry is added only when debug is enabled in preferences; otherwise the
        // menu list stays empty.
        if (AppPreferences.isDebugEnabled(view.getContext())) {
            menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.th_ic_vector_more), new TitleBar.TextHolder("Debug"), new TaggedCallback(this, 25)));
        }
        this.titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        TitleBar.Configure configure = this.titleBar.getConfigure();
        configure.setTitle(R.string.title_photo_compress);
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 28));
        configure.titleBar.menuItems = menuItems;
        configure.apply();
        this.loadingView = view.findViewById(R.id.v_img_loading);
        this.galleryView = (ThinkRecyclerView) view.findViewById(R.id.rv_gallery);
        this.compareView = (BeforeAfterCompareView) view.findViewById(R.id.before_after);
        this.beforeSizeText = (TextView) view.findViewById(R.id.tv_before_size);
        this.afterSizeText = (TextView) view.findViewById(R.id.tv_after_size);
        CompressQualitySeekBar compressQualitySeekBar = (CompressQualitySeekBar) view.findViewById(R.id.compress_quality_seek_bar);
        this.qualitySeekBar = compressQualitySeekBar;
        compressQualitySeekBar.setListener(new androidx.core.app.c_2(this, 29));
        view.findViewById(R.id.btn_compress).setOnClickListener(new MultiPurposeClickListener(this, 4));
        ScrollerLayoutManager scrollerLayoutManager = new ScrollerLayoutManager();
        ThinkRecyclerView thinkRecyclerView = this.galleryView;
        // The scroller needs a RecyclerView; if rv_gallery is absent, the IllegalArgumentException
        // below is thrown.
        if (thinkRecyclerView != null) {
            scrollerLayoutManager.recyclerView = thinkRecyclerView;
            // The scroller starts at the first item.
            scrollerLayoutManager.startPosition = Math.max(0, 0);
            scrollerLayoutManager.recyclerView.setLayoutManager(scrollerLayoutManager);
            // The fling and scroll listeners are cleared first, because
            // SnapHelper.attachToRecyclerView throws if a fling listener is already set.
            scrollerLayoutManager.recyclerView.setOnFlingListener(null);
            scrollerLayoutManager.recyclerView.clearOnScrollListeners();
            scrollerLayoutManager.snapHelper.attachToRecyclerView(scrollerLayoutManager.recyclerView);
            // Adds back the layout manager's own scroll listener, which clearOnScrollListeners
            // removed above.
            scrollerLayoutManager.recyclerView.addOnScrollListener(scrollerLayoutManager.scrollListener);
            scrollerLayoutManager.itemTransformer = new CenterScaleTransformer();
            scrollerLayoutManager.onItemSelectedListener = new DispatchCallback(this, 28);
            PreviewGalleryAdapter previewAdapter = new PreviewGalleryAdapter();
            this.adapter = previewAdapter;
            previewAdapter.listener = new ActionHandler(this, 1);
            this.galleryView.setAdapter(previewAdapter);
            this.galleryView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(2.0f)));
            // Copied so that later changes to the shared router list do not reach this screen; a
            // null entry makes the ArrayList constructor throw NullPointerException.
            this.photoList = new ArrayList((List) RouterManager.getInstance().get("photo_compress://images"));
            // Reset so the first onPhotoChanged treats any photo as a new one.
            this.currentPhoto = null;
            PreviewGalleryAdapter galleryAdapter = this.adapter;
            ArrayList photos = this.photoList;
            ArrayList adapterPhotos = galleryAdapter.photos;
            // The adapter's list is refilled in place, followed by a full refresh.
            adapterPhotos.clear();
            adapterPhotos.addAll(photos);
            galleryAdapter.notifyDataSetChanged();
            return;
        }
        throw new IllegalArgumentException("The attach RecycleView must not null!!");
    }

    /**
     * Confirmation dialog hosted by the preview fragment; Continue goes to DialogClickHandler, and
     * Cancel has no listener.
     */
    public static class CompressConfirmDialogFragment extends CommonDialogFragment.HostedDialogFragment<JalriViaPreviewFragment> {
        public static final int DEFAULT_FLAG = 0;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            Context context = getContext();
            CommonDialogFragment.ThinkDialogBuilder builder = new CommonDialogFragment.ThinkDialogBuilder(context);
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_msg_confirm_photo_compression);
            builder.setPositiveButton(R.string.th_continue, new DialogClickHandler(this, 7), true);
            builder.setNegativeButton(R.string.cancel, null);
            // The flag and the gray color are set together for the cancel button text.
            int color = ColorUtils.getColor(context, R.color.th_text_gray);
            builder.hasNegativeButtonTextColor = true;
            builder.negativeButtonTextColor = color;
            return builder.create();
        }
    }
}
