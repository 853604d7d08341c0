package device;

import java.io.File;
import java.util.regex.Pattern;

/**
 * CPU and memory figures for the behaviour log. The two cached values start at -100 (not read
 * yet); -1 marks a value that cannot be read. The log writer fills them, locking on this class.
 */
public abstract class DeviceInfo {
    /** Highest maximum CPU frequency in kHz. */
    public static int maxFrequency = -100;
    /** Total memory in bytes. */
    public static long totalMemory = -100L;

    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");
    private static int cores = -1;

    /**
     * The number of CPU cores: the cpuN folders under /sys/devices/system/cpu, or, when those
     * cannot be listed, the processors available to the runtime. Counted once.
     */
    public static synchronized int coreCount() {
        if (cores < 0) {
            File[] files = new File("/sys/devices/system/cpu/").listFiles();
            int count = 0;
            if (files != null) {
                for (File file : files) {
                    if (CPU_DIR.matcher(file.getName()).matches()) {
                        count++;
                    }
                }
            }
            cores = count > 0 ? count : Runtime.getRuntime().availableProcessors();
        }
        return cores;
    }

    /**
     * The whole number that follows position in bytes on the same line, e.g. 1800 for
     * "cpu MHz\t\t: 1800.000" when position is the index of the "z". -1 when the line holds none.
     */
    public static int readNumberAt(int position, byte[] bytes) {
        int index = position + 1;
        while (index < bytes.length && bytes[index] != '\n' && !Character.isDigit(bytes[index])) {
            index++;
        }
        int start = index;
        while (index < bytes.length && Character.isDigit(bytes[index])) {
            index++;
        }
        if (index == start) {
            return -1;
        }
        return Integer.parseInt(new String(bytes, start, index - start));
    }
}
