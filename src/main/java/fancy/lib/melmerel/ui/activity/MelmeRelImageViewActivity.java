/*
 * Builds a ViewPager of images from the "file_infos" extra, one Glide-loaded ImageView per page,
 * and opens at the clamped "position". A page change listener follows the shown page. A tap on any
 * image slides the title bar out or back in, guarded by the animating flag. The info menu item
 * opens a detail layer, which back presses and hideDetailInfo remove first. On every finish, the
 * chosen files from the shared RecycleBinModel go back as the result.
 */
package fancy.lib.melmerel.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import app.melmerel.listener.ImageCloseClickListener;
import app.melmerel.listener.ImageDetailInfoListener;
import app.melmerel.listener.ImageHideAnimationListener;
import app.melmerel.listener.ImagePageChangeListener;
import app.melmerel.listener.ImageSelectClickListener;
import app.melmerel.listener.ImageShowAnimationListener;
import app.permission.ui.BaseActivity;

import fancy.lib.melmerel.model.FileInfo;
import fancy.lib.melmerel.ui.CheckableImageView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import recyclebin.RecycleBinModel;

/**
 * Pages through the images in the "file_infos" extra, starting at "position". A tap on an image
 * shows or hides the controls; the chosen images go back in the "selected_file_infos" result.
 */
public class MelmeRelImageViewActivity extends BaseActivity {
    public TitleBar titleBar;
    public CheckableImageView selectView;
    public RecycleBinModel recycleBinModel;
    public FileInfo currentFileInfo;
    public View detailInfoView;
    /**
     * Starts true because the title bar is visible when the screen opens.
     */
    public boolean controlsShown = true;
    /**
     * While true, toggleControls ignores taps, so two overlapping slides cannot start.
     */
    public boolean animating = false;

    /** The rows of the detail layer: a label and its value. */
    public static final class DetailInfoAdapter extends BaseAdapter {
        public ArrayList<Pair<String, String>> items;
        public int layoutResId;
        public LayoutInflater inflater;

        @Override
        public int getCount() {
            // Returns 0 when no list was set, so an empty adapter draws nothing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one and inflates a new row only otherwise.
            View view = convertView != null ? convertView : inflater.inflate(layoutResId, parent, false);
            ((TextView) view.findViewById(R.id.tv_name)).setText(items.get(position).first);
            ((TextView) view.findViewById(R.id.tv_value)).setText(items.get(position).second);
            return view;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melmerel_image_view);
        ArrayList<FileInfo> fileInfos = getIntent().getParcelableArrayListExtra("file_infos");
        recycleBinModel = new RecycleBinModel(fileInfos);
        // With no images the activity finishes at once. The model is already built, so finish
        // still returns an empty "selected_file_infos" result.
        if (recycleBinModel.fileInfos.isEmpty()) {
            finish();
            return;
        }
        // Clamps the requested page into range: with 5 images, position 7 becomes 4 and -3 becomes
        // 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), recycleBinModel.fileInfos.size() - 1));
        titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_info), new TitleBar.TextHolder(R.string.detail_info), new ImageDetailInfoListener(this)));
        // The menu list is set before configure.apply, so the info button is in place when the
        // title bar is built.
        titleBar.menuItems = menuItems;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setBackClickListener(new ImageCloseClickListener(this));
        configure.apply();
        selectView = findViewById(R.id.iv_select);
        selectView.setOnClickListener(new ImageSelectClickListener(this));
        ViewPager viewPager = findViewById(R.id.vp_images);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return recycleBinModel.fileInfos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, so the pager matches a view to its page
                // by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                Glide.with(imageView.getContext()).load(recycleBinModel.fileInfos.get(position).path).into(imageView);
                // Every page forwards taps to toggleControls, so a tap anywhere on an image shows
                // or hides the bar.
                imageView.setOnClickListener(v -> toggleControls());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages that leave the pager's kept range are removed from the container and
                // rebuilt by instantiateItem when they come back.
                container.removeView((View) object);
            }
        });
        ImagePageChangeListener pageChangeListener = new ImagePageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(position, false);
        // For position 0, setCurrentItem selects no new page and so reports no page change. The
        // direct call makes sure the listener sees the opening page in every case.
        pageChangeListener.onPageSelected(position);
    }

    /** Shows whether the current image is chosen. */
    public final void refreshSelectState() {
        // The check mark reflects whether the current file is in the model's selected set.
        selectView.setChecked(recycleBinModel.selectedFileInfos.contains(currentFileInfo));
    }

    /** Takes the detail layer away, if it is shown. */
    public final void hideDetailInfo() {
        if (detailInfoView != null) {
            ((ViewGroup) detailInfoView.getParent()).removeView(detailInfoView);
            // Cleared after removal, so later calls do nothing and back presses go on to the
            // default behaviour.
            detailInfoView = null;
        }
    }

    /** Slides the title bar out or back in. */
    public final void toggleControls() {
        if (animating) {
            return;
        }
        animating = true;
        ObjectAnimator animator;
        if (controlsShown) {
            // Hiding moves the bar up by its own height; a 56 px bar goes from translationY 0 to
            // -56. The show branch runs the same path in reverse.
            animator = ObjectAnimator.ofFloat(titleBar, View.TRANSLATION_Y, 0f, -titleBar.getHeight());
            animator.addListener(new ImageHideAnimationListener(this));
        } else {
            animator = ObjectAnimator.ofFloat(titleBar, View.TRANSLATION_Y, -titleBar.getHeight(), 0f);
            animator.addListener(new ImageShowAnimationListener(this));
        }
        // Each slide takes 200 ms; the added listener is the one that reacts when it ends.
        animator.setDuration(200L).start();
    }

    @Override
    public void onBackPressed() {
        // A back press with the detail layer open only closes the layer and keeps the activity
        // open.
        if (detailInfoView != null) {
            hideDetailInfo();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        if (recycleBinModel != null) {
            // The null check covers a finish that runs before onCreate has built the model. The
            // selected set is copied into an ArrayList because putParcelableArrayListExtra takes
            // only that type.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selected_file_infos", new ArrayList<>(recycleBinModel.selectedFileInfos)));
        }
        super.finish();
    }
}
