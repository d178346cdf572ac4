/*
 * Back-press callback that consumes the back event while enabled and does nothing, keeping the
 * landing screen open.
 */
package fancy.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

//For back callback.
public final class LandingBackCallback extends OnBackPressedCallback {
    // 构造器：设置回调的启用状态
    public LandingBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // 拦截返回键，不做任何处理
    }

}
