package fancy.lib.videocompress.ui.activity;

/**
 * Keeps a reference to the activity. No callback bodies are defined here.
 */
public final class MainActivityAdListener implements com.velvotra.core.b_2.s_2 {
    public final VideoCompressMainActivity activity;

    public MainActivityAdListener(VideoCompressMainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
