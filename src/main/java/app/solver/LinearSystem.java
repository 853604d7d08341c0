package app.solver;

import app.cache.Cache;

/**
 * Stands in for constraintlayout-core's LinearSystem, for the copy of the solver kept in this
 * package (the library's own takes only the library's rows): hands out error variables, registered
 * in the cache under their id, and records whether a row became simple.
 */
public class LinearSystem {
    public boolean hasChanged;
    public final Cache cache;
    private int variablesCount;

    public LinearSystem(Cache cache) {
        this.cache = cache;
    }

    public SolverVariable createErrorVariable(int strength) {
        SolverVariable variable = new SolverVariable(SolverVariableType.ERROR);
        variable.id = ++variablesCount;
        if (variable.id >= cache.solverVariables.length) {
            SolverVariable[] grown = new SolverVariable[cache.solverVariables.length * 2];
            System.arraycopy(cache.solverVariables, 0, grown, 0, cache.solverVariables.length);
            cache.solverVariables = grown;
        }
        cache.solverVariables[variable.id] = variable;
        return variable;
    }
}
