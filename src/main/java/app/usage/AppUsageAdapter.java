/*
 * Shows today's app usage as a list: a header with the total time spent, followed by one row per
 * entry in summary.items, numbered from 1. getItemCount adds one header slot when items exist.
 * getItemViewType marks position 0 as the header (type 1) and every other position as a row (type
 * 2), and the create and bind methods choose layouts and holders by those types. Times are held in
 * milliseconds and turned into minutes or seconds for display.
 */
package app.usage;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import signature.PackageSignature;
import signature.SignatureBatch;
import viewutil.ViewInflater;

public final class AppUsageAdapter extends RecyclerView.Adapter {

    public final FragmentActivity host;
    /**
     * Formats the last-used timestamp as 24-hour time in the US locale, e.g. 14:05.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * When this is null or has no items, the list shows nothing, not even the header.
     */
    public SignatureBatch summary;

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView summaryText;

        public HeaderViewHolder(View view) {
            super(view);
            summaryText = (TextView) view.findViewById(R.id.tv_summary);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView lastUsedText;
        public final TextView nameText;
        public final TextView numberText;
        public final TextView totalUsedText;

        public ItemViewHolder(View view) {
            super(view);
            numberText = (TextView) view.findViewById(R.id.tv_number);
            iconView = (ImageView) view.findViewById(com.ironsource.sdk.mediation.R.id.iv_app_icon);
            nameText = (TextView) view.findViewById(com.ironsource.sdk.mediation.R.id.tv_app_name);
            lastUsedText = (TextView) view.findViewById(R.id.tv_last_used_time_stamp);
            totalUsedText = (TextView) view.findViewById(R.id.tv_total_used_time);
        }
    }

    public AppUsageAdapter(FragmentActivity activity) {
        this.host = activity;
    }

    @Override
    public final int getItemCount() {
        SignatureBatch summary = this.summary;
        // Example: three items give four positions, the header plus rows 1 to 3.
        return summary == null || summary.items.isEmpty() ? 0 : summary.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return i == 0 ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Context context = this.host;
        // For the header, summary.count is divided by 60000 to get whole minutes, e.g. 5400000
        // gives 90, and Html.fromHtml renders any markup in the resulting string.
        if (i == 0) {
            ((HeaderViewHolder) holder).summaryText.setText(Html.fromHtml(context.getString(R.string.title_time_spent_today, summary.count / 60000)));
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Position i maps to items index i - 1 because position 0 is the header, and the row
        // number shown is i, so the first item is numbered 1.
        PackageSignature signature = (PackageSignature) summary.items.get(i - 1);
        itemHolder.numberText.setText(String.valueOf(i));
        itemHolder.nameText.setText(signature.versionName);
        // firstUpdateTime is formatted as a clock time for the last-used text.
        String text = context.getString(R.string.text_last_used_time, timeFormat.format(Long.valueOf(signature.firstUpdateTime)));
        itemHolder.lastUsedText.setText(text);

        long count = signature.lastUpdateTime;
        String formatText;
        // Values above one minute show whole minutes, otherwise whole seconds. 150000 gives 2 mins
        // and 45000 gives 45 secs, while exactly 60000 takes the seconds branch and shows 60.
        if (count > 60000) {
            formatText = context.getString(R.string.number_mins, count / 60000);
        } else {
            formatText = context.getString(R.string.number_secs, count / 1000);
        }
        itemHolder.totalUsedText.setText(formatText);
        ImageView imageView = itemHolder.iconView;
        // Glide is given the PackageSignature object itself as the model for the icon.
        Glide.with(imageView.getContext()).load(signature).into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 inflates the header layout, and any other value inflates a usage row.
        return viewType == 1 ? new HeaderViewHolder(ViewInflater.inflate(parent, R.layout.view_app_usage_header, parent, false)) : new ItemViewHolder(ViewInflater.inflate(parent, R.layout.list_item_app_usage, parent, false));
    }
}
