/*
 * Keeps an ordered list of entries and answers two lookups from it: the first encoder whose data
 * class accepts a given class, and the target classes reachable from one class within an upper
 * bound. Both lookups synchronize on the registry.
 */
package app.transform;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.Iterator;

import registry.EncoderEntry;

public final class ConverterRegistry {
    public final ArrayList converters;

    /**
     * Every kind, including unknown values, starts with an empty list.
     */
    public ConverterRegistry(int kind) {
        switch (kind) {
            case 1:
                this.converters = new ArrayList();
                return;
            case 2:
                this.converters = new ArrayList();
                return;
            case 3:
                this.converters = new ArrayList();
                return;
            default:
                this.converters = new ArrayList();
                return;
        }
    }

    /**
     * The first match in list order wins. For example, with Object registered before String,
     * asking for String returns the Object entry's encoder. If nothing matches, the result is
     * null.
     */
    public synchronized Encoder findConverter(Class dataClass) {
        int size = this.converters.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) this.converters.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public synchronized ArrayList findCandidates(Class transcodeClass, Class resourceClass) {
        ArrayList arrayList = new ArrayList();
        // When the first class already fits the bound, only the bound itself is returned.
        // Otherwise matching entries' target classes are collected in list order without
        // duplicates, and the list may be empty.
        if (resourceClass.isAssignableFrom(transcodeClass)) {
            arrayList.add(resourceClass);
            return arrayList;
        }
        Iterator it = this.converters.iterator();
        while (it.hasNext()) {
            TranscodeEntry entry = (TranscodeEntry) it.next();
            if (entry.fromClass.isAssignableFrom(transcodeClass)
                    && resourceClass.isAssignableFrom(entry.toClass)
                    && !arrayList.contains(entry.toClass)) {
                arrayList.add(entry.toClass);
            }
        }
        return arrayList;
    }
}
