/*
 * Home-screen side banner that shows either a premium upgrade card or a notification-permission
 * card inside one container, chosen by setType. Each card view is built on first use and then
 * reused; switching swaps the container's single child, and the notification card plays a
 * bell-and-dots animation unless one is already running. Clicks and closes on either card end in
 * the shared listener. The listener records close times in the "main" preferences, logs analytics,
 * and hides the banner through the fragment held by the callback. It then opens the upgrade
 * screen, requests notification permission, or opens notification settings.
 */
package fancy.lib.main.ui.view;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import analytics.Analytics;

import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ActionClickListener2;
import app.handlers.ClickListener;
import app.handlers.SecurityQuestionBackListener;

import home.HomeCallback;
import home.HomeFragment;

import java.util.HashMap;

import listeners.SideMessageAnimatorListener;

import sidemessage.SideMessageHelper;

import permission.NotificationPermissionHelper;

import utils.DimensionUtils;

public class SideMessageView extends FrameLayout {
    // -1: no message, 0: premium, 1: notification permission
    public int homeMessageType;

    /**
     * The fl_container FrameLayout from the inflated layout; it holds at most one card at a time.
     */
    public final FrameLayout container;

    public PremiumSideMessageView premiumView;
    public NotificationSideMessageView notificationView;

    public HomeMessageCallback callback;

