package app.cache;

import app.solver.SolverVariable;

/**
 * Stands in for constraintlayout-core's Cache, whose variable table (mIndexedVariables) is not
 * public: the solver's variables, indexed by id.
 */
public final class Cache {
    public SolverVariable[] solverVariables = new SolverVariable[32];
}
