/*
 * RecyclerView adapter that lists paths as numbered lines, one TextItem per row, read from the
 * public items list. A checked item's text is parsed as a URI, and the part after its last colon
 * is shown under the external storage root. An unchecked item's text is shown as is.
 */
package app.ui.cleanedpath;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TextItem;
import viewutil.ViewInflater;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CleanedPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public List<TextItem> items = new ArrayList<>();

    public CleanedPathAdapter() {
        // With stable ids, RecyclerView matches rows across data changes by getItemId, so two
        // items with equal text share an id.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        List<TextItem> pathItems = items;
        // The id is the hash of the item's text, so it stays the same as long as the text does,
        // wherever the item moves in the list.
        return pathItems.get(position).text.hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.list_item_cleaned_path, parent, false);
        PathViewHolder viewHolder = new PathViewHolder(itemView);
        viewHolder.pathView = itemView.findViewById(R.id.tv_path);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PathViewHolder pathHolder = (PathViewHolder) holder;
        TextItem textItem = items.get(position);
        String pathStr;
        if (textItem.checked) {
            // The text is a URI; show its last path segment under external storage.
            String source = textItem.text;
            Uri uri = Uri.parse(source);
            String uriPathStr = uri.getPath();
            // Example: a URI path "/tree/primary:Download/x" splits into ["/tree/primary",
            // "Download/x"], so position 0 becomes "1)" + root + "/Download/x".
            String[] splits = uriPathStr.split(":");
            if (splits.length > 0) {
                // Numbering is one-based: position 0 is shown as "1)".
                pathStr = (position + 1) + ")" + externalRoot + File.separator + splits[splits.length - 1];
            } else {
                pathStr = (position + 1) + ")" + uri.getPath();
            }
        } else {
            pathStr = (position + 1) + ")" + textItem.text;
        }
        pathHolder.pathView.setText(pathStr + "\n");

    }

    public final class PathViewHolder extends RecyclerView.ViewHolder {
        public TextView pathView;

        public PathViewHolder(View itemView) {
            super(itemView);
        }
    }
}
