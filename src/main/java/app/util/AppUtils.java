/*
 * Gathers small app-wide helpers: masking secrets and email addresses for display, clipboard
 * access, SHA-256 hex hashing, result checks, and applying the stored app language to a context or
 * an activity. Navigation goes through one shared NavOptions builder that carries the slide
 * animations. navigateDefault builds from it as it stands, while navigateWithEnterAnim adds a
 * pop-up target for a single call.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.account.ResultCode;

import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.Result;
import com.zallalio.wallet.R;

import country.Country;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public abstract class AppUtils {
    public static final NavOptions.Builder NAV_OPTIONS;
    static {
        // Pop-up target and the four animations start at -1. The animations then receive the
        // slide animations.
        NAV_OPTIONS = new NavOptions.Builder();
        NAV_OPTIONS.setPopUpTo(-1, false);
        NAV_OPTIONS.setEnterAnim(-1);
        NAV_OPTIONS.setExitAnim(-1);
        NAV_OPTIONS.setPopEnterAnim(-1);
        NAV_OPTIONS.setPopExitAnim(-1);
        NAV_OPTIONS.setEnterAnim(R.anim.common_slide_in_right);
        NAV_OPTIONS.setExitAnim(R.anim.common_slide_out_left);
        NAV_OPTIONS.setPopEnterAnim(R.anim.common_slide_in_left);
        NAV_OPTIONS.setPopExitAnim(R.anim.common_slide_out_right);
    }

    /**
     * More of the ends stays visible as the secret gets longer. Over 10 characters shows 4 at each
     * end ("abcdefghijkl" -> "abcd*****ijkl"). 6 to 10 shows the first and last two ("abcdef" ->
     * "a***ef"). 3 to 5 shows only the first ("abc" -> "a***"), and anything shorter gives just
     * "***".
     */
    public static String maskSecret(String secret) {
        if(secret.length() > 10){
            return secret.substring(0,4)+"*****"+secret.substring(secret.length() - 4);
        }else if(secret.length() > 5){
            return secret.charAt(0)+"***"+secret.substring(secret.length() - 2);
        }else if(secret.length() > 2){
            return secret.charAt(0)+"***";
        }else{
            return "***";
        }
    }

    public static String maskEmail(String email) {
        if (email == null) {
            return "";
        }
        int atIndex = email.indexOf("@");
        if (atIndex < 0) {
            atIndex = email.length();
        }

        if (atIndex < 3) {
            return email.substring(0, atIndex) + "***" + email.substring(atIndex);
        }

        String firstThreeChars = email.substring(0, 3);

        return firstThreeChars + "***" + email.substring(atIndex);
    }

    /**
     * True only if at least one upper-case and one lower-case letter appear; digits and symbols
     * are ignored, so "abc1" and an empty string give false.
     */
    public static boolean hasMixedCase(String str) {
        boolean containsUpper = false;
        boolean containsLower = false;

        for (char c : str.toCharArray()) {
            if (Character.isUpperCase(c)) {
                containsUpper = true;
            }
            if (Character.isLowerCase(c)) {
                containsLower = true;
            }
        }

        return containsUpper && containsLower;
    }

    public static void copyToClipboard(Context context, String str) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("data", str);

        clipboard.setPrimaryClip(clip);
    }

    /**
     * Longer text gets a smaller size: up to 10 characters gives 36, 11 to 15 gives 28, and more
     * gives 20.
     */
    public static int getTextSizeForLength(String str) {
        if (str.length() > 15) {
            return 20;
        } else if (str.length() > 10) {
            return 28;
        } else {
            return 36;
        }
    }

    public static String getLocalizedName(Country country) {
        if(country == null){
            return "";
        }
        // Chinese name when isZh reports Chinese, otherwise the English name.
        return Zallalio.app().isZh() ? country.nameCn : country.nameEn;
    }

    /**
     * Reads this app's own package info, which always exists, so NameNotFoundException is only
     * rethrown unchecked.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo npi = pm.getPackageInfo(context.getPackageName(), 0);

            return npi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static String sha256Hex(String input) {
        byte[] data = input.getBytes(StandardCharsets.UTF_8);
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(data, 0, data.length);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        // convert to hex string
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // Masking with 0xFF turns the signed byte into 0-255 so negatives do not print as
            // eight hex digits. Single digits get a leading 0, so each byte gives two characters,
            // e.g. 0x0A -> "0a", and the whole hash gives 64 lower-case hex characters.
            String str = Integer.toHexString(b & 0xFF);
            if (str.length() < 2) {
                sb.append(0);
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * A null list counts as empty.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isSuccess(Result result){
        return result.getCode() == ResultCode.SUCCESS.getCode();
    }

    public static void navigateDefault(NavController navigation, int resId, Bundle arg){
        navigation.navigate(resId, arg, NAV_OPTIONS.build());
    }

    public static void navigateWithEnterAnim(NavController navigation, int resId, int popUpTo, Bundle arg){
        // The shared builder is changed in place for this one call. Resetting it to -1, false
        // afterwards keeps later navigateDefault calls from popping to the same target.
        NAV_OPTIONS.setPopUpTo(popUpTo, true);
        navigation.navigate(resId, arg, NAV_OPTIONS.build());
        NAV_OPTIONS.setPopUpTo(-1, false);
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Only the first item is read; no clip, or an item with no text such as a URI, gives an
        // empty string.
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence text = item.getText();
            return text == null ? "" : text.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns a new context whose resources use the stored language with no region; any exception
     * leaves the given context unchanged.
     */
    public static Context applyAppLanguage(Context context) {
        try {
            Configuration c = context.getResources().getConfiguration();
            Locale locale = new Locale(Zallalio.app().getLanguage());
            c.setLocales(new LocaleList(locale));
            context = context.createConfigurationContext(c);
        } catch (Exception e) {

        }
        return context;
    }

    /**
     * Puts the stored language into the resources of the activity and of the application, so
     * strings loaded from either follow it at once. The language alone is used, with no region.
     */
    public static void applyLanguage(Activity activity) {
        Locale locale = new Locale(Zallalio.app().getLanguage());
        Resources[] targets = {activity.getResources(), activity.getApplicationContext().getResources()};
        for (Resources resources : targets) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocales(new LocaleList(locale));
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }


}
