package drabelio.ap.com.toolkit;

/**
 * The toolkit's texts by name (the toolkit's own resources are not in this build).
 */
public final class R2 {
    public static final class string {
        public static String system_error_title() {
            return "System error";
        }

        public static String system_error_msg() {
            return "Something went wrong. Please try again later.";
        }

        public static String system_error_got_it() {
            return "Got it";
        }
    }
}
