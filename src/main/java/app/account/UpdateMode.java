/*
 * Three update modes, each tied to an integer code from 0 to 2.
 */
package app.account;

public enum UpdateMode {
    NORMAL(0),
    SUGGEST(1),
    FORCE(2);

    private final int code;

    UpdateMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
