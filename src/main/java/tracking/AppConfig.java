package tracking;

import com.journeyapps.barcodescanner.BehaviorLogConfig;

/**
 * The behaviour-log configuration shared by the log writer and the log upload: ids of the user,
 * product and device, the upload address and the version source. Null until it is set.
 */
public abstract class AppConfig {
    public static BehaviorLogConfig appInfo;
}
