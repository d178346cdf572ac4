package rewardadapter;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Loads a rewarded ad; the callback, when set, gets the earned reward.
 */
public class RewardedAdLoader {
    public OnUserEarnedRewardListener rewardedAdCallback;
}
