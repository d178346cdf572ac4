package fancy.lib.applock.ui.view;

public class PatternLockViewFixed {
}
