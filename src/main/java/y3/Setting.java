package y3;

/** One switch of the app's settings: a key in a section of the remote config. */
public final class Setting {
    public final String section;
    public final String key;

    public Setting(String section, String key) {
        this.section = section;
        this.key = key;
    }
}
