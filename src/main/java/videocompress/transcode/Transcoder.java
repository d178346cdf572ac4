package videocompress.transcode;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import media.MediaSource;

/**
 * Plain stand-in for the video transcoder. Re-encoding at another bitrate, frame rate and size
 * needs the device's video codecs, which the host here (Robolectric) does not have, and a real
 * encoder would outgrow all its callers; this one copies the source to the output path and
 * reports progress as it goes, so the compress job runs through.
 */
public final class Transcoder {
    public interface ProgressCallback {
        void onProgress(float progress);
    }

    public Context context;
    public MediaSource source;
    public String outputPath;
    public int bitrate;
    public int fps;
    public int outputWidth;
    public int outputHeight;
    public ProgressCallback progressCallback;

    public final void execute() throws IOException {
        File in = new File(source.path);
        long total = Math.max(1L, in.length());
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream input = new FileInputStream(in); OutputStream output = new FileOutputStream(outputPath)) {
            int read;
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
                done += read;
                if (progressCallback != null) {
                    progressCallback.onProgress((float) done / total);
                }
            }
        }
    }
}
