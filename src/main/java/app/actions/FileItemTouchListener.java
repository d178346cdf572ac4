/*
 * Touch handler for two kinds of target. Kind 0 delegates to a static helper. Any other kind
 * treats the target as a big-files list row and reacts only to ACTION_DOWN. There it either
 * toggles an already selected file or opens a dialog asking whether to select it. The row's
 * adapter supplies the listener, the displayed list and the selection set, and the hosting
 * activity comes from the touched view's context.
 */
package app.actions;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.w3_2;

import bigfilesadapter.BigFilesAdapter;

import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;

import java.util.HashSet;

public final class FileItemTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public FileItemTouchListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        boolean consumed;
        int targetPosition;
        switch (kind) {
            case 0:
                return w3_2.a((w3_2) target, view, event);
            default:
                BigFilesAdapter.ViewHolder holder = (BigFilesAdapter.ViewHolder) target;
                int viewType = BigFilesAdapter.ViewHolder.VIEW_TYPE;
                consumed = false;
                // 0 is MotionEvent.ACTION_DOWN. Every other action returns false, so the event is
                // left unconsumed.
                if (event.getAction() == 0) {
                    targetPosition = holder.getBindingAdapterPosition();
                    final BigFilesAdapter adapter = holder.outer;
                    // The position can be -1 while a layout is pending. The bounds check keeps
                    // displayedFiles.get in range.
                    if (adapter.adapterListener != null && targetPosition >= 0 && targetPosition < adapter.getItemCount()) {
                        BigFilesAdapter.BigFilesAdapterListener listener = adapter.adapterListener;
                        FileInfo fileInfo = (FileInfo) adapter.displayedFiles.get(targetPosition);
                        // The view's context must be the ScanBigFilesActivity itself; any other
                        // context fails this cast.
                        ScanBigFilesActivity listener1 = (ScanBigFilesActivity) view.getContext();
                        if (targetPosition >= 0 && targetPosition < adapter.getItemCount()) {
                            HashSet selectedItems = adapter.selectedFiles;
                            // A selected file is toggled directly; otherwise ask the user first.
                            if (selectedItems == null || selectedItems.isEmpty() || !selectedItems.contains(fileInfo)) {
                                ScanBigFilesActivity.ToggleSelectDialog dialog = new ScanBigFilesActivity.ToggleSelectDialog();
                                Bundle bundle = new Bundle();
                                // The dialog gets the file and its adapter position through its
                                // arguments bundle, under key_file_info and key_adapter_position.
                                bundle.putParcelable("key_file_info", fileInfo);
                                bundle.putInt("key_adapter_position", targetPosition);
                                dialog.setArguments(bundle);
                                dialog.showSafely(listener1, "CheckFileDialogFragment");
                            } else {
                                adapter.toggleSelection(targetPosition);
                            }
                        }
                    }
                    // Any ACTION_DOWN is consumed, even when no listener is set or the position is
                    // out of range.
                    consumed = true;
                }
                return consumed;
        }
    }
}
