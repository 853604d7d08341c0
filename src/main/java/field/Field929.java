/*
 * Does arithmetic modulo 929 using exp and log tables built once in the constructor; add works
 * directly, while multiply and inverse go through the tables.
 */
package field;

import polynomial.FieldPolynomial;

/** Arithmetic modulo 929 with 3 as generator. */
public final class Field929 {
    public static final Field929 instance = new Field929();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final FieldPolynomial one;
    public final FieldPolynomial zero;

    public Field929() {
        int value = 1;
        int i = 0;
        // Index 928 is also filled, so expTable[928] is 1 and inverse(1) can read index 928 - 0.
        while (i < 929) {
            this.expTable[i] = value;
            value = (value * 3) % 929;
            i++;
        }
        i = 0;
        while (i < 928) {
            this.logTable[this.expTable[i]] = i;
            i++;
        }
        this.zero = new FieldPolynomial(this, new int[]{0});
        this.one = new FieldPolynomial(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return this.expTable[928 - this.logTable[a]];
    }

    public final int multiply(int a, int b) {
        // Adds the logs modulo 928: multiply(3, 9) sums logs 1 and 2 and returns expTable[3] = 27.
        return (a == 0 || b == 0) ? 0 : this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }
}
