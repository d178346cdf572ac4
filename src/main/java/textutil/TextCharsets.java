package textutil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets text is encoded in. */
public final class TextCharsets {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
