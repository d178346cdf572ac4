package encoding;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;

/**
 * The charset cache keys are written in.
 */
public final class CharsetConstants {
    public static final Charset CHARSET = Key.CHARSET;
}
