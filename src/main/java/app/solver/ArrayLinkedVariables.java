/*
 * Stores one row's nonzero coefficients as a singly linked list threaded through three parallel
 * arrays of variable id, value and next slot, with mHead as the entry point and -1 ending the
 * list. Insertions place a variable after the last visited entry with a smaller id, keeping ids
 * ascending; they increment usageInRowCount and call addToRow, while removals decrement it and
 * call removeFromRow when asked to unlink. Free slots come from advancing mTail until the arrays
 * have filled once, then from reusing freed slots, and finally from doubling all three arrays.
 */
package app.solver;

import java.util.Arrays;

import app.cache.Cache;

import app.task.BioServiceBinder;

/**
 * Row coefficients kept as a sorted linked list over parallel arrays.
 */
public final class ArrayLinkedVariables {
    /**
     * Its solverVariables array maps a stored id back to the SolverVariable, as read by clear,
     * getVariable and toString.
     */
    public final Cache mCache;
    /**
     * Count of live entries; every walk stops after this many nodes even if the next link is not
     * -1.
     */
    public int mCurrentSize;
    /**
     * Set once the slot cursor has run to the end of the arrays; from then on new slots come from
     * mTail or a scan for id -1 instead of advancing mTail.
     */
    public boolean mDidFillOnce;
    /**
     * Slot of the first entry, or -1 when the list is empty.
     */
    public int mHead;
    public final ArrayRow mRow;
    /**
     * Slot cursor: before the arrays fill it is the highest slot used so far, and afterwards
     * removals set it to the slot they freed.
     */
    public int mTail;
    /**
     * Starts at 8, matching the arrays, and doubles each time they grow.
     */
    public int mCapacity = 8;
    /**
     * For a slot s, mArrayIndices[s] is the variable id (-1 marks a slot freed by remove),
     * mArrayValues[s] its coefficient, and mArrayNextIndices[s] the next slot or -1.
     */
    public int[] mArrayIndices = new int[8];
    public int[] mArrayNextIndices = new int[8];
    public float[] mArrayValues = new float[8];

    public ArrayLinkedVariables(ArrayRow arrayRow, Cache cache) {
        this.mCurrentSize = 0;
        this.mHead = -1;
        this.mTail = -1;
        this.mDidFillOnce = false;
        this.mRow = arrayRow;
        this.mCache = cache;
    }

