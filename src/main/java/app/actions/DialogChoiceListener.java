/*
 * Handles a click on one choice in a dialog, branching on an integer kind set at construction.
 * Kind 0 forwards the click to za_2.a with a geolocation callback and a String. Any other kind
 * treats the click index as a bulk selection command over the duplicate file groups held by the
 * activity's adapter. It then shows a long toast whose text resource comes from an int array at
 * that same index.
 */
package app.actions;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.widget.Toast;

import com.inmobi.media.za_2;

import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

import java.io.Serializable;
import java.util.List;

import duplicateadapter.DuplicateFilesAdapter;

import duplicatemodel.DuplicateFileGroup;

public final class DialogChoiceListener implements DialogInterface.OnClickListener
{
    public final int kind;
    public final Object target;
    public final Serializable data;

    /**
     * The argument order differs from the field order: kind comes last.
     */
    public DialogChoiceListener(Object target, Serializable data, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        switch(kind)
        {
            case 0 -> za_2.a((GeolocationPermissions.Callback) (target), (String) (data), dialogInterface, i);
            default -> {
                DuplicateFilesMainActivity.SelectOptionsDialogFragment duplicateDialog = (DuplicateFilesMainActivity.SelectOptionsDialogFragment) (target);
                int[] msg = (int[]) (data);
                DuplicateFilesMainActivity activity = (DuplicateFilesMainActivity) (duplicateDialog.getActivity());
                // A detached dialog has no activity; then nothing is selected and no toast is
                // shown.
                if(activity != null)
                {
                    // Choice 0 hands everything to selectRecommended; unlike the other choices, no
                    // updateSelectedInfo or notifyDataSetChanged call follows here.
                    if(i == 0)
                    {
                        DuplicateFilesAdapter adapter = activity.adapter;
                        adapter.selectRecommended();
                    }
                    else if(i == 1)
                    {
                        DuplicateFilesAdapter adapter = activity.adapter;
                        int groupCount = adapter.groups.size();
                        for(int j = 0; j < groupCount; ++j)
                        {
                            DuplicateFileGroup group = (DuplicateFileGroup) (adapter.getGroup(j));
                            group.selectedFiles.clear();
                            List<FileInfo> list = group.files;
                            // The loop starts at size minus 2, so every file but the last in the
                            // list is selected. A group of 3 selects indices 1 and 0 and keeps
                            // index 2; a group of 1 selects nothing.
                            for(int videoIndex = list.size() - 2; videoIndex >= 0; --videoIndex)
                            {
                                FileInfo fileInfo = list.get(videoIndex);
                                group.selectedFiles.add(fileInfo);
                            }
                        }
                        adapter.updateSelectedInfo();
                        adapter.notifyDataSetChanged();
                    }
                    else if(i == 2)
                    {
                        DuplicateFilesAdapter adapter = activity.adapter;
                        int groupCount = adapter.groups.size();
                        for(int j = 0; j < groupCount; ++j)
                        {
                            DuplicateFileGroup group = (DuplicateFileGroup) (adapter.getGroup(j));
                            // Adds without clearing first, unlike choice 1, so entries already
                            // selected stay and the whole file list is added on top.
                            group.selectedFiles.addAll(group.files);
                        }
                        adapter.updateSelectedInfo();
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // Any index other than 0, 1 or 2 clears every group's selection.
                        DuplicateFilesAdapter adapter = activity.adapter;
                        int groupCount = adapter.groups.size();
                        for(int j = 0; j < groupCount; ++j)
                        {
                            DuplicateFileGroup group = (DuplicateFileGroup) (adapter.getGroup(j));
                            group.selectedFiles.clear();
                        }
                        // Every selection is empty now, so the listener hears 0 files of 0 bytes.
                        adapter.updateSelectedInfo();
                        adapter.notifyDataSetChanged();
                    }
                    // msg needs an entry for every index the dialog can report, or this throws
                    // ArrayIndexOutOfBoundsException.
                    Toast.makeText(activity, duplicateDialog.getString(msg[i]), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
