// Stand-in for the Unity Ads SDK's VideoPlayerView: the VideoView its video ads play in.
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
    public VideoPlayerView(Context context) {
        super(context);
    }
}
