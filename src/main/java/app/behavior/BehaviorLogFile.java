/*
 * Holds one event stream's cache file and its counters. getCacheFile creates the file lazily in a
 * "zmdap" directory under the app's files directory, named from config.primary plus "_behavior".
 * newUploadFile builds a new path in the upload directory from that name. EventWriter reads and
 * changes the counters and buffer while it holds a lock on this object.
 */
package app.behavior;

import android.content.Context;

import java.io.File;

import app.task.BioServiceBinder;
import app.task2.TaskHandler;
import upload.UploadPaths;

public final class BehaviorLogFile {

    public Context context;

    public TaskHandler config;

    public File cacheFile;

    public int lineCount;
    /**
     * When true, the next write recounts lineCount from the cache file before appending.
     */
    public boolean needsCount;

    public int bufferedCount;
    public StringBuffer buffer;

    public final File getCacheFile() {
        if (cacheFile == null) {
            File dir = new File(context.getFilesDir(), "zmdap");
            try {

                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } catch (Throwable e) {

            }

            // The file is built only once, so any later change to config.primary does not rename
            // it.
            cacheFile = new File(dir, BioServiceBinder.concat(new StringBuilder(), (String) config.primary, "_behavior"));
            cacheFile.getAbsolutePath();
        }

        return cacheFile;
    }


    public final File newUploadFile() {
        File rootDir = context.getFilesDir();
        File uploadDir = new File(rootDir, UploadPaths.behaviorDir);
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        String name = getCacheFile().getName();
        // The current-millisecond prefix gives each handoff its own name, for example
        // "1700000000000_x_behavior".
        File nextFile = new File(uploadDir, System.currentTimeMillis() + "_" + name);
        nextFile.getAbsolutePath();
        return nextFile;
    }

}
