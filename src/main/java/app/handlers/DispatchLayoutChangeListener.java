/*
 * Handles layout changes for two kinds of target chosen by type. Type 0 moves a
 * PlayerControlView's showing popup window when the anchor view changes size. Any other type
 * decides whether a ControlsLayoutManager should be in compact mode, by comparing its container's
 * inner size with the room its bars and side views need. Follow-up work that changes layout is
 * posted to the view rather than run inside the callback.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;

import controls.ControlsLayoutManager;
import controls.LayoutModeRunnable;
import controls.LayoutWidthRunnable;

public final class DispatchLayoutChangeListener implements View.OnLayoutChangeListener {

    public final int type;
    public final Object target;

    public DispatchLayoutChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (type) {
            case 0:
                PlayerControlView player = (PlayerControlView) target;

                // Only a change in width or height matters. A move that keeps the same size leaves
                // the popup alone.
                if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {
                    PopupWindow settingsWindow = player.k;
                    if (settingsWindow.isShowing()) {
                        player.q();
                        // After calling q, the popup's right edge is placed l pixels inside the
                        // player's right edge, and its bottom l pixels above the anchor's bottom.
                        // -1 keeps the popup's size. For example, a player 1080 wide, a popup 400
                        // wide and l of 12 give an xOff of 668.
                        int xOff = player.getWidth() - settingsWindow.getWidth() - player.l;
                        int yOff = -settingsWindow.getHeight() - player.l;
                        settingsWindow.update(view, xOff, yOff, -1, -1);
                    }
                }
                return;
            default:
                ControlsLayoutManager captionLayout = (ControlsLayoutManager) target;
                View captionTitleView = view;

                View contentContainer = captionLayout.containerView;
                // Inner size of containerView, excluding its padding on each axis.
                int contentWidth = contentContainer.getWidth() - contentContainer.getPaddingLeft() - contentContainer.getPaddingRight();
                int contentHeight = contentContainer.getHeight() - contentContainer.getPaddingBottom() - contentContainer.getPaddingTop();

                View cc = captionLayout.firstBar;
                // The first bar's width with margins, minus its horizontal padding. A null bar
                // subtracts no padding.
                int captionsWidth = ControlsLayoutManager.widthWithMargins(cc) - (cc != null ? cc.getPaddingLeft() + cc.getPaddingRight() : 0);
                int ccHeight = 0;
                if (cc != null) {
                    ccHeight = cc.getHeight();
                    ViewGroup.LayoutParams layoutParams = cc.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        ccHeight += params.topMargin + params.bottomMargin;
                    }
                }
                int captionsHeight = ccHeight - (cc != null ? cc.getPaddingTop() + cc.getPaddingBottom() : 0);
                View captionTitleView2 = captionLayout.startView;
                // startView and endView laid side by side. The needed width is the larger of this
                // and the bar width. For example, a bar of 300 against sides of 200 and 150 needs
                // 350.
                int captionsWidthGUI = ControlsLayoutManager.widthWithMargins(captionTitleView2) + ControlsLayoutManager.widthWithMargins(captionLayout.endView);
                int requiredCaptionsWidth = Math.max(captionsWidth, captionsWidthGUI);
                View captionsGUI = captionLayout.secondBar;
                int captionsGUIHeight = 0;
                if (captionsGUI != null) {
                    captionsGUIHeight = captionsGUI.getHeight();
                    ViewGroup.LayoutParams layoutParams = captionsGUI.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        captionsGUIHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // Compact when the content is no wider than the needed width, or no taller than
                // twice secondBar's height plus the first bar's height.
                boolean currentAspectRatio = contentWidth <= requiredCaptionsWidth || contentHeight <= captionsGUIHeight * 2 + captionsHeight;
                // The mode update is posted only when the result changes, so repeated layouts with
                // the same outcome do nothing.
                if (captionLayout.compactMode != currentAspectRatio) {
                    captionLayout.compactMode = currentAspectRatio;
                    captionTitleView.post(new LayoutModeRunnable(captionLayout, 1));
                }

                boolean cWidthChanged = (right - left != oldRight - oldLeft);
                // Outside compact mode, a width change posts a width update. A change in height
                // alone does not.
                if (!captionLayout.compactMode && cWidthChanged) {
                    captionTitleView.post(new LayoutWidthRunnable(captionLayout, 1));
                }
                return;
        }
    }
}
