/*
 * Reports to resultCallback whether an ad was shown: onAdDone passes false at once, while
 * onAdShowed waits for the activity's next resume, removes its one-shot observer, then passes
 * true.
 */
package fancy.lib.videocompress.ui.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velvotra.core.AdsManager
import java.util.function.Consumer

class AdCallbackImpl(
    val activity: VideoCompressingActivity,
    val resultCallback: Consumer<Boolean>
) : AdsManager.AdCallback {
    override fun onAdDone() {
        resultCallback.accept(false)
    }

    override fun onAdShowed() {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                activity.lifecycle.removeObserver(this)
                resultCallback.accept(true)
            }
        })
    }

}
