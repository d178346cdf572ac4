package session;

/** A media session around a player; info says whether it refreshes when the playback info changes. */
public class DefaultPlayerSession {
    public final Object lock = new Object();
    public final Info info = new Info();
    /** The player the session controls, or null. */
    public Object session;

    public static final class Info {
        public boolean refreshOnInfoChange;
    }
}
