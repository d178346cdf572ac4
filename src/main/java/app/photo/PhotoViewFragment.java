package app.photo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.ui.listener2.CallbackAdapter;
import app.callback.CallbackAdapter2;
import app.callback.TaggedCallback2;
import compat.ColorUtils;
import app.handlers.ActionClickListener;
import app.handlers.ActionClickListener2;
import app.handlers.ClickDispatcher;
import logging.Logger2;
import app.permission.ui.BaseActivity;
import utils.DimensionUtils;
import utils.ScreenUtils;
import viewutil.ViewInflater;

import com.github.chrisbanes.photoview.PhotoView;
import com.ironsource.xw_2;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.view.ImageCheckBox;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class PhotoViewFragment extends BaseFragment {
    public static final Logger2 LOG;
    public View backgroundView;
    public View bottomView;
    public View detailView;
    /**
     * Recorded on first creation, kept in the saved instance state, and applied again in
     * onDestroyView.
     */
    public int originalNavigationBarColor;
    public boolean originalLightNavigationBar;
    public int originalStatusBarColor;
    /**
     * Assigned in onViewCreated from an AdapterProvider; when none is found or it has no photos,
     * the fragment removes itself.
     */
    public PhotoDataSource photoSource;
    public ImageCheckBox selectCheckBox;
    public TextView selectCountText;
    /**
     * The star item, enabled only on pages the source reports as selectable.
     */
    public TitleBar.MenuItem2 titleBarAction;
    public TitleBar titleBar;
    public ViewPager2 viewPager;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView; it uses titleBarAction,
     * titleBar, photoSource and selectCheckBox, all assigned before registration.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageSelected(int position) {
            titleBarAction.enabled = photoSource.isSelectable(position);
            // The title is one-based: the first of 12 pages shows "1/12".
            String title = (viewPager.getCurrentItem() + 1) + "/" + photoSource.getCount();
            titleBar.title = title;
            titleBar.refresh();
            titleBar.refresh();
            photoSource.notifyDataChanged();
            // The checkbox mirrors the source's selection for the newly shown page.
            selectCheckBox.setChecked(photoSource.isSelected(position));
        }
    };

    /**
     * One pager page; its click and scale-change listeners are set once in the constructor, so
     * they stay attached when the holder is rebound to other positions.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final PhotoViewFragment outer = PhotoViewFragment.this;
        public final PhotoView photoView;

        public PhotoViewHolder(View v) {
            super(v);
            PhotoView photoView = (PhotoView) v.findViewById(R.id.pv_photo);
            this.photoView = photoView;
            photoView.setOnClickListener(new ActionClickListener(this, 15));
            photoView.setOnScaleChangeListener(new CallbackAdapter(this, 24));
        }
    }

    /**
     * Reads the count and binds each page through the fragment's photoSource at call time rather
     * than holding its own copy.
     */
    public static final class PhotoPagerAdapter extends RecyclerView.Adapter {
        public final PhotoViewFragment fragment;

        public PhotoPagerAdapter(PhotoViewFragment pf) {
            this.fragment = pf;
        }

        @Override
        public final int getItemCount() {
            // Reads photoSource, so the adapter must not be queried before onViewCreated assigns
            // it.
            return this.fragment.photoSource.getCount();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
            this.fragment.photoSource.bindPhoto(photoViewHolder.photoView, position);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ViewInflater.inflate(
                    parent, R.layout.page_photo_view, parent, false);
            // PhotoViewHolder is an inner class and needs the fragment as its enclosing instance.
            return this.fragment.new PhotoViewHolder(view);
        }
    }

    static {
        LOG = new Logger2(PhotoViewFragment.class.getSimpleName());
    }

    /**
     * Supplied by the host; indexes are pager positions, and selection state is read and written
     * per index.
     */
    public interface PhotoDataSource {
        void bindPhoto(PhotoView photoView, int index);
        int getCount();
        PhotoInfo getPhotoInfo(int index);
        int getSelectedCount();
        boolean isSelected(int index);

        /**
         * The default leaves the star item disabled on every page unless the host overrides it.
         */
        default boolean isSelectable(int index) {
            return false;
        }

        void notifyDataChanged();

        void setSelected(int index, boolean selected);
    }

    /**
     * onViewCreated asks the parent fragment first and falls back to the activity.
     */
    public interface AdapterProvider {
        PhotoDataSource getPhotoSource();
    }

    public interface PhotoInfo {
        String getDisplayName();
        long getLastModified();
        int getHeight();
        String getPath();
        long getSize();
        int getWidth();
    }

    public static void show(BaseActivity activity, int selectedIndex, com.vungle.ads.b_2 callback) {
        // The fragment is added straight to the activity with no parent fragment, so the activity
        // itself must provide the photos; otherwise only a log line is written.
        if (activity instanceof AdapterProvider) {
            PhotoViewFragment fragment = new PhotoViewFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("photo_view://current_photo_index", selectedIndex);
            fragment.setArguments(arguments);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Fades in on entry only; the three zero arguments request no animation for exit and
            // back-stack changes.
            transaction.setCustomAnimations(R.anim.fade_in, 0, 0, 0);
            transaction.add(android.R.id.content, fragment, "PhotoViewFragment");
            transaction.commit();
            // Tied to the activity's lifecycle and fired by the result onDestroyView sets under
            // the same key.
            activity.getSupportFragmentManager().setFragmentResultListener("photoView://request", activity,
                    new CallbackAdapter2(callback, 16));
        } else {
            String simpleName = activity.getClass().getSimpleName();
            LOG.d("hostActivity is not an instance of AdapterProvider, activity: " + simpleName, null);
        }
    }

    /**
     * Fades the background out over 200 ms, hides the title and bottom bars at once, and, while
     * attached, makes the system bars transparent and immersive.
     */
    public final void hideControls() {
        this.backgroundView.animate().alpha(0.0F).setDuration(200L).start();
        this.titleBar.setAlpha(0.0F);
        this.titleBar.setVisibility(View.GONE);
        this.photoSource.notifyDataChanged();
        this.bottomView.setAlpha(0.0F);
        this.bottomView.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ScreenUtils.setTransparentBars(activity, true);
            ScreenUtils.setImmersive(activity);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Back closes the detail panel when it is visible; otherwise it removes the fragment,
        // which runs onDestroyView and its window restore. Registering with the fragment as owner
        // stops the callback once the fragment is destroyed.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (detailView != null && detailView.getVisibility() == 0) {
                    detailView.setVisibility(View.GONE);
                } else {
                    FragmentTransaction transaction = PhotoViewFragment.this.getParentFragmentManager().beginTransaction();
                    transaction.remove(PhotoViewFragment.this);
                    transaction.commit();
                }
            }
        };
        onBackPressedDispatcher.addCallback(this, callback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_view, container, false);
    }

    @Override
    public final void onDestroyView() {
        ViewPager2 viewPager2 = this.viewPager;
        // Null when the source was empty, because onViewCreated removed the fragment before
        // assigning the pager.
        if (viewPager2 != null) {
            viewPager2.unregisterOnPageChangeCallback(this.pageChangeCallback);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Restore the window state saved in onViewCreated
            ScreenUtils.setFullScreen(activity, false);
            activity.getWindow().clearFlags(1024);
            Window window = activity.getWindow();
            // -3841 is the bitwise complement of 3840, so only the bits set by onViewCreated's
            // 3840 base are cleared, leaving the 0x2000 and 16 bits it may have kept.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & -3841);
            // Clears both window flags added in onViewCreated; 67108864 was already cleared there
            // right after being added.
            window.clearFlags(67108864);
            window.clearFlags(134217728);
            ScreenUtils.setStatusBarColor(window, this.originalStatusBarColor);
            ScreenUtils.setNavigationBarColor(window, this.originalNavigationBarColor,
                    this.originalLightNavigationBar);
        }
        // Triggers the listener that show() registered on this key.
        getParentFragmentManager().setFragmentResult("photoView://request", new Bundle());
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewStateRestored.
        outState.putInt("original_status_bar_color", this.originalStatusBarColor);
        outState.putInt("original_navigation_bar_color", this.originalNavigationBarColor);
        outState.putBoolean("original_is_light_navigation_bar", this.originalLightNavigationBar);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean sdkCheckSuccess = true;
        // A parent fragment that provides photos takes precedence over the activity.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof AdapterProvider) {
            this.photoSource = ((AdapterProvider) parentFragment).getPhotoSource();
        } else {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof AdapterProvider) {
                this.photoSource = ((AdapterProvider) fragmentActivity).getPhotoSource();
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            // On recreation the originals come from onViewStateRestored, which runs after this
            // method.
            if (savedInstanceState == null) {
                this.originalStatusBarColor = window.getStatusBarColor();
                this.originalNavigationBarColor = window.getNavigationBarColor();
            }
            // Below API 26 (O) the light navigation bar bit is neither recorded nor carried into
            // the new flags.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                sdkCheckSuccess = false;
            }
            if (sdkCheckSuccess && savedInstanceState == null) {
                View decorView = window.getDecorView();
                this.originalLightNavigationBar = (decorView.getSystemUiVisibility() & 16) != 0;
            }
            // Lay out behind translucent system bars, keeping the light bar flags
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            int uiFlags;
            // 12032 is 3840 plus 0x2000, so an existing 0x2000 bit survives; for example,
            // visibility 0x2010 on API 26 or later gives 12032 | 16 = 12048.
            if ((systemUiVisibility & 0x2000) != 0) {
                uiFlags = 12032;
            } else {
                uiFlags = 3840;
            }
            if (sdkCheckSuccess && (systemUiVisibility & 16) != 0) {
                uiFlags |= 16;
            }
            window.getDecorView().setSystemUiVisibility(uiFlags);
            window.addFlags(67108864);
            window.addFlags(134217728);
            int color = ColorUtils.getColor(activity, R.color.photo_view_title_bar_bg);
            // Added and then cleared again before the status bar color is set, so of the two flags
            // only 134217728 stays set.
            window.clearFlags(67108864);
            window.setStatusBarColor(color);
            ScreenUtils.setNavigationBarColor(window, ColorUtils.getColor(activity, R.color.photo_view_title_bar_bg), true);
        }
        PhotoDataSource photoDataSource = this.photoSource;
        // Everything below needs at least one photo; a missing or empty source skips to the
        // removal at the end.
        if (photoDataSource != null && photoDataSource.getCount() > 0) {
            TitleBar.MenuItem2 starItem = new TitleBar.MenuItem2();
            starItem.icon = new TitleBar.IconHolder(R.drawable.ic_vector_star);
            starItem.highlighted = false;
            // Its enabled state is left to onPageSelected, which sets it for each page.
            this.titleBarAction = starItem;
            this.titleBar = view.findViewById(R.id.title_bar);
            TitleBar.Configure configure = this.titleBar.getConfigure();
            this.titleBar.menuItems.add(this.titleBarAction);
            TitleBar.MenuItem2 detailItem = new TitleBar.MenuItem2();
            detailItem.icon = new TitleBar.IconHolder(R.drawable.ic_vector_info);
            detailItem.text = new TitleBar.TextHolder(R.string.detail_info);
            detailItem.clickListener = new TaggedCallback2(this, 23);
            TitleBar bar = this.titleBar;
            bar.menuItems.add(detailItem);
            bar.backgroundColor = ColorUtils.getColor(view.getContext(), R.color.photo_view_title_bar_bg);
            configure.setBackClickListener(new ActionClickListener2(this, 11));
            configure.apply();
            this.backgroundView = view.findViewById(R.id.v_background);
            this.bottomView = view.findViewById(R.id.v_bottom);
            this.detailView = view.findViewById(R.id.v_detail);
            this.viewPager = view.findViewById(R.id.vp_screenshot_pages);
            // Orientation 0 pages horizontally, with a 10 dp gap between pages.
            this.viewPager.setOrientation(0);
            this.viewPager.setPageTransformer(new MarginPageTransformer(DimensionUtils.dpToPx(10.0F)));
            // Paired with the unregister in onDestroyView.
            this.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
            ImageCheckBox imageCheckBox = view.findViewById(R.id.cb_select);
            this.selectCheckBox = imageCheckBox;
            this.photoSource.notifyDataChanged();
            view.findViewById(R.id.v_select).setOnClickListener(
                    new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 14));
            this.selectCountText = (TextView) view.findViewById(R.id.tv_select);
            this.detailView.setOnClickListener(
                    new ClickDispatcher( this, 21));
            View bottomView = this.bottomView;
            this.photoSource.notifyDataChanged();
            bottomView.setVisibility(View.VISIBLE);
            this.photoSource.notifyDataChanged();
            // Initial selected-count label, formatted with the source's current selected count.
            this.selectCountText.setText(getString(R.string.title_selected_count, Integer.valueOf(this.photoSource.getSelectedCount())));
            // Queued on the pager's message queue, so it runs after this method returns.
            this.viewPager.post(new xw_2(this, 19));
            // Returning here skips the self-removal below.
            return;
        }
        // No source or no photos: the fragment removes itself, and onDestroyView still restores
        // the window state.
        FragmentManager parentFragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = parentFragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        // Overrides the defaults that onViewCreated leaves in place when savedInstanceState is
        // non-null.
        if (savedInstanceState != null) {
            this.originalStatusBarColor = savedInstanceState.getInt("original_status_bar_color");
            this.originalNavigationBarColor = savedInstanceState.getInt("original_navigation_bar_color");
            this.originalLightNavigationBar = savedInstanceState.getBoolean("original_is_light_navigation_bar");
        }
        super.onViewStateRestored(savedInstanceState);
    }
}
