package tracking;

import com.journeyapps.barcodescanner.o_2;

/**
 * The behaviour-log configuration shared by the log writer and the log upload: ids of the user,
 * product and device, the upload address and the version source. Null until it is set.
 */
public abstract class AppConfig {
    public static o_2 appInfo;
}
