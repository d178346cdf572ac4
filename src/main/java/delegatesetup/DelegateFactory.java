package delegatesetup;

import android.app.Activity;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.util.ArrayList;
import java.util.List;

import delegate.ApplicationDelegate;
import fancy.lib.application.ApplicationDelegateManager;
import fancy.optimizer.ui.activity.MainActivity;
import push.AppDelegateHolder;

/**
 * Builds this app's parts: its main screen, its event index and the delegates started with it.
 */
public class DelegateFactory {
    public Class<? extends Activity> getMainActivityClass() {
        return MainActivity.class;
    }

    /** An index beyond the app's own AppEventIndex, which the application always installs: none. */
    public SubscriberInfoIndex getEventIndex() {
        return null;
    }

    public List<ApplicationDelegate> createDelegates(ApplicationDelegateManager manager) {
        List<ApplicationDelegate> delegates = new ArrayList<>();
        delegates.add(new AppDelegateHolder(manager));
        return delegates;
    }
}
