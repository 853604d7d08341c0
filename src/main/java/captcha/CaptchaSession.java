/*
 * Describes a captcha session as a serializable bean: environment, input mode, input type and a
 * list of CaptchaModule entries.
 */
package captcha;

import java.io.Serializable;
import java.util.ArrayList;

public final class CaptchaSession implements Serializable {
    /**
     * inputMode starts as INPUT_MODE_SCREEN (0); inputType has no default and stays null until
     * setInputType, with the enroll and verify constants as its named values.
     */
    public static final int INPUT_MODE_CAPTCHA = 1;
    public static final int INPUT_MODE_SCREEN = 0;
    public static final String INPUT_TYPE_ENROLL = "enroll";
    public static final String INPUT_TYPE_VERIFY = "verify";
    private int env = 1;
    private int inputMode = 0;
    private String inputType;
    private ArrayList<CaptchaModule> modules = new ArrayList<>();

    public int getEnv() {
        return this.env;
    }

    public int getInputMode() {
        return this.inputMode;
    }

    public String getInputType() {
        return this.inputType;
    }

    /**
     * Returns the stored list itself, so adding to it changes this session, and setModules
     * likewise keeps the caller's list.
     */
    public ArrayList<CaptchaModule> getModules() {
        return this.modules;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setModules(ArrayList<CaptchaModule> modules) {
        this.modules = modules;
    }
}
