package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The dialogs of the purchase screens.
 */
public final class PurchaseDialogs {

    /**
     * Dismisses the dialog fragment shown under the tag, if there is one; a show committed just
     * before is run first, so a dialog shown and dismissed in one go is found.
     */
    public static void dismissDialog(FragmentActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** A message dialog with one button; onDismissed runs when it goes away. */
    public abstract static class MessageDialogFragment extends ThinkDialogFragment {
        public abstract int getTitleResId();

        public abstract int getMessageResId();

        public void onDismissed() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(getTitleResId());
            builder.setMessage(getMessageResId());
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            onDismissed();
        }
    }

    /** Google Play's billing service cannot be reached. */
    public static class BillingUnavailableDialogFragment extends MessageDialogFragment {
        @Override
        public int getTitleResId() {
            return R.string.title_billing_unavailable;
        }

        @Override
        public int getMessageResId() {
            return R.string.msg_billing_unavailable;
        }
    }

    /** The prices could not be loaded. */
    public static class PriceLoadFailedDialogFragment extends MessageDialogFragment {
        @Override
        public int getTitleResId() {
            return R.string.title_price_load_failed;
        }

        @Override
        public int getMessageResId() {
            return R.string.msg_price_load_failed;
        }
    }

    private PurchaseDialogs() {
    }
}