    /**
     * Shared by both cards: their callbacks and the notification close button all route here.
     */
    public final ActionListener listener = new ActionListener() {
        public final void onClose() {
            // One timestamp is used for both keys, so their values match when both are written.
            long closeTime = System.currentTimeMillis();
            Context context = getContext();
            SharedPreferences p = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (p != null) {
                editor = p.edit();
            }
            if (editor != null) {
                // This key is written on every close, whichever card is shown; the premium key
                // below is written only when the type is 0.
                editor.putLong("close_enable_notification_side_message_time", closeTime);
                editor.apply();
            }
            if (homeMessageType == 0) {
                Context c = getContext();
                SharedPreferences p1 = c.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = null;
                if (p1 != null) {
                    editor1 = p1.edit();
                }
                if (editor1 != null) {
                    editor1.putLong("close_premium_side_message_time", closeTime);
                    editor1.apply();
                }
            }

            // The type is refreshed from SideMessageHelper only after the timestamps are applied,
            // so later show calls use the refreshed value.
            homeMessageType = SideMessageHelper.getMessageType(getContext());

            ((HomeCallback) callback).fragment.sideMessageView.hide();
        }

        public final void onClick() {
            // Tapping the premium card also counts as closing it, so the premium close time is
            // stored before navigating.
            if (homeMessageType == 0) {
                long closeTime = System.currentTimeMillis();
                Context context = getContext();
                SharedPreferences p = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                if (p != null) {
                    editor = p.edit();
                }
                if (editor != null) {
                    editor.putLong("close_premium_side_message_time", closeTime);
                    editor.apply();
                }

                // The content value records which card was tapped.
                HashMap map = new HashMap();
                map.put("content", "UpgradeLicense");
                Analytics.getInstance().logEvent("CLK_SideMessage", map);

            } else if (homeMessageType == 1) {
                HashMap map = new HashMap();
                map.put("content", "NotificationPermission");
                Analytics.getInstance().logEvent("CLK_SideMessage", map);
            }

            // callback must be a HomeCallback, or this cast throws. The banner is hidden first,
            // and navigation then follows the type.
            HomeFragment fragment = ((HomeCallback) callback).fragment;
            fragment.sideMessageView.hide();
            // Nothing in this handler changes the type, so this value matches the branch taken
            // above.
            int msgType = getHomeMessageType();
            if (msgType == 0) {
                AppLicenseUpgradeActivity.start(fragment.getContext(), "SideMessage");
            } else if (msgType == 1) {
                Context context = fragment.getContext();
                SharedPreferences p = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                int timesOfRequestPostNotificationsPermissions = 0;
                if (p != null) {
                    timesOfRequestPostNotificationsPermissions = p.getInt("request_post_notifications_times", 0);
                }
                // At most one in-app permission request is made, and only on API 33 or later. A
                // first tap on Android 13 with count 0 requests the permission and stores 1; any
                // later tap, or any tap below API 33, opens notification settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && timesOfRequestPostNotificationsPermissions < 1) {
                    // Request code 258 identifies this request in the fragment's permission result
                    // callback.
                    fragment.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 258);
                    context = fragment.getContext();
                    // The counter is incremented and saved right after the request, whatever the
                    // user answers.
                    timesOfRequestPostNotificationsPermissions++;
                    SharedPreferences p1 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = null;
                    if (p1 != null) {
                        editor1 = p1.edit();
                    }
                    if (editor1 != null) {
                        editor1.putInt("request_post_notifications_times", timesOfRequestPostNotificationsPermissions);
                        editor1.apply();
                    }
                } else {
                    NotificationPermissionHelper.openNotificationSettings(fragment.getActivity());
                }
            }
        }
    };

    public interface ActionListener {
        void onClick();

        void onClose();
    }

    public SideMessageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // attachToRoot is true, so inflate returns this view and findViewById searches the newly
        // inflated children.
        container = (FrameLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.view_side_message, this, true).findViewById(R.id.fl_container);
    }

    public final void hide() {
        setVisibility(GONE);
    }

    public final void show() {
        // With no message the view is hidden instead of shown.
        if (homeMessageType == -1) {
            hide();
            return;
        }
        // The fade-in from transparent runs only when the view is not already visible, so repeated
        // calls neither restart nor flicker it.
        if (getVisibility() != VISIBLE) {
            setAlpha(0);
            setVisibility(VISIBLE);
            animate().alpha(1).start();
        }
    }

    public int getHomeMessageType() {
        return homeMessageType;
    }

    public void setCallback(HomeMessageCallback callback) {
        this.callback = callback;
    }

    public interface HomeMessageCallback {
    }

    public void setType(int type) {
        // The type is stored before the branch; values other than -1, 0 and 1 leave the current
        // card and visibility unchanged.
        homeMessageType = type;
        if (homeMessageType == -1) {
            hide();
        } else if (type == 0) {
            // The view is built on first use only; later calls reuse the same view and its
            // listeners.
            if (premiumView == null) {
                premiumView = new PremiumSideMessageView(getContext());
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_side_premium_msg, premiumView, true);
                contentView.setOnClickListener(new SecurityQuestionBackListener(premiumView, 28));
                View button = contentView.findViewById(R.id.btn_close);
                button.setOnClickListener(new ActionClickListener2(premiumView, 21));
                premiumView.setCallback(listener);
            }
            // The notification card's animation is stopped before the card is removed from the
            // container.
            if (notificationView != null) {
                notificationView.stopAnimation();
            }
            // All views are removed first, because a view that already has a parent cannot be
            // added again.
            container.removeAllViews();
            container.addView(premiumView);
        } else if (type == 1) {
            if (notificationView == null) {
                notificationView = new NotificationSideMessageView(getContext());
                // Starts false, so the animation block below runs the first time this card is
                // shown.
                notificationView.animating = false;
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_side_notification_msg, notificationView, true);
                notificationView.bellIcon = contentView.findViewById(R.id.iv_bell);
                // The bell rotates about the point 23dp right of and 7dp below its top-left
                // corner.
                notificationView.bellIcon.setPivotX(DimensionUtils.dpToPx(23.0f));
                notificationView.bellIcon.setPivotY(DimensionUtils.dpToPx(7.0f));

                notificationView.redDotIcon = contentView.findViewById(R.id.iv_red_dot);
                // The red dot starts hidden at half size, matching the start values of its show
                // animators.
                notificationView.redDotIcon.setAlpha(0.f);
                notificationView.redDotIcon.setScaleX(0.5f);
                notificationView.redDotIcon.setScaleY(0.5f);

                notificationView.bottomDotIcon = contentView.findViewById(R.id.iv_bottom_dot);

                contentView.setOnClickListener(new ClickListener(notificationView, 27));
                View button = contentView.findViewById(R.id.btn_close);
                // The lambda needs an effectively final copy of the field.
                NotificationSideMessageView closingView = notificationView;
                // This close button stops the animation and goes through listener.onClose, which
                // stores the close time, refreshes the type and hides.
                button.setOnClickListener(v -> {
                    closingView.stopAnimation();
                    listener.onClose();
                });
                notificationView.setCallback(listener);
            }
            // The card is removed and added back, so each setType(1) call leaves it as the
            // container's single child.
            container.removeAllViews();
            container.addView(notificationView);

            NotificationSideMessageView notification = notificationView;
            // An animation that is already running is not restarted, so repeated setType(1) calls
            // do not stack animations.
            if (notification.animating) {
                NotificationSideMessageView.LOG.d("mIsAnimating");
            } else {
                NotificationSideMessageView.LOG.d("playAnimation");
                // All animators start together and differ only in their delays. The bottom dot
                // slides 5dp out at 400-800ms, the bell shakes at 1000-2000ms, the red dot grows
                // in at 1300-1700ms and fades out at 2300-2700ms, and the bottom dot slides back
                // at 3600-4000ms, so the whole set lasts 4000ms.
                float offset = DimensionUtils.dpToPx(5.0f);

                ObjectAnimator bottomDotMoveOut = ObjectAnimator.ofFloat(notification.bottomDotIcon, View.TRANSLATION_X, 0.f, offset);
                bottomDotMoveOut.setDuration(400L);
                bottomDotMoveOut.setStartDelay(400L);
                ObjectAnimator bottomDotMoveBack = ObjectAnimator.ofFloat(notification.bottomDotIcon, View.TRANSLATION_X, offset, 0.f);
                bottomDotMoveBack.setDuration(400L);
                bottomDotMoveBack.setStartDelay(3600L);

                ObjectAnimator redDotShowAlpha = ObjectAnimator.ofFloat(notification.redDotIcon, View.ALPHA, 0.f, 1.f);
                redDotShowAlpha.setDuration(400L);
                redDotShowAlpha.setStartDelay(1300L);
                ObjectAnimator redDotShowScaleX = ObjectAnimator.ofFloat(notification.redDotIcon, View.SCALE_X, 0.5f, 1.f);
                redDotShowScaleX.setDuration(400L);
                redDotShowScaleX.setStartDelay(1300L);
                ObjectAnimator redDotShowScaleY = ObjectAnimator.ofFloat(notification.redDotIcon, View.SCALE_Y, 0.5f, 1.f);
                redDotShowScaleY.setDuration(400L);
                redDotShowScaleY.setStartDelay(1300L);

                ObjectAnimator redDotHideAlpha = ObjectAnimator.ofFloat(notification.redDotIcon, View.ALPHA, 1.f, 0.f);
                redDotHideAlpha.setDuration(400L);
                redDotHideAlpha.setStartDelay(2300L);
                ObjectAnimator redDotHideScaleX = ObjectAnimator.ofFloat(notification.redDotIcon, View.SCALE_X, 1.f, 0.5f);
                redDotHideScaleX.setDuration(400L);
                redDotHideScaleX.setStartDelay(2300L);
                ObjectAnimator redDotHideScaleY = ObjectAnimator.ofFloat(notification.redDotIcon, View.SCALE_Y, 1.f, 0.5f);
                redDotHideScaleY.setDuration(400L);
                redDotHideScaleY.setStartDelay(2300L);

                // Three left-right swings of 7.5 degrees that end back at 0, spread linearly
                // across the 1000ms.
                ObjectAnimator bellShake = ObjectAnimator.ofFloat(notification.bellIcon, View.ROTATION,
                        0.f, -7.5f, 7.5f, -7.5f, 7.5f, -7.5f, 7.5f, 0.f);
                bellShake.setDuration(1000L);
                bellShake.setStartDelay(1000L);
                bellShake.setInterpolator(new LinearInterpolator());

                notification.animatorSet = new AnimatorSet();
                notification.animatorSet.playTogether(bottomDotMoveOut, bottomDotMoveBack, redDotShowAlpha,
                        redDotShowScaleX, redDotShowScaleY, redDotHideAlpha, redDotHideScaleX, redDotHideScaleY,
                        bellShake);
                notification.animatorSet.addListener(new SideMessageAnimatorListener(notification));
                // The flag is set before start, so a setType(1) call during the run sees it and
                // skips a restart; stopAnimation clears it.
                notification.animating = true;
                notification.animatorSet.start();
            }
        }
    }
}
