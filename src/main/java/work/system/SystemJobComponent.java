/*
 * Builds a ComponentName that points at SystemJobService within this app's package, using the
 * application context; the log tag is computed once, when the class loads.
 */
package work.system;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.q_2;

/**
 * Holds the component name of the system job service.
 * 跨函数依赖：依赖于 'SystemJobService'
 */
@SuppressLint("ClassVerificationFailure")
public final class SystemJobComponent {

    public static final String logTag = q_2.f("SystemJobInfoConverter");

    public final ComponentName serviceComponent;

    public SystemJobComponent(Context context) {
        Context appContext = context.getApplicationContext();
        // Resolved from the application context, so the name carries the app's package whichever
        // context was passed in.
        this.serviceComponent = new ComponentName(appContext, SystemJobService.class);
    }

}
