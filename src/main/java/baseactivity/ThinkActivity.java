package baseactivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the maker's activities: runs work deferred until the screen is resumed, and closes
 * its dialog fragments by tag.
 */
public abstract class ThinkActivity extends AppCompatActivity {
    private final List<Runnable> resumeRunnables = new ArrayList<>();
    private boolean resumed;
    /** Set while the screen is paused. */
    public boolean isPaused;

    /** Runs the runnable now if the screen is resumed, else when it next resumes. */
    public void runOnResume(Runnable runnable) {
        if (resumed) {
            runnable.run();
        } else {
            resumeRunnables.add(runnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        isPaused = false;
        List<Runnable> pending = new ArrayList<>(resumeRunnables);
        resumeRunnables.clear();
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        isPaused = true;
        super.onPause();
    }

    /** Dismisses the dialog fragment shown under the tag, if there is one. */
    public void dismissDialogFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
