package com.telriren.android.device.probe2;

/**
 * A set of collected results. Its result fields are Slots marked with @Identified(level), which
 * FieldIntegrityChecker walks by reflection.
 */
public class ResultSet {

    /** One collected value: the value, whether collecting it succeeded, and its kind. */
    public static class Slot {
        public Object value;
        public boolean success;
        public int type;

        /** A copy of the slot, so that checks never change the collected one. */
        public static Slot copyWithValue(Slot source) {
            Slot copy = new Slot();
            copy.value = source.value;
            copy.success = source.success;
            copy.type = source.type;
            return copy;
        }
    }
}
