package com.telriren.android.device.util;

import com.telriren.android.core.device.FileCopier;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads text files under /proc (and any other path) line by line. */
public final class ProcFileReader {

    private static final String SELF_MAPS = "/proc/self/maps";

    private ProcFileReader() {
    }

    /** The whole file with its lines joined by "\n"; null when it cannot be read. */
    public static String readFile(String path) {
        List<String> lines = readLines(path);
        return lines == null ? null : String.join("\n", lines);
    }

    /**
     * The "name<separator>value" lines of a meminfo-style file whose name is one of keys, as name to the
     * trimmed value (for example "MemTotal" to "3882096 kB"); empty when the file cannot be read.
     */
    public static Map<String, String> readProcMeminfo(String path, List<String> keys, String separator) {
        Map<String, String> values = new HashMap<>();
        List<String> lines = readLines(path);
        if (lines == null || keys == null || separator == null || separator.isEmpty()) {
            return values;
        }
        for (String line : lines) {
            int at = line.indexOf(separator);
            if (at > 0) {
                String name = line.substring(0, at).trim();
                if (keys.contains(name)) {
                    values.put(name, line.substring(at + separator.length()).trim());
                }
            }
        }
        return values;
    }

    /** The lines of /proc/self/maps; empty when it cannot be read. */
    public static List<String> readSelfMaps() {
        List<String> lines = readLines(SELF_MAPS);
        return lines == null ? new ArrayList<>() : lines;
    }

    // The file's lines, as FileCopier reads it; null when it cannot be read.
    private static List<String> readLines(String path) {
        String text = path == null || path.isEmpty() ? null : FileCopier.readFile(new File(path));
        if (text == null) {
            return null;
        }
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split("\n")));
    }
}
