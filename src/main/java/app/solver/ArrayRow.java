/*
 * Represents one linear equation, variable = constant + sum of coefficient·variable, with the
 * terms held in an ArrayLinkedVariables bound to this row and the cache. Rows are filled from
 * inequalities, solved for a chosen variable by pivot, and rewritten by folding in fixed variables
 * or substituting other rows; when such a rewrite leaves no terms, the row is marked simple and
 * the LinearSystem's hasChanged flag is set.
 */
package app.solver;

import java.util.ArrayList;

import app.cache.Cache;

import app.task.BioServiceBinder;

public class ArrayRow {
    public float constant;
    public final ArrayLinkedVariables linkedVariables;
    public boolean simple;
    /**
     * The variable this row is solved for; null until pivot assigns one.
     */
    public SolverVariable variable;
    public final ArrayList variableList;

    public ArrayRow(Cache cache) {
        this.variableList = new ArrayList();
        this.variable = null;
        this.constant = 0.0f;
        this.simple = false;
        this.linkedVariables = new ArrayLinkedVariables(this, cache);
    }

    /**
     * Adds two error variables obtained from linearSystem with i, the first with coefficient +1
     * and the second with -1.
     */
    public final void addError(LinearSystem linearSystem, int i) {
        ArrayLinkedVariables arrayLinkedVariables = this.linkedVariables;
        arrayLinkedVariables.put(linearSystem.createErrorVariable(i), 1.0f);
        arrayLinkedVariables.put(linearSystem.createErrorVariable(i), -1.0f);
    }

    /**
     * The magnitude of amount becomes the constant and a negative amount flips all three signs;
     * for amount -5 the constant is 5 with first +1, second -1, third -1. An amount of 0 leaves
     * the constant unchanged.
     */
    public final void createRowGreaterThan(SolverVariable first, SolverVariable second, SolverVariable third, int amount) {
        boolean negative = false;
        if (amount != 0) {
            if (amount < 0) {
                amount *= -1;
                negative = true;
            }
            this.constant = amount;
        }
        ArrayLinkedVariables arrayLinkedVariables = this.linkedVariables;
        if (!negative) {
            arrayLinkedVariables.put(first, -1.0f);
            arrayLinkedVariables.put(second, 1.0f);
            arrayLinkedVariables.put(third, 1.0f);
            return;
        }
        arrayLinkedVariables.put(first, 1.0f);
        arrayLinkedVariables.put(second, -1.0f);
        arrayLinkedVariables.put(third, -1.0f);
    }

    /**
     * Same as createRowGreaterThan except third's sign is reversed: amount 3 gives constant 3 with
     * first -1, second +1, third -1.
     */
    public final void createRowLowerThan(SolverVariable first, SolverVariable second, SolverVariable third, int amount) {
        boolean negative = false;
        if (amount != 0) {
            if (amount < 0) {
                amount *= -1;
                negative = true;
            }
            this.constant = amount;
        }
        ArrayLinkedVariables arrayLinkedVariables = this.linkedVariables;
        if (!negative) {
            arrayLinkedVariables.put(first, -1.0f);
            arrayLinkedVariables.put(second, 1.0f);
            arrayLinkedVariables.put(third, -1.0f);
            return;
        }
        arrayLinkedVariables.put(first, 1.0f);
        arrayLinkedVariables.put(second, -1.0f);
        arrayLinkedVariables.put(third, 1.0f);
    }

    public SolverVariable pickPivotCandidate(boolean[] avoid) {
        return getPivotCandidate(avoid, null);
    }

    public boolean isEmpty() {
        return this.variable == null && this.constant == 0.0f && this.linkedVariables.getSize() == 0;
    }

    // Picks the slack or error variable with the most negative coefficient
    public final SolverVariable getPivotCandidate(boolean[] avoid, SolverVariable exclude) {
        int size = this.linkedVariables.getSize();
        SolverVariable candidate = null;
        float minValue = 0.0f;
        // Only negative coefficients on SLACK or ERROR variables qualify, the strict comparison
        // keeps the first of equal values, and null comes back when none qualify; with -0.5 and -2
        // the -2 wins.
        for (int i = 0; i < size; i++) {
            float valueAt = this.linkedVariables.getValueAt(i);
            if (valueAt < 0.0f) {
                SolverVariable variable = this.linkedVariables.getVariable(i);
                // avoid is indexed by variable id and may be null.
                if ((avoid == null || !avoid[variable.id]) && variable != exclude) {
                    SolverVariableType solverVariableType = variable.type;
                    if ((solverVariableType == SolverVariableType.SLACK || solverVariableType == SolverVariableType.ERROR) && valueAt < minValue) {
                        candidate = variable;
                        minValue = valueAt;
                    }
                }
            }
        }
        return candidate;
    }

