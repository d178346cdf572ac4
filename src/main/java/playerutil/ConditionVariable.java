package playerutil;

/** A condition threads wait on until it is opened. */
public final class ConditionVariable {
    private boolean isOpen;

    /** True when it was closed before. */
    public synchronized boolean open() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }

    public synchronized void block() throws InterruptedException {
        while (!isOpen) {
            wait();
        }
    }
}
