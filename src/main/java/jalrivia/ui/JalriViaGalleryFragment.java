/*
 * Shows photos as a grid of titled groups that the user can select, plus a bottom sheet for
 * picking an album; the presenter is bound through the annotation. onViewCreated builds the title
 * bar, the bottom controls and the grid, then asks the presenter to start a scan. Each call to
 * showImages replaces the adapter data. Selection changes go through the adapter's listener to the
 * next button and the select-all box. gridCallback exposes the adapter's flat photo list to a
 * full-screen viewer and translates flat indexes into sectioned adapter positions.
 */
package jalrivia.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.PhotoViewFragment;
import app.ui.ActionClickListener2;
import app.ui.listener.ClickDispatcher;

import mvp.PresenterBinding;

import com.applovin.impl.k9_2;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;

import contract.GalleryPresenter;
import contract.GalleryView;

import fancy.lib.common.ui.view.ImageCheckBox;
import fancy.lib.jalrivia.ui.presenter.JalriViaGalleryPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import photoadapter.PhotoGalleryAdapter;
import photoadapter.PickerFragment;

import wu.PhotoItem;
import jalrivia.model.PhotoGroup;
import photos.PickerItem;

import presenter.PresenterFragment;

import common.adapter.SectionedAdapter;
import recycler.SpacingItemDecoration;

import format.JunkSizeFormatter;

import sheet.BaseBottomSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.DimensionUtils;
import router.RouterManager;
import utils.ScreenUtils;

@PresenterBinding(JalriViaGalleryPresenter.class)
public class JalriViaGalleryFragment extends PresenterFragment<GalleryPresenter> implements GalleryView, PhotoViewFragment.AdapterProvider {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Text of the custom title view: set to the "recently" string at start and to the album name
     * when an album is picked.
     */
    public TextView albumTitle;
    public PhotoGalleryAdapter adapter;
    public Button nextButton;
    public ImageCheckBox selectAllCheckBox;
    public GridLayoutManager layoutManager;
    public View emptyView;
    /**
     * Set to true by showImages once data has been delivered.
     */
    public boolean dataLoaded = false;
    public final HashMap selectionMap = new HashMap();
    /**
     * showImages makes this bar visible.
     */
    public View bottomBar;
    /**
     * Data source for the photo viewer. Its indexes are flat positions in adapter.photos, not
     * adapter positions, which also count one header row per group.
     */
    public final PhotoViewFragment.PhotoDataSource gridCallback = new PhotoViewFragment.PhotoDataSource() {
        @Override
        public final int getCount() {
            return JalriViaGalleryFragment.this.adapter.photos.size();
        }

        @Override
        public final int getSelectedCount() {
            return JalriViaGalleryFragment.this.adapter.getSelectedPhotos().size();
        }

        @Override
        public final PhotoViewFragment.PhotoInfo getPhotoInfo(int i) {
            // Each element of adapter.photos must implement PhotoInfo, or this cast throws
            // ClassCastException.
            return (PhotoViewFragment.PhotoInfo) JalriViaGalleryFragment.this.adapter.photos.get(i);
        }

        @Override
        public final void bindPhoto(PhotoView photoView, int i) {
            PhotoItem photo = (PhotoItem) JalriViaGalleryFragment.this.adapter.photos.get(i);
            // Glide loads the file at photo.path into the PhotoView asynchronously.
            Glide.with(photoView.getContext()).load(photo.path).into(photoView);
        }

        @Override
        public final void notifyDataChanged() {
        }

        @Override
        public final void setSelected(int i, boolean selected) {
            PhotoGalleryAdapter galleryAdapter = JalriViaGalleryFragment.this.adapter;
            List<PhotoGroup> groups = galleryAdapter.sections;
            int adapterPosition = 0;
            int groupStart = 0;
            int photoOffset = 0;
            // Map the flat photo index to its adapter position, counting one header row per group.
            for (PhotoGroup group : groups) {
                int firstPhotoPosition = groupStart + 1;
                int size = group.photos.size();
                int nextOffset = photoOffset + size;
                // Example: groups of 3 and 2 photos, i = 4. The first group gives nextOffset 3,
                // which is not > 4, so groupStart becomes 4 and photoOffset 3. The second group
                // gives firstPhotoPosition 5 and nextOffset 5 > 4, so adapterPosition = (4 - 3) +
                // 5 = 6.
                if (nextOffset > i) {
                    adapterPosition = (i - photoOffset) + firstPhotoPosition;
                    break;
                } else {
                    groupStart = firstPhotoPosition + size;
                    photoOffset = nextOffset;
                }
            }
            // Resolves the adapter position back into a section and a child index, giving the
            // photo's place inside its group.
            SectionedAdapter.Position position = SectionedAdapter.PositionHelper.resolve(adapterPosition, groups);
            PhotoGroup group = (PhotoGroup) galleryAdapter.getSection(position.section);
            if (group != null) {
                PhotoItem photo = group.getPhoto(position.child);
                if (photo != null) {
                    if (selected) {
                        // The selection is recorded in the owning group's selectedPhotos set.
                        group.selectedPhotos.add(photo);
                    } else {
                        group.selectedPhotos.remove(photo);
                    }
                    // Rebinds the photo cell, and at adapterPosition - child - 1 also the group
                    // header, so the header reflects the change; e.g. position 6, child 1 gives
                    // header 4.
                    galleryAdapter.notifyItemChanged(adapterPosition, 1);
                    galleryAdapter.notifyItemChanged(adapterPosition - position.child - 1, 1);
                    galleryAdapter.onSelectionChanged();
                }
            }
        }

        @Override
        public final boolean isSelected(int i) {
            JalriViaGalleryFragment jalriViaGalleryFragment = JalriViaGalleryFragment.this;
            PhotoItem photo = (PhotoItem) jalriViaGalleryFragment.adapter.photos.get(i);
            // Membership is checked in the adapter's selected photos for the photo at flat index
            // i.
            return jalriViaGalleryFragment.adapter.getSelectedPhotos().contains(photo);
        }
    };

