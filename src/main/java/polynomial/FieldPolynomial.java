package polynomial;

import field.Field929;

/**
 * Stands in for zxing's pdf417 ModulusPoly (package-private in the library): a polynomial over
 * Field929, coefficients from the highest degree down, with leading zeros dropped.
 */
public final class FieldPolynomial {
    public final Field929 field;
    public final int[] coefficients;

    public FieldPolynomial(Field929 field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }
}
