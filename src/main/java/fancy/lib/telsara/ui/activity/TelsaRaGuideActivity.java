/*
 * Shows the notification-clean guide screen and plays a scripted animation on it. onCreate records
 * in the "notification_clean" preferences that the guide was shown, sizes the background and wires
 * the open and close buttons. It then builds a chain of AnimatorSets: the description fades in,
 * the top item zooms, and three list items shrink away one at a time while the items below slide
 * up and a matching icon pops in. Last, the top item scales back. Listener objects attached to
 * three of the steps and to the whole chain receive its events. A main-thread handler runs a
 * delayed task before the chain ends, and onDestroy clears it and stops the star view's animator.
 */
package fancy.lib.telsara.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.ActionClickListener;

import app.telsara.NotificationGuideStep1Listener;
import app.telsara.NotificationGuideStep2Listener;
import app.telsara.NotificationGuideStep3Listener;
import app.telsara.NotificationGuideViewShowListener;

import app.permission.ui.BaseActivity;

import app.ui.ActionClickListener2;

import logging.Logger;

import com.welvelix.common.ui.view.FlashButton;

import fancy.lib.telsara.ui.view.ShiningStarView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import callbacks.ActivityCallbacks;

import mvp.BasePresenter;

import utils.DimensionUtils;
import utils.ScreenUtils;

import cleanconfig.NotificationCleanConfigManager;

