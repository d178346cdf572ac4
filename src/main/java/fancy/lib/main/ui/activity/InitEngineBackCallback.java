/*
 * Back-press callback that, while enabled, consumes the back event and does nothing, so the
 * activity stays open.
 */
package fancy.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

// 自定义类来继承 OnBackPressedCallback
public final class InitEngineBackCallback extends OnBackPressedCallback {
    // 构造器：设置回调的启用状态
    public InitEngineBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // 拦截返回键，不做任何处理
    }

}
