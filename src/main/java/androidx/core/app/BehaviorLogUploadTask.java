package androidx.core.app;

import app.task2.TaskHandler;

import java.io.File;

/**
 * Background task of the behaviour log, chosen by kind. Kind 9 sends every file of the upload
 * folder (argument) through TaskHandler.uploadLog, compressed by TaskHandler.readCompressed, and
 * deletes each file that was accepted; the others stay for the next upload.
 */
public final class BehaviorLogUploadTask implements Runnable {
    public final Object argument;
    public final int kind;

    public BehaviorLogUploadTask(Object target, Object argument, int kind, boolean flag) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 9) {
            return;
        }
        File[] files = ((File) argument).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                if (TaskHandler.uploadLog(file, TaskHandler.readCompressed(file))) {
                    file.delete();
                }
            } catch (Exception e) {
                // an unreadable file is left for the next upload
            }
        }
    }
}
