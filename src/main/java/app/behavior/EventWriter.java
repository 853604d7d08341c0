/*
 * Runs as a background thread that takes event records one at a time from a blocking queue. It
 * turns each record into one text record of position-based fields covering timestamp, app info,
 * device model and OS release, network type, locale, CPU core count and top frequency, total
 * memory, session start and screen size. Each record is appended to the cache file of the
 * BehaviorLogFile registered under the record's key. Records are buffered and written in groups of
 * three, and once a file holds 100 or more records it is moved to a new upload file and an upload
 * task may be submitted. The CPU frequency, total memory and network type are cached in static
 * fields shared by every call.
 */
package app.behavior;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.app.BehaviorLogUploadTask;

import com.bumptech.glide.EventLog;
import com.bumptech.glide.d_2;
import appversion.VersionSource;
import com.journeyapps.barcodescanner.BehaviorLogConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ArrayBlockingQueue;

import device.DeviceInfo;
import format.LogFormatter;
import app.task.BioServiceBinder;
import tracking.AppConfig;
import tracking.EventRecord;
import upload.UploadPaths;
import upload.Uploader;

/**
 * Both queue and manager must be assigned before start(), since processNext dereferences manager
 * for every record it takes.
 */
public final class EventWriter extends Thread {

    /**
     * Holds EventRecord items; take() blocks while it is empty, so the thread sleeps between
     * events. If it is null, processNext returns at once without taking anything.
     */
    public ArrayBlockingQueue queue;
    public Uploader manager;

    /**
     * Checked before each record; run sets it to true on exit, including when any throwable ends
     * the loop.
     */
    public boolean finished = false;

