/*
 * Runnable that pairs a target with an int argument. Kind 0 hands both to a static helper. Any
 * other kind finishes a video compress task runner, but only when the argument matches that
 * runner's current task.
 */
package app.actions;

import com.inmobi.media.w5_2;

import fancy.lib.videocompress.ui.presenter.VideoCompressingPresenter;

import java.util.Objects;

public final class IntActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;
    
    public IntActionRunnable(final Object target, final int argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                w5_2.a((w5_2) target, argument);
                break;
            default:
                VideoCompressingPresenter.CompressTaskRunner compressTaskRunner = (VideoCompressingPresenter.CompressTaskRunner) target;
                // The int is boxed before Objects.equals, so there is a match only when
                // currentTask.second is an Integer with the same value. With no current task or a
                // different value, nothing happens.
                if (compressTaskRunner.currentTask == null || !Objects.equals(argument, compressTaskRunner.currentTask.second)) {
                    return;
                }
                compressTaskRunner.finish();
        }
    }
}
