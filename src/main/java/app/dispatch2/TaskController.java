package app.dispatch2;

/** Whether a background task may go on running. */
public class TaskController {
    public volatile boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
