package app.runtime;

import java.io.File;

/**
 * Device checks made before an action that moves money.
 */
public final class RuntimeChecks {

    private RuntimeChecks() {
    }

    /**
     * Refuses a rooted device, found the way the splash screen finds it (/system/bin/su exists),
     * with a SecurityException, so the calling action does not run.
     */
    public static void check() {
        if (new File("/system/bin/su").exists()) {
            throw new SecurityException("rooted device");
        }
    }
}
