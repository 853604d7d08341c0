/*
 * Holds one public, untyped HashMap of result entries.
 */
package nfc.result;

import java.util.HashMap;

public final class ResultMap {
    public HashMap entries;
}
