package modes;

/** Keeps the mode a part runs in. */
public class ModeSwitcher {
    public volatile int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
