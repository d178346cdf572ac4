package com.welvelix.common.appupdate;

/**
 * The update prompt for a flexible update through Google Play.
 */
public class FlexibleUpdateByGpDialogActivity extends UpdateDialogActivity {

    @Override
    public void showGuideDialog() {
        new UpdateDialogFragment().showSafely(this, "FlexibleUpdateDialogFragment");
    }

    public static class UpdateDialogFragment extends UpdateDialogActivity.UpdateDialogFragment {
    }
}