    /**
     * Also called by AlbumClickListener with one group for the picked album; the list holds
     * PhotoGroup sections.
     */
    @Override
    public final void showImages(ArrayList photos) {
        this.bottomBar.setVisibility(View.VISIBLE);
        // 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows only for an empty list.
        this.emptyView.setVisibility(photos.isEmpty() ? 0 : 8);
        PhotoGalleryAdapter galleryAdapter = this.adapter;
        galleryAdapter.setData(photos);
        this.dataLoaded = true;
        // Goes back to the top, so new data starts at its first row.
        this.layoutManager.scrollToPosition(0);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Context context = getContext();
        // A configuration change can arrive before the grid is built or while detached; nothing is
        // changed then.
        if (this.layoutManager == null || context == null) {
            return;
        }
        // One column per 140dp of screen width, at least three.
        int max = Math.max(3, (int) ScreenUtils.getScreenWidthDp(context) / 140);
        GridLayoutManager gridLayoutManager = this.layoutManager;
        // e.g. 600dp wide gives 600 / 140 = 4 columns; 360dp gives 2, which is raised to 3.
        gridLayoutManager.setSpanCount(max);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_photo_compress_gallery, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The title view is inflated on its own and set as the title bar's custom view before
        // apply().
        View titleView = View.inflate(getContext(), R.layout.view_title_seletor, null);
        this.albumTitle = (TextView) titleView.findViewById(R.id.tv);
        TitleBar titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.titleBar.customTitleView = titleView;
        configure.setBackClickListener(new k9_2(this, 22));
        configure.apply();
        // Initial title, shown before any album is picked.
        this.albumTitle.setText(R.string.recently);
        titleView.findViewById(R.id.v_root).setOnClickListener(new ClickDispatcher(this, 2));
        PhotoGalleryAdapter galleryAdapter = new PhotoGalleryAdapter();
        this.adapter = galleryAdapter;
        // The listener is set before any data arrives, so the first selection change already
        // reaches the bottom controls.
        galleryAdapter.listener = new GalleryAdapterListener(this);
        this.emptyView = view.findViewById(R.id.v_empty_view);
        this.selectAllCheckBox = (ImageCheckBox) view.findViewById(R.id.cb_select_all);
        this.bottomBar = view.findViewById(R.id.v_bottom_bar);
        Button button = (Button) view.findViewById(R.id.btn_next);
        this.nextButton = button;
        button.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 27));
        view.findViewById(R.id.v_select_all_area).setOnClickListener(new ActionClickListener2(this, 7));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_images);
        // Same column rule as onConfigurationChanged, computed from the view's context.
        int max = Math.max(3, (int) ScreenUtils.getScreenWidthDp(view.getContext()) / 140);
        getContext();
        this.layoutManager = new GridLayoutManager(getContext(), max);
        // The span lookup reads adapter and layoutManager from this fragment, so both are assigned
        // before the first layout.
        this.layoutManager.setSpanSizeLookup(new GallerySpanSizeLookup(this));
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        // SectionTitleProvider supplies group titles by adapter position. After this the presenter
        // starts the scan, once the adapter and views exist to receive showImages.
        JunkSizeFormatter.attach(recyclerView, false, new SectionTitleProvider(this));
        ((GalleryPresenter) this.presenterHolder.getPresenter()).startScan();
    }

    @Override
    public final PhotoViewFragment.PhotoDataSource getPhotoSource() {
        // Returns the same instance every time; it reads the live adapter.
        return this.gridCallback;
    }

    /**
     * Bottom sheet hosted by the gallery fragment; lists the albums stored in the router under
     * "album_list".
     */
    public static class AlbumListDialogFragment extends BaseBottomSheet.Hosted<JalriViaGalleryFragment> {
        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View inflate = layoutInflater.inflate(R.layout.sheet_photo_compress_album_list, viewGroup, false);
            View emptyView = inflate.findViewById(R.id.v_empty_view);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_albums);
            List list = (List) RouterManager.getInstance().get("album_list");
            // A null or empty list shows only the empty view, without a picker or a Recently
            // entry.
            if (list == null || list.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // The first album's coverPhoto is handed to the picker along with the list.
                PhotoItem coverPhoto = ((PickerItem) list.get(0)).coverPhoto;
                getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // 4dp spacing between album rows.
                recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(4.0f)));
                PickerFragment pickerFragment = new PickerFragment(list, coverPhoto);
                // A pick goes to AlbumClickListener, which updates the host gallery and dismisses
                // this sheet.
                pickerFragment.listener = new AlbumClickListener(this);
                recyclerView.setAdapter(pickerFragment);
                // "Recently" on top brings back the recent photos the gallery starts with.
                View recentlyView = inflate.findViewById(R.id.tv_recently);
                recentlyView.setVisibility(View.VISIBLE);
                recentlyView.setOnClickListener(new ActionClickListener2(pickerFragment, 6));
            }
            return inflate;
        }
    }
}
