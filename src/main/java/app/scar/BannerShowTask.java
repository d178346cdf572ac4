/*
 * Runnable that starts loading a banner ad with a null load listener, so that the load can be
 * posted to the main thread.
 */
package app.scar;

import scarad.BannerAd2;

public final class BannerShowTask implements Runnable {
    public final BannerAd2 banner;

    public BannerShowTask(BannerAd2 bannerAd) {
        banner = bannerAd;
    }

    @Override
    public final void run() {
        banner.loadAd(null);
    }
}
