package app.listeners;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The connection to the messaging service; a_2 is an intent handed to it and the task done once it was processed. */
public final class l0_2 {

    public static final class a_2 {
        public final Intent a;
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

        public a_2(Intent intent) {
            this.a = intent;
        }
    }
}
