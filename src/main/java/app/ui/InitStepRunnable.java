/*
 * Posted step for InitEngineActivity. Step 0 appends an OS version row to the info list and
 * scrolls to it; any other step relabels the start button and sets isDone.
 */
package app.ui;

import android.os.Build;

import fancy.lib.main.ui.activity.InitEngineActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import initengine.InfoRow;

public final class InitStepRunnable implements Runnable {
    public final int step;
    public final InitEngineActivity activity;

    public InitStepRunnable(InitEngineActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int currentStep = this.step;
        InitEngineActivity engine = this.activity;
        switch (currentStep) {
            case 0:
                // The row's value is Android followed by Build.VERSION.RELEASE, for example
                // Android 13.
                engine.optimizeInfoItems.add(new InfoRow(engine.getString(R.string.text_system_os_version_label), "Android " + Build.VERSION.RELEASE));
                engine.adapter.notifyDataSetChanged();
                // After the notify, getItemCount() - 1 is the index of the row just added; with
                // three rows it scrolls to position 2.
                engine.optimizeInfoList.smoothScrollToPosition(engine.adapter.getItemCount() - 1);
                return;
            default:
                engine.startButton.setText(R.string.start_to_use);
                engine.isDone = true;
                return;
        }
    }
}
