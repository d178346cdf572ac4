package browser.data;

public final class SingletonHolder {
    /**
     * volatile makes a write to instance visible to all threads at once.
     */
    public static volatile SingletonHolder instance;
}
