package app.solver;

import java.util.ArrayList;

/**
 * Stands in for constraintlayout-core's SolverVariable, for the copy of the solver kept in this
 * package (the library's own takes only the library's rows): an id into the cache, the row that
 * defines it (definitionId, -1 for none), its value once fixed, and the rows that use it.
 */
public class SolverVariable {
    public int id = -1;
    public int definitionId = -1;
    public int usageInRowCount;
    public float value;
    public boolean restricted;
    public SolverVariableType type;
    public final ArrayList rows = new ArrayList();

    public SolverVariable(SolverVariableType type) {
        this.type = type;
    }

    public final void addToRow(ArrayRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(ArrayRow row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "" + id;
    }
}
