package toggle;

/**
 * A switch that tells its listener when it is turned on or off.
 */
public class ToggleController {
    public interface OnToggleListener {
        void onSwitchChanged(boolean on);
    }

    public OnToggleListener listener;
    public boolean checked;

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (listener != null) {
                listener.onSwitchChanged(checked);
            }
        }
    }
}