    /**
     * Re-solves the row for newVariable: the old defined variable returns to the terms with -1 and
     * its definitionId is cleared, then newVariable's coefficient c is removed and the constant
     * and all terms are divided by -c. With c = 2 the divisor is -2, so a constant of 4 becomes
     * -2; a divisor of exactly 1 skips the division.
     */
    public final void pivot(SolverVariable newVariable) {
        SolverVariable previous = this.variable;
        if (previous != null) {
            this.linkedVariables.put(previous, -1.0f);
            this.variable.definitionId = -1;
            this.variable = null;
        }
        float divisor = this.linkedVariables.remove(newVariable, true) * (-1.0f);
        this.variable = newVariable;
        if (divisor == 1.0f) {
            return;
        }
        this.constant /= divisor;
        this.linkedVariables.divide(divisor);
    }

    public final void removeVariable(LinearSystem linearSystem, SolverVariable solverVariable, boolean unlink) {
        // Only restricted variables are folded in: coefficient times the variable's value moves
        // into the constant, e.g. 2 × 3 adds 6, and the term is dropped; null or unrestricted
        // variables leave the row untouched.
        if (solverVariable != null && solverVariable.restricted) {
            float variableValue = this.linkedVariables.getVariableValue(solverVariable);
            this.constant += solverVariable.value * variableValue;
            this.linkedVariables.remove(solverVariable, unlink);
            if (unlink) {
                solverVariable.removeFromRow(this);
            }
            if (this.linkedVariables.getSize() == 0) {
                this.simple = true;
                linearSystem.hasChanged = true;
            }
        }
    }

    /**
     * Substitutes arrayRow into this row: terms via ArrayLinkedVariables.updateFromRow, and the
     * constant gains the returned factor times arrayRow's constant, e.g. factor 2, constant 5
     * there and 1 here give 11; the simple flag is raised only for a row that defines a variable
     * and has no terms left.
     */
    public void updateFromRow(LinearSystem linearSystem, ArrayRow arrayRow, boolean unlink) {
        float factor = this.linkedVariables.updateFromRow(arrayRow, unlink);
        this.constant = (arrayRow.constant * factor) + this.constant;
        if (unlink) {
            arrayRow.variable.removeFromRow(this);
        }
        if (this.variable != null && this.linkedVariables.getSize() == 0) {
            this.simple = true;
            linearSystem.hasChanged = true;
        }
    }

    /**
     * Prints the defined variable (or 0), then the constant if nonzero, then each nonzero term
     * with its sign as a separator and its coefficient as an absolute value, a coefficient of
     * exactly 1 printing only the name; with nothing on the right side 0.0 is appended.
     */
    @Override
    public String toString() {
        String name = this.variable == null ? "0" : "" + this.variable;
        String result = BioServiceBinder.concat(name, " = ");
        float f = this.constant;
        boolean hasTerms = false;
        if (f != 0.0f) {
            result = BioServiceBinder.builderOf(result).append(this.constant).toString();
            hasTerms = true;
        }
        int size = this.linkedVariables.getSize();
        for (int i = 0; i < size; i++) {
            SolverVariable variable = this.linkedVariables.getVariable(i);
            if (variable != null) {
                float valueAt = this.linkedVariables.getValueAt(i);
                if (valueAt != 0.0f) {
                    String variableName = variable.toString();
                    if (!hasTerms) {
                        if (valueAt < 0.0f) {
                            result = BioServiceBinder.concat(result, "- ");
                            valueAt *= -1.0f;
                        }
                    } else if (valueAt > 0.0f) {
                        result = BioServiceBinder.concat(result, " + ");
                    } else {
                        result = BioServiceBinder.concat(result, " - ");
                        valueAt *= -1.0f;
                    }
                    if (valueAt == 1.0f) {
                        result = BioServiceBinder.concat(result, variableName);
                    } else {
                        result = result + valueAt + " " + variableName;
                    }
                    hasTerms = true;
                }
            }
        }
        return !hasTerms ? BioServiceBinder.concat(result, "0.0") : result;
    }
}
