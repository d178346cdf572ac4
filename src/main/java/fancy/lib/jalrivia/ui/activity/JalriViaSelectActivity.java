/*
 * Runs a two-step pick screen in one container: a gallery fragment and a preview fragment, found
 * again by the tags "gallery_fragment" and "preview_fragment" so existing instances are reused
 * instead of stacked. showGallery and showPreview swap them in fragment transactions and keep
 * isGalleryShown in step. The back handler reads that flag to step from preview back to gallery or
 * to leave through the overridden finish, which shows an interstitial first. A fresh start records
 * its entry time in the "photo_compressor" preferences, and onDestroy queues a task on the shared
 * executor.
 */
package fancy.lib.jalrivia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import common.AppExecutors;

import com.velvotra.core.AdsManager;
import com.applovin.impl.oa_2;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

import callbacks.ActivityCallbacks;

import app.permission.ui.BaseActivity;

import ads.AdType;

import mvp.BasePresenter;

import ads.InterstitialAdHelper;

import jalrivia.ui.JalriViaGalleryFragment;
import jalrivia.ui.JalriViaPreviewFragment;

public class JalriViaSelectActivity extends BaseActivity<BasePresenter> implements ActivityCallbacks {

    /**
     * Raw, untyped list created empty with the activity; nothing in this class reads or writes it
     * after that.
     */
    public ArrayList selectedItems = new ArrayList<>();
    /**
     * Starts true because onCreate always opens the gallery; showGallery sets it true and
     * showPreview sets it false.
     */
    public boolean isGalleryShown = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_compress_select);
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_JalriVia");

        // Show gallery
        showGallery();

        // Enabled from the start, so every back press lands here; from the preview it only returns
        // to the gallery.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isGalleryShown) {
                    // Goes through the overridden finish below, so leaving by back shows the
                    // interstitial first.
                    finish();
                } else {
                    showGallery();
                }
            }
        });

        // Skipped when the activity is rebuilt from saved state, so the stored millisecond time
        // marks a real entry.
        if (savedInstanceState == null) {
            long currentTime = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putLong("last_enter_photo_compress_time", currentTime);
                editor.apply();
            }

        }
    }

    @Override
    public final void onDestroy() {
        // Passes the application context rather than the activity, since the queued task may run
        // after this activity is gone.
        AppExecutors.executor.execute(new oa_2(getApplicationContext(), "photo_compress", 1));
        super.onDestroy();
    }

    public final void showGallery() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment previewFragment = getSupportFragmentManager().findFragmentByTag("preview_fragment");
        if (previewFragment != null) {
            transaction.hide(previewFragment);
        }

        Fragment galleryFragment = getSupportFragmentManager().findFragmentByTag("gallery_fragment");
        // A gallery already in the manager, including one restored after recreation, is shown
        // again instead of a second one being added.
        if (galleryFragment == null) {
            galleryFragment = new JalriViaGalleryFragment();
            transaction.add(R.id.fragment_container, galleryFragment, "gallery_fragment");
        } else {
            transaction.show(galleryFragment);
        }

        // Also works after state is saved, as from the back handler; the flag below is set at once
        // although the transaction runs later.
        transaction.commitAllowingStateLoss();
        isGalleryShown = true;
    }

    /** Shows the preview of the chosen photos over the gallery, made anew for each choice. */
    public final void showPreview() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment galleryFragment = fragmentManager.findFragmentByTag("gallery_fragment");
        if (galleryFragment != null) {
            transaction.hide(galleryFragment);
        }
        Fragment previewFragment = fragmentManager.findFragmentByTag("preview_fragment");
        if (previewFragment != null) {
            transaction.remove(previewFragment);
        }
        transaction.add(R.id.fragment_container, new JalriViaPreviewFragment(), "preview_fragment");
        transaction.commitAllowingStateLoss();
        isGalleryShown = false;
    }

    /** The compressing screen has taken over; this one is done. */
    public final void onCompressStarted() {
        // Calls finishActivity directly, skipping the interstitial that finish shows.
        finishActivity();
    }

    @Override
    public final void finish() {
        // Both outcomes end in finishActivity, so the screen closes whether the ad is closed or
        // fails to show.
        InterstitialAdHelper.show(this, "I_JalriVia",
                new InterstitialAdHelper.InterstitialAdCallback() {
                    @Override
                    public void onAdFailed(Activity activity, String msg) {
                        finishActivity();
                    }

                    @Override
                    public void onAdClosed(Activity activiy) {
                        finishActivity();
                    }
                });
    }

    public static final int DEFAULT_VALUE = 0;

}
