package app.solver;

/**
 * Stands in for constraintlayout-core's SolverVariable.Type, for the copy of the solver kept in
 * this package (the library's own takes only the library's rows).
 */
public enum SolverVariableType {
    SLACK,
    ERROR
}
