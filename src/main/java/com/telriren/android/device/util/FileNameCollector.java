/*
 * Lists the paths mapped into this process. It reads /proc/self/maps line by line and keeps each
 * line's text from its first slash onward, trimmed. A LinkedHashSet keeps them in first-seen order
 * without duplicates. A read error ends the scan, and the paths gathered so far are returned.
 */
package com.telriren.android.device.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** The files mapped into this process (the path column of /proc/self/maps), each once. */
public final class FileNameCollector {

    private FileNameCollector() {
    }

    public static List<String> getFileNames() {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines without a slash, such as anonymous or [heap] mappings, are skipped.
                int slash = line.indexOf('/');
                if (slash >= 0) {
                    names.add(line.substring(slash).trim());
                }
            }
        } catch (IOException ignored) {
        }
        return new ArrayList<>(names);
    }
}
