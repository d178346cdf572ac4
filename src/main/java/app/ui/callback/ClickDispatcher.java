/*
 * Sends clicks from many unrelated views through one OnClickListener, with a kind number choosing
 * the action and the target it casts to. The actions close dialogs and screens, clear the URL
 * field, reload the browser after an error and run stored actions. One branch toggles photo
 * selection in the recycle-bin list. The last two branches forward the click to ad rendering code.
 */
package app.ui.callback;

import android.app.Activity;
import android.view.View;

import browser.dialog.BrowserDialogFragment;
import browser.BrowserFragment;
import app.callback.CallbackAdapter2;
import expandable.ExpandableListPosition;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.securebrowser.ui.view.WebBrowserErrorView;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import groupedlist.GroupedAdapterBase;
import recyclebin.RecycleBinPhotoAdapter;
import photogroup.PhotoDayGroup;
import app.oblebex.listener.ActionRunnable;

import java.util.HashSet;

/**
 * The target's type must match kind; a mismatch throws a ClassCastException when the view is
 * clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 8 are handled explicitly; every other value goes to the default branch.
        switch (kind) {
            case 0:
                ((WebBrowserEditUrlActivity) target).urlEditText.setText(null);
                return;
            case 1: {
                WebBrowserManageTabActivity.ConfirmCloseAllTabsSheet dialog =
                        (WebBrowserManageTabActivity.ConfirmCloseAllTabsSheet) target;
                // A detached dialog has no activity, so in that case it is not dismissed.
                WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) dialog.getActivity();
                if (activity != null) {
                    dialog.dismissSafely(activity);
                }
                return;
            }
            case 2: {
                BrowserDialogFragment dialog = (BrowserDialogFragment) target;
                WebBrowserActivity activity = (WebBrowserActivity) dialog.getActivity();
                if (activity != null) {
                    dialog.dismissSafely(activity);
                }
                return;
            }
            case 3: {
                WebBrowserErrorView.Listener listener = ((WebBrowserErrorView) target).listener;
                // With no listener set, the click is ignored. Otherwise the listener must be a
                // CallbackAdapter2 whose target is a BrowserFragment.
                if (listener != null) {
                    ((BrowserFragment) ((CallbackAdapter2) listener).target).webView.reload();
                }
                return;
            }
            case 4: {
                Activity activity = (SimilarPhotoRecycleBinActivity) target;
                // Closes the recycle-bin screen.
                activity.finish();
                return;
            }
            case 5: {
                RecycleBinPhotoAdapter.PhotoViewHolder holder = (RecycleBinPhotoAdapter.PhotoViewHolder) target;
                // This is the flat adapter position, in which group headers and photos are counted
                // together.
                int position = holder.getBindingAdapterPosition();
                RecycleBinPhotoAdapter adapter = holder.adapter;
                // Splits the flat position into a group index and a child index within that group.
                GroupedAdapterBase.ItemPosition listPosition = GroupedAdapterBase.PositionHelper.resolve(position, adapter.groups);
                PhotoDayGroup group = (PhotoDayGroup) adapter.getGroup(listPosition.groupIndex);
                if (group != null) {
                    int childPos = listPosition.childIndex;
                    // If that group has a photo at the child index, clicking it flips whether that
                    // photo is selected.
                    RecycleBinPhoto photo = group.items.get(childPos);
                    if (photo != null) {
                        HashSet selectedPhotos = group.selected;
                        // Toggle the selection of the clicked photo
                        if (!selectedPhotos.contains(photo)) {
                            selectedPhotos.add(photo);
                        } else {
                            selectedPhotos.remove(photo);
                        }
                        // The payload 1 lets the adapter rebind only part of the item rather than
                        // the whole row.
                        adapter.notifyItemChanged(position, Integer.valueOf(1));
                        // Refresh the group's header item as well
                        adapter.notifyItemChanged(position - listPosition.childIndex - 1, Integer.valueOf(1));
                        // Runs after both notifications, once the selected set is already updated.
                        adapter.refreshSelection();
                    }
                }
                return;
            }
            case 6:
                ((VideoCompressingActivity) target).onBackAction.run();
                return;
            case 7: {
                WidgetFunctionActivity activity = (WidgetFunctionActivity) target;
                // Action kind 3 runs only if the activity finds pinning supported.
                activity.runIfPinSupported(new ActionRunnable(activity, 3));
                return;
            }
            case 8:
                // Passes the clicked view to the media UI target.
                io.bidmachine.media3.ui.i_2.k((io.bidmachine.media3.ui.i_2) target, view);
                return;
            // Any kind other than 0 to 8 lands here, so its target must be a privacy c_2.
            default:
                io.bidmachine.rendering.internal.view.privacy.c_2.c((io.bidmachine.rendering.internal.view.privacy.c_2) target, view);
                return;
        }
    }
}