    /**
     * Adds value to the variable's coefficient: values within ±0.001 are ignored, a matching entry
     * is summed, and an absent variable is inserted in id order. A sum landing within ±0.001 of
     * zero drops the entry; for example 0.5 plus -0.4996 gives 0.0004, which becomes 0 and unlinks
     * the node, calling removeFromRow only when unlink is true.
     */
    public final void add(SolverVariable solverVariable, float value, boolean unlink) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int current = this.mHead;
        ArrayRow arrayRow = this.mRow;
        // An empty list always restarts at slot 0, whatever mTail held.
        if (current == -1) {
            this.mHead = 0;
            this.mArrayValues[0] = value;
            this.mArrayIndices[0] = solverVariable.id;
            this.mArrayNextIndices[0] = -1;
            solverVariable.usageInRowCount++;
            solverVariable.addToRow(arrayRow);
            this.mCurrentSize++;
            if (this.mDidFillOnce) {
                return;
            }
            int tail = this.mTail + 1;
            this.mTail = tail;
            int[] indices = this.mArrayIndices;
            if (tail >= indices.length) {
                this.mDidFillOnce = true;
                this.mTail = indices.length - 1;
                return;
            }
            return;
        }
        int counter = 0;
        // previous ends as the last visited entry whose id is below the new id, which is where a
        // new node is spliced in.
        int previous = -1;
        while (true) {
            if (current != -1) {
                int size = this.mCurrentSize;
                if (counter >= size) {
                    break;
                }
                int[] indices = this.mArrayIndices;
                int currentId = indices[current];
                int variableId = solverVariable.id;
                if (currentId == variableId) {
                    float sum = this.mArrayValues[current] + value;
                    // Values this close to zero count as zero
                    if (sum > -0.001f && sum < 0.001f) {
                        sum = 0.0f;
                    }
                    this.mArrayValues[current] = sum;
                    // A zero sum unlinks the node; once the arrays have filled, mTail is moved to
                    // that slot.
                    if (sum == 0.0f) {
                        if (current == this.mHead) {
                            this.mHead = this.mArrayNextIndices[current];
                        } else {
                            int[] nextIndices = this.mArrayNextIndices;
                            nextIndices[previous] = nextIndices[current];
                        }
                        if (unlink) {
                            solverVariable.removeFromRow(arrayRow);
                        }
                        if (this.mDidFillOnce) {
                            this.mTail = current;
                        }
                        solverVariable.usageInRowCount--;
                        this.mCurrentSize--;
                        return;
                    }
                    return;
                }
                if (indices[current] < variableId) {
                    previous = current;
                }
                current = this.mArrayNextIndices[current];
                counter++;
            } else {
                break;
            }
        }
        // Slot choice: normally the one after mTail; after a fill, mTail itself when its id is -1,
        // otherwise past the end, which triggers the scan or growth below.
        int available = this.mTail + 1;
        if (this.mDidFillOnce) {
            if (this.mArrayIndices[this.mTail] != -1) {
                available = this.mArrayIndices.length;
            } else {
                available = this.mTail;
            }
        }
        // The scan runs only while fewer entries are live than slots exist, so a free slot can be
        // present.
        if (available >= this.mArrayIndices.length && this.mCurrentSize < this.mArrayIndices.length) {
            // Reuse the first free slot
            for (int index = 0; index < this.mArrayIndices.length; index++) {
                if (this.mArrayIndices[index] == -1) {
                    available = index;
                    break;
                }
            }
        }
        if (available >= this.mArrayIndices.length) {
            // No free slot left: double the capacity
            available = this.mArrayIndices.length;
            int capacity = this.mCapacity * 2;
            this.mCapacity = capacity;
            this.mDidFillOnce = false;
            this.mTail = available - 1;
            this.mArrayValues = Arrays.copyOf(this.mArrayValues, capacity);
            this.mArrayIndices = Arrays.copyOf(this.mArrayIndices, this.mCapacity);
            this.mArrayNextIndices = Arrays.copyOf(this.mArrayNextIndices, this.mCapacity);
        }
        this.mArrayIndices[available] = solverVariable.id;
        this.mArrayValues[available] = value;
        // Splice after previous, or make the node the new head when no visited id was smaller.
        if (previous != -1) {
            int[] nextIndices = this.mArrayNextIndices;
            nextIndices[available] = nextIndices[previous];
            nextIndices[previous] = available;
        } else {
            this.mArrayNextIndices[available] = this.mHead;
            this.mHead = available;
        }
        solverVariable.usageInRowCount++;
        solverVariable.addToRow(arrayRow);
        this.mCurrentSize++;
        if (!this.mDidFillOnce) {
            this.mTail++;
        }
        // When the cursor passes the last slot it is clamped there and the filled flag is set,
        // switching later insertions to slot reuse.
        if (this.mTail >= this.mArrayIndices.length) {
            this.mDidFillOnce = true;
            this.mTail = this.mArrayIndices.length - 1;
        }
    }

    /**
     * Calls removeFromRow for every listed variable whose cache entry is not null, then resets
     * head, tail, flag and size; old slot contents stay in the arrays but are no longer reachable.
     */
    public final void clear() {
        int current = this.mHead;
        for (int counter = 0; current != -1 && counter < this.mCurrentSize; counter++) {
            SolverVariable solverVariable = ((SolverVariable[]) this.mCache.solverVariables)[this.mArrayIndices[current]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(this.mRow);
            }
            current = this.mArrayNextIndices[current];
        }
        this.mHead = -1;
        this.mTail = -1;
        this.mDidFillOnce = false;
        this.mCurrentSize = 0;
    }

    public final boolean contains(SolverVariable solverVariable) {
        int current = this.mHead;
        if (current == -1) {
            return false;
        }
        for (int counter = 0; current != -1 && counter < this.mCurrentSize; counter++) {
            if (this.mArrayIndices[current] == solverVariable.id) {
                return true;
            }
            current = this.mArrayNextIndices[current];
        }
        return false;
    }

    /**
     * Divides each live coefficient in place; ArrayRow.pivot divides the row constant separately.
     */
    public final void divide(float divisor) {
        int current = this.mHead;
        for (int counter = 0; current != -1 && counter < this.mCurrentSize; counter++) {
            float[] values = this.mArrayValues;
            values[current] = values[current] / divisor;
            current = this.mArrayNextIndices[current];
        }
    }

    /**
     * Linear search by id; a variable not in the list reads as 0.
     */
    public final float getVariableValue(SolverVariable solverVariable) {
        int current = this.mHead;
        for (int counter = 0; current != -1 && counter < this.mCurrentSize; counter++) {
            if (this.mArrayIndices[current] == solverVariable.id) {
                return this.mArrayValues[current];
            }
            current = this.mArrayNextIndices[current];
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.mCurrentSize;
    }

    /**
     * Positional access by walking i links from the head, so looping over every index up to
     * getSize costs quadratic time; an out-of-range i yields null.
     */
    public final SolverVariable getVariable(int i) {
        int current = this.mHead;
        for (int counter = 0; current != -1 && counter < this.mCurrentSize; counter++) {
            if (counter == i) {
                return ((SolverVariable[]) this.mCache.solverVariables)[this.mArrayIndices[current]];
            }
            current = this.mArrayNextIndices[current];
        }
        return null;
    }

    /**
     * Same positional walk as getVariable, returning 0 for an out-of-range i.
     */
    public final float getValueAt(int i) {
        int current = this.mHead;
        for (int counter = 0; current != -1 && counter < this.mCurrentSize; counter++) {
            if (counter == i) {
                return this.mArrayValues[current];
            }
            current = this.mArrayNextIndices[current];
        }
        return 0.0f;
    }

    public final void invert() {
        int current = this.mHead;
        for (int counter = 0; current != -1 && counter < this.mCurrentSize; counter++) {
            float[] values = this.mArrayValues;
            values[current] = values[current] * (-1.0f);
            current = this.mArrayNextIndices[current];
        }
    }

    /**
     * Sets rather than adds: an existing entry is overwritten, exactly 0 removes the variable with
     * unlinking, and anything else is inserted as in add but with no ±0.001 cutoff, so 0.0005 is
     * stored.
     */
    public final void put(SolverVariable solverVariable, float value) {
        if (value == 0.0f) {
            remove(solverVariable, true);
            return;
        }
        int current = this.mHead;
        ArrayRow arrayRow = this.mRow;
        if (current == -1) {
            this.mHead = 0;
            this.mArrayValues[0] = value;
            this.mArrayIndices[0] = solverVariable.id;
            this.mArrayNextIndices[0] = -1;
            solverVariable.usageInRowCount++;
            solverVariable.addToRow(arrayRow);
            this.mCurrentSize++;
            if (this.mDidFillOnce) {
                return;
            }
            int tail = this.mTail + 1;
            this.mTail = tail;
            int[] indices = this.mArrayIndices;
            if (tail >= indices.length) {
                this.mDidFillOnce = true;
                this.mTail = indices.length - 1;
                return;
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        while (true) {
            if (current != -1) {
                int size = this.mCurrentSize;
                if (counter >= size) {
                    break;
                }
                int[] indices = this.mArrayIndices;
                int currentId = indices[current];
                int variableId = solverVariable.id;
                if (currentId == variableId) {
                    this.mArrayValues[current] = value;
                    return;
                }
                if (indices[current] < variableId) {
                    previous = current;
                }
                current = this.mArrayNextIndices[current];
                counter++;
            } else {
                break;
            }
        }
        int available = this.mTail + 1;
        if (this.mDidFillOnce) {
            if (this.mArrayIndices[this.mTail] != -1) {
                available = this.mArrayIndices.length;
            } else {
                available = this.mTail;
            }
        }
        if (available >= this.mArrayIndices.length && this.mCurrentSize < this.mArrayIndices.length) {
            // Reuse the first free slot
            for (int index = 0; index < this.mArrayIndices.length; index++) {
                if (this.mArrayIndices[index] == -1) {
                    available = index;
                    break;
                }
            }
        }
        if (available >= this.mArrayIndices.length) {
            // No free slot left: double the capacity
            available = this.mArrayIndices.length;
            int capacity = this.mCapacity * 2;
            this.mCapacity = capacity;
            this.mDidFillOnce = false;
            this.mTail = available - 1;
            this.mArrayValues = Arrays.copyOf(this.mArrayValues, capacity);
            this.mArrayIndices = Arrays.copyOf(this.mArrayIndices, this.mCapacity);
            this.mArrayNextIndices = Arrays.copyOf(this.mArrayNextIndices, this.mCapacity);
        }
        this.mArrayIndices[available] = solverVariable.id;
        this.mArrayValues[available] = value;
        if (previous != -1) {
            int[] nextIndices = this.mArrayNextIndices;
            nextIndices[available] = nextIndices[previous];
            nextIndices[previous] = available;
        } else {
            this.mArrayNextIndices[available] = this.mHead;
            this.mHead = available;
        }
        solverVariable.usageInRowCount++;
        solverVariable.addToRow(arrayRow);
        int newSize = this.mCurrentSize + 1;
        this.mCurrentSize = newSize;
        if (!this.mDidFillOnce) {
            this.mTail++;
        }
        int[] arrayIndices = this.mArrayIndices;
        // Unlike add, put sets the filled flag as soon as the live count reaches the array length,
        // for example an eighth entry in eight slots, even though mTail (7) is still in range.
        if (newSize >= arrayIndices.length) {
            this.mDidFillOnce = true;
        }
        if (this.mTail >= arrayIndices.length) {
            this.mDidFillOnce = true;
            this.mTail = arrayIndices.length - 1;
        }
    }

    /**
     * Unlinks the variable's node, marks its slot free with id -1 and returns the coefficient it
     * held, or 0 when the variable is absent; after a fill the freed slot becomes mTail for the
     * next insertion.
     */
    public final float remove(SolverVariable solverVariable, boolean unlink) {
        int current = this.mHead;
        if (current == -1) {
            return 0.0f;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < this.mCurrentSize) {
            if (this.mArrayIndices[current] == solverVariable.id) {
                if (current == this.mHead) {
                    this.mHead = this.mArrayNextIndices[current];
                } else {
                    int[] nextIndices = this.mArrayNextIndices;
                    nextIndices[previous] = nextIndices[current];
                }
                if (unlink) {
                    solverVariable.removeFromRow(this.mRow);
                }
                solverVariable.usageInRowCount--;
                this.mCurrentSize--;
                this.mArrayIndices[current] = -1;
                if (this.mDidFillOnce) {
                    this.mTail = current;
                }
                return this.mArrayValues[current];
            }
            // Here previous follows every visited node, so it is the true predecessor when a match
            // is found.
            previous = current;
            current = this.mArrayNextIndices[current];
            counter++;
        }
        return 0.0f;
    }

    /**
     * Substitutes arrayRow's definition for its variable: reads that variable's coefficient c
     * here, removes it, then adds c times each of arrayRow's terms. Example: with 2·x here and x
     * defined by 3·y - z, this list gains 6·y and -2·z. c is returned so the caller can scale
     * arrayRow's constant; an absent variable gives c = 0, and add then ignores every product.
     */
    public final float updateFromRow(ArrayRow arrayRow, boolean unlink) {
        float variableValue = getVariableValue(arrayRow.variable);
        remove(arrayRow.variable, unlink);
        ArrayLinkedVariables arrayLinkedVariables = arrayRow.linkedVariables;
        int size = arrayLinkedVariables.getSize();
        for (int i = 0; i < size; i++) {
            SolverVariable variable = arrayLinkedVariables.getVariable(i);
            add(variable, arrayLinkedVariables.getVariableValue(variable) * variableValue, unlink);
        }
        return variableValue;
    }

    @Override
    public final String toString() {
        int current = this.mHead;
        String str = "";
        for (int counter = 0; current != -1 && counter < this.mCurrentSize; counter++) {
            StringBuilder builder = BioServiceBinder.builderOf(BioServiceBinder.concat(str, " -> "));
            builder.append(this.mArrayValues[current]);
            builder.append(" : ");
            StringBuilder entry = BioServiceBinder.builderOf(builder.toString());
            entry.append(((SolverVariable[]) this.mCache.solverVariables)[this.mArrayIndices[current]]);
            str = entry.toString();
            current = this.mArrayNextIndices[current];
        }
        return str;
    }
}
