package advancetab;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvotra.core.AdsManager;

/**
 * The advanced tools tab; it shows a native ad in place of its placeholder and keeps the banner
 * shown until the ad is done.
 */
public class AdvanceTabFragment extends Fragment {
    public View adPlaceholderView;
    public AdsManager.NativeAdPresenter2 nativeAdPresenter;
    public AdsManager.BannerAdPresenter bannerAd;
}