public class TelsaRaGuideActivity extends BaseActivity<BasePresenter> implements ActivityCallbacks {
    public static final Logger logger = new Logger("TelsaRaGuideActivity");
    public FlashButton openCleanButton;
    /**
     * Bound to the main looper so the delayed task posted in onCreate runs on the UI thread;
     * onDestroy empties it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView descText;
    public TextView introText;
    public TextView introDetailsText;
    public TextView introCountText;
    public ViewGroup topItemLayout;
    public ImageView listItem1Image;
    public ImageView listItem2Image;
    public ImageView listItem3Image;
    public ImageView icon1Image;
    public ImageView icon2Image;
    public ImageView icon3Image;
    public ShiningStarView starView;

    /**
     * Sets the details label to a fixed string resource and the count label to the decimal text of
     * count, e.g. 12 shows as "12".
     */
    public static void setIntroCount(TelsaRaGuideActivity activity, int count) {
        activity.introDetailsText.setText(activity.getString(R.string.desc_noti_title));
        activity.introCountText.setText(String.valueOf(count));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_clean_guide);
        // The preferences come from the context held by NotificationCleanConfigManager, not from
        // this activity, so every user of that manager sees the same file.
        SharedPreferences sharedPreferences = NotificationCleanConfigManager.getInstance(this).context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            // Marks the guide as shown; apply() commits to memory at once and writes to disk in
            // the background.
            editor.putBoolean("notification_clean_show_guide", true);
            editor.apply();
        }
        ImageView imageView = (ImageView) findViewById(R.id.iv_background);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The background is 1.3 times as tall as the screen is wide, e.g. a 1080 px wide screen
        // gives 1404 px.
        layoutParams.height = (int) (ScreenUtils.getScreenSize(this).x * 1.3);
        imageView.setLayoutParams(layoutParams);
        FlashButton flashButton = (FlashButton) findViewById(R.id.btn_open_clean);
        this.openCleanButton = flashButton;
        // The button starts without its flash effect.
        flashButton.setFlashEnabled(false);
        this.openCleanButton.setOnClickListener(new ActionClickListener2(this, 3));
        findViewById(R.id.btn_close).setOnClickListener(new ActionClickListener(this, 25));
        this.starView = (ShiningStarView) findViewById(R.id.star_view);
        this.descText = (TextView) findViewById(R.id.tv_desc_guide);
        this.introText = (TextView) findViewById(R.id.tv_intro);
        this.introDetailsText = (TextView) findViewById(R.id.tv_intro_details);
        this.introCountText = (TextView) findViewById(R.id.tv_intro_count);
        this.topItemLayout = (ViewGroup) findViewById(R.id.rl_top_item);
        this.listItem1Image = (ImageView) findViewById(R.id.iv_list_item1);
        this.listItem2Image = (ImageView) findViewById(R.id.iv_list_item2);
        this.listItem3Image = (ImageView) findViewById(R.id.iv_list_item3);
        this.icon1Image = (ImageView) findViewById(R.id.iv_icon_1);
        this.icon2Image = (ImageView) findViewById(R.id.iv_icon_2);
        this.icon3Image = (ImageView) findViewById(R.id.iv_icon_3);
        // All three icons start at zero scale, so they stay invisible until their show sets grow
        // them back to 1.
        this.icon1Image.setScaleX(0.0f);
        this.icon1Image.setScaleY(0.0f);
        this.icon2Image.setScaleX(0.0f);
        this.icon2Image.setScaleY(0.0f);
        this.icon3Image.setScaleX(0.0f);
        this.icon3Image.setScaleY(0.0f);
        logger.debug("==> startGuideAnimation");
        // Negative, so a translationY of this value moves an item up by 67dp; each slide-up step
        // adds one more offset.
        int itemOffset = -DimensionUtils.dpToPx(67.0f);
        // The pivot for shrinking list items sits 112dp from the left and 7dp above the item's top
        // edge, so items collapse toward that point.
        int itemPivotX = DimensionUtils.dpToPx(112.0f);
        int itemPivotY = -DimensionUtils.dpToPx(7.0f);
        // The description rises from 100 px below its place to its rest position while it fades
        // in, both over 1000 ms.
        ObjectAnimator descTranslationAnimator = ObjectAnimator.ofFloat(this.descText, View.TRANSLATION_Y, new float[]{100.0f, 0.0f});
        descTranslationAnimator.setDuration(1000);
        descTranslationAnimator.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator descAlphaAnimator = ObjectAnimator.ofFloat(this.descText, View.ALPHA, new float[]{0.0f, 1.0f});
        descAlphaAnimator.setDuration(1000);
        descAlphaAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet descSet = new AnimatorSet();
        descSet.playTogether(descTranslationAnimator, descAlphaAnimator);
        ObjectAnimator topItemScaleXAnimator = ObjectAnimator.ofFloat(this.topItemLayout, View.SCALE_X, new float[]{1.0f, 1.32f});
        // The top item zooms to 1.32 times its size around a point 112dp from its left and 60dp
        // from its top.
        this.topItemLayout.setPivotX(DimensionUtils.dpToPx(112.0f));
        this.topItemLayout.setPivotY(DimensionUtils.dpToPx(60.0f));
        topItemScaleXAnimator.setDuration(500);
        topItemScaleXAnimator.setInterpolator(new DecelerateInterpolator());

        Property scaleYProperty = View.SCALE_Y;
        ObjectAnimator topItemScaleYAnimator = ObjectAnimator.ofFloat(this.topItemLayout, scaleYProperty, new float[]{1.0f, 1.32f});
        topItemScaleYAnimator.setDuration(500);
        topItemScaleYAnimator.setInterpolator(new DecelerateInterpolator());

        Property alphaProperty = View.ALPHA;
        // Fades the intro text out while the top item zooms. It has no duration of its own, so it
        // takes the default 300 ms and ends before the 500 ms scale animators.
        ObjectAnimator introAlphaAnimator = ObjectAnimator.ofFloat(this.introText, alphaProperty, new float[]{1.0f, 0.0f});
        descAlphaAnimator.setDuration(1000);
        descAlphaAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet topItemZoomSet = new AnimatorSet();
        topItemZoomSet.playTogether(topItemScaleXAnimator, topItemScaleYAnimator, introAlphaAnimator);
        ObjectAnimator item1ScaleXAnimator = ObjectAnimator.ofFloat(this.listItem1Image, View.SCALE_X, new float[]{1.0f, 0.0f});
        this.listItem1Image.setPivotX(itemPivotX);
        this.listItem1Image.setPivotY(itemPivotY);
        item1ScaleXAnimator.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator item1ScaleYAnimator = ObjectAnimator.ofFloat(this.listItem1Image, scaleYProperty, new float[]{1.0f, 0.0f});
        item1ScaleYAnimator.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator item1AlphaAnimator = ObjectAnimator.ofFloat(this.listItem1Image, alphaProperty, new float[]{1.0f, 0.0f});
        item1AlphaAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet item1HideSet = new AnimatorSet();
        item1HideSet.playTogether(item1ScaleXAnimator, item1ScaleYAnimator, item1AlphaAnimator);
        // The set's duration overrides its children's, so item 1 shrinks, scales and fades over
        // 800 ms.
        item1HideSet.setDuration(800);

        Property translationYProperty = View.TRANSLATION_Y;
        // Items 2 and 3 slide up by one offset while item 1 collapses, closing the gap it leaves.
        ObjectAnimator item2MoveUpAnimator = ObjectAnimator.ofFloat(this.listItem2Image, translationYProperty, new float[]{0.0f, itemOffset});
        item2MoveUpAnimator.setDuration(800);
        item2MoveUpAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator item3MoveUpAnimator = ObjectAnimator.ofFloat(this.listItem3Image, translationYProperty, new float[]{0.0f, itemOffset});
        item3MoveUpAnimator.setDuration(800);
        item3MoveUpAnimator.setInterpolator(new DecelerateInterpolator());

        // The first removal step; its listener is attached further down.
        AnimatorSet step1Set = new AnimatorSet();
        step1Set.playTogether(item1HideSet, item2MoveUpAnimator, item3MoveUpAnimator);
        ObjectAnimator icon1ScaleXAnimator = ObjectAnimator.ofFloat(this.icon1Image, View.SCALE_X, new float[]{0.0f, 1.0f});
        icon1ScaleXAnimator.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator icon1ScaleYAnimator = ObjectAnimator.ofFloat(this.icon1Image, scaleYProperty, new float[]{0.0f, 1.0f});
        icon1ScaleYAnimator.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator icon1AlphaAnimator = ObjectAnimator.ofFloat(this.icon1Image, alphaProperty, new float[]{0.0f, 1.0f});
        icon1AlphaAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet icon1ShowSet = new AnimatorSet();
        icon1ShowSet.playTogether(icon1ScaleXAnimator, icon1ScaleYAnimator, icon1AlphaAnimator);
        // Icon 1 pops in over 100 ms right after step 1.
        icon1ShowSet.setDuration(100);

        ObjectAnimator item2ScaleXAnimator = ObjectAnimator.ofFloat(this.listItem2Image, View.SCALE_X, new float[]{1.0f, 0.0f});
        this.listItem2Image.setPivotX(itemPivotX);
        this.listItem2Image.setPivotY(itemPivotY);
        item2ScaleXAnimator.setDuration(800);
        item2ScaleXAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator item2ScaleYAnimator = ObjectAnimator.ofFloat(this.listItem2Image, scaleYProperty, new float[]{1.0f, 0.0f});
        item2ScaleYAnimator.setDuration(800);
        item2ScaleYAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator item2AlphaAnimator = ObjectAnimator.ofFloat(this.listItem2Image, alphaProperty, new float[]{1.0f, 0.0f});
        item2AlphaAnimator.setDuration(800);
        item2AlphaAnimator.setInterpolator(new DecelerateInterpolator());

        // Item 3 continues from one offset to two, e.g. if 67dp converts to 201 px it moves from
        // -201 to -402.
        ObjectAnimator item3MoveUpAgainAnimator = ObjectAnimator.ofFloat(this.listItem3Image, translationYProperty, new float[]{itemOffset, itemOffset * 2});
        item3MoveUpAgainAnimator.setDuration(800);
        item3MoveUpAgainAnimator.setInterpolator(new DecelerateInterpolator());

        // Item 2's children each carry 800 ms, so this set and item 3's second slide finish
        // together.
        AnimatorSet item2HideSet = new AnimatorSet();
        item2HideSet.playTogether(item2ScaleXAnimator, item2ScaleYAnimator, item2AlphaAnimator);
        AnimatorSet step2Set = new AnimatorSet();
        step2Set.playTogether(item2HideSet, item3MoveUpAgainAnimator);
        ObjectAnimator icon2ScaleXAnimator = ObjectAnimator.ofFloat(this.icon2Image, View.SCALE_X, new float[]{0.0f, 1.0f});
        icon2ScaleXAnimator.setDuration(100);
        icon2ScaleXAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator icon2ScaleYAnimator = ObjectAnimator.ofFloat(this.icon2Image, scaleYProperty, new float[]{0.0f, 1.0f});
        icon2ScaleYAnimator.setDuration(100);
        icon2ScaleYAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator icon2AlphaAnimator = ObjectAnimator.ofFloat(this.icon2Image, alphaProperty, new float[]{0.0f, 1.0f});
        icon2AlphaAnimator.setDuration(100);
        icon2AlphaAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet icon2ShowSet = new AnimatorSet();
        icon2ShowSet.playTogether(icon2ScaleXAnimator, icon2ScaleYAnimator, icon2AlphaAnimator);

        ObjectAnimator item3ScaleXAnimator = ObjectAnimator.ofFloat(this.listItem3Image, View.SCALE_X, new float[]{1.0f, 0.0f});
        this.listItem3Image.setPivotX(itemPivotX);
        this.listItem3Image.setPivotY(itemPivotY);
        item3ScaleXAnimator.setDuration(800);
        // Item 3 shrinks at a linear rate while its fade keeps the decelerate curve.
        item3ScaleXAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator item3ScaleYAnimator = ObjectAnimator.ofFloat(this.listItem3Image, scaleYProperty, new float[]{1.0f, 0.0f});
        item3ScaleYAnimator.setDuration(800);
        item3ScaleYAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator item3AlphaAnimator = ObjectAnimator.ofFloat(this.listItem3Image, alphaProperty, new float[]{1.0f, 0.0f});
        item3AlphaAnimator.setDuration(800);
        item3AlphaAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet item3HideSet = new AnimatorSet();
        item3HideSet.playTogether(item3ScaleXAnimator, item3ScaleYAnimator, item3AlphaAnimator);
        ObjectAnimator icon3ScaleXAnimator = ObjectAnimator.ofFloat(this.icon3Image, View.SCALE_X, new float[]{0.0f, 1.0f});
        icon3ScaleXAnimator.setDuration(100);
        icon3ScaleXAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator icon3ScaleYAnimator = ObjectAnimator.ofFloat(this.icon3Image, scaleYProperty, new float[]{0.0f, 1.0f});
        icon3ScaleYAnimator.setDuration(100);
        icon3ScaleYAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator icon3AlphaAnimator = ObjectAnimator.ofFloat(this.icon3Image, alphaProperty, new float[]{0.0f, 1.0f});
        icon3AlphaAnimator.setDuration(100);
        icon3AlphaAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet icon3ShowSet = new AnimatorSet();
        icon3ShowSet.playTogether(icon3ScaleXAnimator, icon3ScaleYAnimator, icon3AlphaAnimator);
        // Returns the top item from the 1.32 zoom to its normal size, with an ease-in-out curve.
        ObjectAnimator topItemRestoreXAnimator = ObjectAnimator.ofFloat(this.topItemLayout, View.SCALE_X, new float[]{1.32f, 1.0f});
        topItemRestoreXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator topItemRestoreYAnimator = ObjectAnimator.ofFloat(this.topItemLayout, scaleYProperty, new float[]{1.32f, 1.0f});
        topItemRestoreYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet topItemRestoreSet = new AnimatorSet();
        topItemRestoreSet.playTogether(topItemRestoreXAnimator, topItemRestoreYAnimator);
        // The 500 ms start delay holds the zoom on screen after icon 3 appears, and then the
        // restore runs for 800 ms.
        topItemRestoreSet.setStartDelay(500);
        topItemRestoreSet.setDuration(800);

        // Events from the first slide-up step, the second step and item 3's removal go to three
        // separate listener objects, each built with this activity.
        step1Set.addListener(new NotificationGuideStep1Listener(this));
        step2Set.addListener(new NotificationGuideStep2Listener(this));
        item3HideSet.addListener(new NotificationGuideStep3Listener(this));

        AnimatorSet guideSet = new AnimatorSet();
        // Each entry starts only when the one before ends: description, zoom, step 1, icon 1, step
        // 2, icon 2, item 3 removal, icon 3, restore.
        guideSet.playSequentially(new Animator[]{descSet, topItemZoomSet, step1Set, icon1ShowSet, step2Set, icon2ShowSet, item3HideSet, icon3ShowSet, topItemRestoreSet});
        // The button starts flashing 2 seconds before the guide animation ends
        long totalDuration = guideSet.getTotalDuration() - 2000;
        logger.debug("flashTiming: " + totalDuration);
        // Posted before the chain starts and timed from the same moment, so it fires while the
        // last steps are still playing.
        this.handler.postDelayed(new com.vungle.ads.b_2(this, 15), totalDuration);
        guideSet.start();
        guideSet.addListener(new NotificationGuideViewShowListener(this));
    }

    @Override
    public final void onDestroy() {
        // Drops the pending delayed task and any other messages, so nothing touches the views
        // after destruction.
        this.handler.removeCallbacksAndMessages(null);
        ShiningStarView shiningStarView = this.starView;
        // Cancels the star view's running animator and clears its reference; a null animator means
        // there is nothing to stop.
        ValueAnimator valueAnimator = shiningStarView.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            shiningStarView.animator = null;
        }
        // The base class is torn down last, after this screen's own timers and animations are
        // stopped.
        super.onDestroy();
    }

}
