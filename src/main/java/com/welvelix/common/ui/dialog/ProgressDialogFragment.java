/*
 * Shows a progress dialog whose whole state lives in a Parcelable Parameter. onCreateDialog reads
 * the Parameter from saved state or from the arguments and builds the bar and the message view
 * from it. updateProgress writes new progress into both the Parameter and the bar, and
 * onSaveInstanceState stores the Parameter, so a recreated dialog resumes at the last progress.
 * onStart stamps the show time, and a cancel is passed on to the callback.
 */
package com.welvelix.common.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a progress bar and a message, set up from the {@link Parameter} passed in its
 * arguments under "parameter".
 */
public class ProgressDialogFragment extends ThinkDialogFragment {
    public static final int DEFAULT_STYLE = 0;

    /** Told when the user cancels the dialog. */
    public interface Callback {
        void onCancel(ProgressDialogFragment fragment);
    }

    /**
     * The callback is not part of the saved state, so after recreation it is null until a caller
     * sets it again.
     */
    public Callback callback;
    public Parameter parameter;
    public TextView messageTextView;
    public ProgressBar progressBar;
    /** When the dialog was last shown, on the elapsed-realtime clock. */
    public long showTimeMillis;

    public static class Parameter implements Parcelable {
        public String id;
        public String title;
        public String message;
        public String linkText;
        public long max;
        public long progress;
        /**
         * Both flags default to true, so an untouched Parameter gives an indeterminate bar in a
         * dialog the user can cancel.
         */
        public boolean indeterminate = true;
        public boolean cancelable = true;
        /** The least time the dialog stays up, in ms; 0 for none. */
        public long minShowDuration;

        public Parameter() {
        }

        /**
         * The fields are read in exactly the order writeToParcel writes them, with the booleans
         * stored as ints 1 or 0; a new field must go at the same place in both methods.
         */
        protected Parameter(Parcel in) {
            id = in.readString();
            title = in.readString();
            message = in.readString();
            linkText = in.readString();
            max = in.readLong();
            progress = in.readLong();
            indeterminate = in.readInt() != 0;
            cancelable = in.readInt() != 0;
            minShowDuration = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(message);
            dest.writeString(linkText);
            dest.writeLong(max);
            dest.writeLong(progress);
            dest.writeInt(indeterminate ? 1 : 0);
            dest.writeInt(cancelable ? 1 : 0);
            dest.writeLong(minShowDuration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
            @Override
            public Parameter createFromParcel(Parcel in) {
                return new Parameter(in);
            }

            @Override
            public Parameter[] newArray(int size) {
                return new Parameter[size];
            }
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved state is preferred over the arguments because it holds the Parameter with the
        // latest progress; both use the "parameter" key.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        parameter = args == null ? null : (Parameter) args.getParcelable("parameter");
        // Without a Parameter, the defaults give an indeterminate, cancelable dialog with no title
        // or message.
        if (parameter == null) {
            parameter = new Parameter();
        }
        setCancelable(parameter.cancelable);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp converted to pixels: at density 2.625 that is 52.5, which rounds to 53 on each
        // side.
        int pad = Math.round(20 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(parameter.indeterminate);
        // max and progress are longs but the bar takes ints, so larger values are narrowed by the
        // cast: 2^32 + 5 becomes 5.
        progressBar.setMax((int) parameter.max);
        progressBar.setProgress((int) parameter.progress);
        layout.addView(progressBar);
        messageTextView = new TextView(requireContext());
        messageTextView.setText(parameter.message);
        // A null message hides the text view, so no empty line takes up space.
        messageTextView.setVisibility(parameter.message == null ? View.GONE : View.VISIBLE);
        layout.addView(messageTextView);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setView(layout);
        if (parameter.title != null) {
            builder.setTitle(parameter.title);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The time is stamped again on every start, including a return from the background, on the
        // elapsed-realtime clock, which is not affected by changes to the wall clock.
        showTimeMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("parameter", parameter);
    }

    /** Moves the bar to the given count of the parameter's max. */
    public void updateProgress(long progress) {
        if (parameter != null) {
            // The value is stored first so that it survives recreation through
            // onSaveInstanceState; the null checks let this method run before the dialog has been
            // created.
            parameter.progress = progress;
        }
        if (progressBar != null) {
            progressBar.setProgress((int) progress);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Only user cancels reach here, through back or an outside touch while the dialog is
        // cancelable; a dismiss from code does not call onCancel.
        if (callback != null) {
            callback.onCancel(this);
        }
    }
}
