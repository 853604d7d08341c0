package app.task;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Posted a few seconds after start-up (DispatchTask kind 0). Kind 0 writes the app's baseline
 * profile; it runs on a thread of its own so the main thread is not held up by the file work.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public DelayedRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        // Kind 0 is the only kind posted.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ProfileInstaller.writeProfile(appContext);
            }
        }, "ProfileInstaller").start();
    }
}
