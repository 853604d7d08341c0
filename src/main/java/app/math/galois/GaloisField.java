/*
 * Builds antilog and log tables for a binary finite field and uses them to multiply and invert its
 * elements with two lookups each. The constructor fills expTable by repeated doubling with
 * reduction and then derives logTable from it. The shared field instances are created once, when
 * the class loads. The monomial method returns the shared zero polynomial whenever its coefficient
 * is 0.
 */
package app.math.galois;

public final class GaloisField {
  public static final GaloisField GF_4201 = new GaloisField(0x1069, 4096, 1);
  public static final GaloisField GF_1033 = new GaloisField(0x409, 1024, 1);
  public static final GaloisField GF_67 = new GaloisField(0x43, 64, 1);
  public static final GaloisField GF_19 = new GaloisField(0x13, 16, 1);
  public static final GaloisField GF_285 = new GaloisField(0x011D, 256, 0);
  public static final GaloisField GF_301 = new GaloisField(0x012D, 256, 1);

  public static final GaloisField DEFAULT_FIELD = GaloisField.GF_301;
  public static final GaloisField ALT_FIELD = GaloisField.GF_67;

  public final int[] logTable;
  public final int[] expTable;
  public final int generatorBase;
  public final GaloisPoly zeroPoly, onePoly;
  public final int size;
  public final int primitive;

  public GaloisField(int prim, int size, int b) {
    this.primitive = prim;
    this.size = size;
    this.generatorBase = b;

    this.expTable = new int[size];
    this.logTable = new int[size];
    int x = 1;
    // This is doubling with reduction. For GF_19 (size 16, primitive 0x13) the table runs
    // 1,2,4,8,3,6,12,11,5,10,7,14,15,13,9, because 16 reduces to (16^19)&15 = 3.
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1;
      if (x >= size) {
        // reduce by the primitive polynomial
        int y = prim;
        int mask = (size - 1);
        // Each shown primitive has the size bit set, so the XOR clears the overflow bit and folds
        // in the lower terms. The mask keeps x below size.
        x = (x ^ y) & mask;
      }
    }
    // The loop stops at size-1 because expTable[size-1] wraps back to 1 and would overwrite
    // logTable[1] = 0. logTable[0] is never a real log, so zero must be handled separately.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }

    zeroPoly = new GaloisPoly(this, new int[]{0});

    onePoly = new GaloisPoly(this, new int[]{1});
  }

  public GaloisPoly monomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return zeroPoly;
    }
    int[] coeffs = new int[degree + 1];
    coeffs[0] = coefficient;
    return new GaloisPoly(this, coeffs);
  }

  public int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    int i1 = logTable[a];
    // Computes a^-1 = exp[(size-1) - log a]. In GF_19, inverse(2) gives exp[14] = 9, and 2*9
    // reduces to 1.
    int i2 = size - i1 - 1;
    return expTable[i2];
  }

  public int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }

    int l1 = logTable[a];
    int l2 = logTable[b];
    // Exponents add modulo size-1. In GF_19, multiply(8,3) gives exp[(3+4)%15] = 11.
    return (expTable[(l1 + l2) % (size - 1)]);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("");
    sb.append(Integer.toHexString(primitive));
    sb.append(',');
    sb.append(size);
    sb.append(')');
    return sb.toString();
  }
}