    /**
     * Handles exactly one record per call. Both manager.formatters and manager.behaviorFiles must
     * hold an entry for the record's key, because neither lookup is checked for null.
     */
    public final void processNext(ArrayBlockingQueue queue) throws InterruptedException {
        if (queue == null)
            return;

        EventRecord i = (EventRecord) queue.take();
        LogFormatter logFormatter = (LogFormatter) manager.formatters.get(i.key);
        // Later fields read options.channel and context through logFormatter.uploader, so this
        // assignment must come before them.
        logFormatter.uploader = manager;
        // one event record: fields joined by LogFormatter.append, terminated by "$$"
        StringBuilder sb = BioServiceBinder.builderOf("D-VM");

        // timestamp as yyyy-MM-dd HH:mm:ss.SSS in the default time zone
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        StringBuilder time = new StringBuilder();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 as written in the text.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millis = calendar.get(Calendar.MILLISECOND);
        time.append(year);
        time.append('-');
        if (month < 10) {
            time.append('0');
        }
        time.append(month);
        time.append('-');
        if (day < 10) {
            time.append('0');
        }
        time.append(day);
        time.append(' ');
        if (hour < 10) {
            time.append('0');
        }
        time.append(hour);
        time.append(':');
        if (minute < 10) {
            time.append('0');
        }
        time.append(minute);
        time.append(':');
        if (second < 10) {
            time.append('0');
        }
        time.append(second);
        time.append('.');
        // Milliseconds are padded to three digits: 7 gets two zeros and becomes "007", 45 becomes
        // "045", and 123 is left as is.
        if (millis < 100) {
            time.append('0');
        }
        if (millis < 10) {
            time.append('0');
        }
        LogFormatter.append(sb, time.append(millis).toString());
        BehaviorLogConfig appInfo = AppConfig.appInfo;
        LogFormatter.append(sb, (String) appInfo.c);
        LogFormatter.append(sb, (String) logFormatter.uploader.options.channel);
        // Fields carry no names, only positions, so inserting, removing or reordering any append
        // call shifts every later field in the record.
        LogFormatter.append(sb, "2");
        LogFormatter.append(sb, (String) appInfo.e);
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, (String) appInfo.f);
        LogFormatter.append(sb, "event");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, i.value);
        LogFormatter.append(sb, "2");
        LogFormatter.append(sb, (String) appInfo.g);
        LogFormatter.append(sb, "c");

        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");

        // The record's own event time is written as a number, separate from the formatted
        // wall-clock timestamp that opens the record.
        LogFormatter.appendLong(sb, i.time);
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, (String) appInfo.e);
        LogFormatter.append(sb, "-");

        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "1000");

        LogFormatter.append(sb, android.os.Build.MODEL);
        LogFormatter.append(sb, Build.VERSION.RELEASE);
        // cached value, refreshed at most every 5 seconds or when missing
        Context context = logFormatter.uploader.context;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Age is measured with uptimeMillis, so time spent in deep sleep does not count. For
        // example, with a lookup at 10000 and now at 14000, the cached value is kept unless the
        // next check finds it empty or "unknown", which forces a lookup regardless of age.
        if (uptimeMillis - d_2.networkTypeTime > 5000L) {
            d_2.networkType = d_2.lookUpNetworkType(context);
            d_2.networkTypeTime = uptimeMillis;
        }
        if (TextUtils.isEmpty(d_2.networkType) || "unknown".equals(d_2.networkType)) {
            d_2.networkType = d_2.lookUpNetworkType(context);
            d_2.networkTypeTime = uptimeMillis;
        }
        if (TextUtils.isEmpty(d_2.networkType)) {
            d_2.networkType = "unknown";
        }
        LogFormatter.append(sb, d_2.networkType);
        LogFormatter.append(sb, (String) logFormatter.uploader.options.channel);
        LogFormatter.append(sb, "-");

        LogFormatter.append(sb, Locale.getDefault().toString());
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, String.valueOf(DeviceInfo.coreCount()));

        // -100: not read yet, -1: not available
        int cpuFrequency = DeviceInfo.maxFrequency;
        // Frequencies are kept in kHz. The per-core sysfs files report kHz, and the /proc/cpuinfo
        // fallback converts MHz to kHz to match.
        if (cpuFrequency != -1) {
            if (cpuFrequency == -100) {
                // The lock serialises the scan, so threads that both see -100 scan one after
                // another rather than writing maxFrequency at once.
                synchronized (DeviceInfo.class) {
                    try {
                        for (int core = 0; core < DeviceInfo.coreCount(); core++) {
                            // Every core's file is read and the highest value wins. Because the
                            // starting value is -100, any positive reading replaces it.
                            File file = new File("/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq");
                            if (file.exists()) {
                                byte[] bytes = new byte[128];
                                FileInputStream in = new FileInputStream(file);
                                try {
                                    in.read(bytes);
                                    int end;
                                    // Counts the leading digits, so "1800000\n" gives end 7 and
                                    // parses to 1800000. If no digits are read, parseInt("")
                                    // throws, and that core is skipped by the catch below.
                                    for (end = 0; Character.isDigit(bytes[end]) && end < 128; end++) {
                                    }
                                    int frequency = Integer.parseInt(new String(bytes, 0, end));
                                    if (frequency > DeviceInfo.maxFrequency) {
                                        DeviceInfo.maxFrequency = frequency;
                                    }
                                } catch (NumberFormatException e) {
                                } finally {
                                    in.close();
                                }
                            }
                        }
                        // Runs only when no core file gave a usable value.
                        if (DeviceInfo.maxFrequency == -100) {
                            // fall back to the "cpu MHz" line of /proc/cpuinfo
                            FileInputStream in = new FileInputStream("/proc/cpuinfo");
                            try {
                                byte[] bytes = new byte[1024];
                                int mhz = -1;
                                try {
                                    int read = in.read(bytes);
                                    search:
                                    for (int pos = 0; pos < read; pos++) {
                                        byte current = bytes[pos];
                                        // A line is tested at buffer start or just after a
                                        // newline. Bytes are compared with "cpu MHz" one by one,
                                        // and offset 6 means all seven characters matched, so the
                                        // number is read from that position. Only the first 1024
                                        // bytes of the file are searched.
                                        if (current == '\n' || pos == 0) {
                                            if (current == '\n') {
                                                pos++;
                                            }
                                            for (int j = pos; j < read; j++) {
                                                int offset = j - pos;
                                                if (bytes[j] != "cpu MHz".charAt(offset)) {
                                                    break;
                                                }
                                                if (offset == 6) {
                                                    mhz = DeviceInfo.readNumberAt(j, bytes);
                                                    break search;
                                                }
                                            }
                                        }
                                    }
                                } catch (IOException | NumberFormatException e) {
                                }
                                // If the line is not found, mhz stays -1 and khz is -1000. That is
                                // not above -100, so maxFrequency stays -100 and the scan is tried
                                // again on the next record.
                                int khz = mhz * 1000;
                                if (khz > DeviceInfo.maxFrequency) {
                                    DeviceInfo.maxFrequency = khz;
                                }
                            } finally {
                                try {
                                    in.close();
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A file that cannot be opened marks the frequency unavailable, so later
                        // calls skip the scan entirely.
                        DeviceInfo.maxFrequency = -1;
                    }
                }
            }
            cpuFrequency = DeviceInfo.maxFrequency;
        }
        // Converts kHz to MHz, so 2400000 gives 2400. Values of -1, -100 or zero are written as
        // -1.
        LogFormatter.append(sb, String.valueOf(cpuFrequency != -1 && cpuFrequency > 0 ? cpuFrequency / 1000 : -1));

        // -100: not read yet, -1: not available
        long memory = DeviceInfo.totalMemory;
        if (memory != -1L) {
            if (memory == -100L) {
                synchronized (DeviceInfo.class) {
                    try {
                        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
                        DeviceInfo.totalMemory = info.totalMem;
                    } catch (Throwable e) {
                        DeviceInfo.totalMemory = -1L;
                    }
                }
            }
            memory = DeviceInfo.totalMemory;
        }
        // totalMem is in bytes and is written in MiB, so 4294967296 gives 4096. Unknown or
        // non-positive values are written as -1.
        LogFormatter.append(sb, String.valueOf(memory != -1L && memory > 0L ? memory / (1024 * 1024) : -1L));
        LogFormatter.appendLong(sb, logFormatter.session.start);
        LogFormatter.append(sb, "-");

        DisplayMetrics displayMetrics = logFormatter.uploader.context.getResources().getDisplayMetrics();
        // Written as "width*height", for example 1080*2340.
        LogFormatter.append(sb, displayMetrics.widthPixels + "*" + displayMetrics.heightPixels);
        LogFormatter.append(sb, "-");
        LogFormatter.append(sb, "-");
        // The "$$" terminator is also what the record count below splits on.
        sb.append("$$");


        BehaviorLogFile logFile = (BehaviorLogFile) manager.behaviorFiles.get(i.key);
        // All buffer, count and file work for this key happens under the logFile lock, so records
        // from other users of the same object do not interleave.
        synchronized (logFile) {
            // The count is taken from the existing cache file only once. "a$$b$$" splits into 2,
            // because Java drops trailing empty strings. Empty content or a read error leaves
            // lineCount unchanged, and since needsCount is already false, the count is not
            // retried.
            if (logFile.needsCount) {
                logFile.needsCount = false;
                try {
                    if (logFile.getCacheFile().exists()) {
                        String content = EventLog.readText(logFile.getCacheFile());
                        if (!TextUtils.isEmpty(content)) {
                            logFile.lineCount = content.split("\\$\\$").length;
                        }
                    } else {
                        logFile.lineCount = 0;
                    }
                } catch (IOException e) {

                }
            }
            logFile.buffer.append(sb);
            logFile.bufferedCount += 1;

            // Writes happen on every third record: after the third append, the three buffered
            // records go to the file together and lineCount grows by 3.
            if (logFile.bufferedCount >= 3) {
                String s = logFile.buffer.toString();
                // append the buffered records to the cache file; write errors are ignored
                try {
                    File file = logFile.getCacheFile();
                    if (file != null) {
                        byte[] bytes;
                        try {
                            bytes = s.getBytes("UTF-8");
                        } catch (Throwable e) {
                            throw new IOException(e);
                        }
                        OutputStream out = null;
                        try {
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            // Opening in append mode keeps the records already in the cache file.
                            out = new FileOutputStream(file, true);
                            out.write(bytes);
                            out.flush();
                        } catch (Throwable e) {
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            throw new IOException(e);
                        }
                        out.close();
                    }
                } catch (Throwable e) {

                }
                // This runs even when the write above failed, because that failure is swallowed,
                // so the count follows records buffered rather than bytes on disk.
                logFile.lineCount += logFile.bufferedCount;
                logFile.buffer.setLength(0);
                logFile.bufferedCount = 0;
            }


            // At 100 records, the cache file goes to EventLog.b with a fresh timestamped upload file,
            // and the count restarts even if that call throws.
            if (logFile.lineCount >= 100) {
                // Starting from 0, the count grows 3, 6, ... 99, 102, so the move happens at 102.
                // If the initial file count was already 100 or more, the move happens on the very
                // first record, even before any write.
                try {
                    EventLog.move(logFile.getCacheFile(), logFile.newUploadFile());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                logFile.lineCount = 0;
                BehaviorLogConfig info = AppConfig.appInfo;
                // info.i is preferred and info.j is used only when i is null. An upload is
                // scheduled only when the chosen object is an Uploader.
                Object target = (Uploader) info.i;
                if (target == null) {
                    target = (VersionSource) info.j;
                }
                if (target instanceof Uploader) {
                    Uploader uploader = (Uploader) target;
                    // The upload directory is created under the app's files directory before the
                    // task is submitted, so the task finds it present.
                    File uploadDir = new File(logFile.context.getFilesDir(), UploadPaths.behaviorDir);
                    if (!uploadDir.exists()) {
                        uploadDir.mkdirs();
                    }
                    // The upload is not run on this thread; it is handed to the uploader's
                    // executor under the name "behavior-upload".
                    uploader.executor.submit(new BehaviorLogUploadTask(uploader, uploadDir, 9, false), "behavior-upload");
                }
            }

        }

    }

    @Override
    public final void run() {
        // Thread.run() runs a Runnable given to the constructor, if there is one, before the event
        // loop starts.
        super.run();
        Looper mainLooper = Looper.getMainLooper();
        final Thread mainThread = mainLooper.getThread();
        int mainPriority = mainThread.getPriority();
        // The thread runs two steps below the main thread but never below NORM_PRIORITY (5). A
        // main priority of 5 gives 3, which is raised to 5, while a main priority of 10 gives 8.
        int priority = mainPriority - 2;
        if (priority < Thread.NORM_PRIORITY) {
            priority = Thread.NORM_PRIORITY;
        }
        this.setPriority(priority);
        try {
            while (!finished) {
                // Any throwable, including an InterruptedException from take(), leaves the loop
                // and ends the thread for good.
                processNext(queue);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            finished = true;
        }
    }

}
