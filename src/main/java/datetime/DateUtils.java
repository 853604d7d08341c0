package datetime;

import android.text.TextUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Date and time helpers. The server reads and writes times as DATE_TIME_FORMATTER text in
 * ZONE_ID (UTC); the screens show and pick them in the device's zone.
 */
public abstract class DateUtils {
    /** Server and request-header times, e.g. "2024-03-01 08:30:00". */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Picked days, e.g. "2024-03-01". */
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Shown days. The pattern opens with the four-digit year and one separator. */
    public static final DateTimeFormatter DISPLAY_FORMATTER = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /** Zone of the times the server sends and expects. */
    public static final ZoneId ZONE_ID = ZoneOffset.UTC;

    /**
     * Parses a DATE_FORMATTER day. Other text throws DateTimeParseException.
     */
    public static LocalDate parse(String date) {
        return LocalDate.parse(date, DATE_FORMATTER);
    }

    /**
     * The first day of year, e.g. 2024 gives 2024-01-01.
     */
    public static LocalDate toDate(int year) {
        return LocalDate.of(year, 1, 1);
    }

    /**
     * The start of date in the device's zone, or its last second when endOfDay is set, as server
     * text. With the device in UTC+8, 2024-03-01 gives "2024-02-29 16:00:00" and, as an end,
     * "2024-03-01 15:59:59".
     */
    public static String format(LocalDate date, boolean endOfDay) {
        LocalDateTime local = endOfDay ? date.atTime(23, 59, 59) : date.atStartOfDay();
        return local.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZONE_ID).format(DATE_TIME_FORMATTER);
    }

    /**
     * format for a DATE_FORMATTER day. Null or empty text gives "", so no bound is sent.
     */
    public static String formatTime(String date, boolean endOfDay) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return format(parse(date), endOfDay);
    }

    /**
     * A server time moved into the device's zone, in the same DATE_TIME_FORMATTER form, so it
     * still splits into day and hour at its single space. Text that does not parse, null
     * included, is returned unchanged.
     */
    public static String formatDate(String serverTime) {
        try {
            LocalDateTime time = LocalDateTime.parse(serverTime, DATE_TIME_FORMATTER);
            return time.atZone(ZONE_ID).withZoneSameInstant(ZoneId.systemDefault()).format(DATE_TIME_FORMATTER);
        } catch (Exception e) {
            return serverTime;
        }
    }
}
