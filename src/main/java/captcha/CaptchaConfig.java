/*
 * Holds one captcha configuration as a serializable bean with a default for every field, so a
 * freshly built instance can be read before any setter runs. Fields are reached only through plain
 * getters and setters, which store values exactly as given.
 */
package captcha;

import java.io.Serializable;

public final class CaptchaConfig implements Serializable {
    /**
     * The two constants provided for contentType, which starts as CONTENT_TYPE_TEXT.
     */
    public static final String CONTENT_TYPE_TEXT = "text";
    public static final String CONTENT_TYPE_VOICE = "voice";
    private int pageNo = 1;
    /**
     * The String fields other than contentType start empty rather than null, so their getters
     * return "" until a setter runs; the setters also accept null.
     */
    private String captchaContent = "";
    private String contentType = CONTENT_TYPE_TEXT;
    private String captchaType = "";
    private String captchaImage = "";
    /**
     * The numeric defaults hold until overwritten, and no setter checks ranges or signs.
     */
    private int stopTime = 1000;
    private float shakeThreshold = 0.08f;
    private int noiseData = 10;
    /**
     * tooShort and tooLong default to 40 and 500, and nothing in this class keeps tooShort below
     * tooLong.
     */
    private int tooShort = 40;
    private float patternScore = 0.3f;
    private int tooLong = 500;
    private int displayNum = 500;
    private int arrowStackTime = 0;
    /**
     * Each Low/High pair defaults to 0 and 180; setting one end never adjusts the other, so low
     * can end up above high.
     */
    private int yawLow = 0;
    private int yawHigh = 180;
    private int pitchLow = 0;
    private int pitchHigh = 180;
    private int rollLow = 0;
    private int rollHigh = 180;
    /**
     * stackTimes starts at 2 and arrowStackTime at 0, and only their setters change them.
     */
    private int stackTimes = 2;

    public int getArrowStackTime() {
        return this.arrowStackTime;
    }

    public String getCaptchaContent() {
        return this.captchaContent;
    }

    public String getCaptchaImage() {
        return this.captchaImage;
    }

    public String getCaptchaType() {
        return this.captchaType;
    }

    public String getContentType() {
        return this.contentType;
    }

    public int getDisplayNum() {
        return this.displayNum;
    }

    public int getNoiseData() {
        return this.noiseData;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public float getPatternScore() {
        return this.patternScore;
    }

    public int getPitchHigh() {
        return this.pitchHigh;
    }

    public int getPitchLow() {
        return this.pitchLow;
    }

    public int getRollHigh() {
        return this.rollHigh;
    }

    public int getRollLow() {
        return this.rollLow;
    }

    public float getShakeThreshold() {
        return this.shakeThreshold;
    }

    public int getStackTimes() {
        return this.stackTimes;
    }

    public int getStopTime() {
        return this.stopTime;
    }

    public int getTooLong() {
        return this.tooLong;
    }

    public int getTooShort() {
        return this.tooShort;
    }

    public int getYawHigh() {
        return this.yawHigh;
    }

    public int getYawLow() {
        return this.yawLow;
    }

    /**
     * Each setter replaces the stored value without any check.
     */
    public void setArrowStackTime(int arrowStackTime) {
        this.arrowStackTime = arrowStackTime;
    }

    public void setCaptchaContent(String captchaContent) {
        this.captchaContent = captchaContent;
    }

    public void setCaptchaImage(String captchaImage) {
        this.captchaImage = captchaImage;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDisplayNum(int displayNum) {
        this.displayNum = displayNum;
    }

    public void setNoiseData(int noiseData) {
        this.noiseData = noiseData;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPatternScore(float patternScore) {
        this.patternScore = patternScore;
    }

    public void setPitchHigh(int pitchHigh) {
        this.pitchHigh = pitchHigh;
    }

    public void setPitchLow(int pitchLow) {
        this.pitchLow = pitchLow;
    }

    public void setRollHigh(int rollHigh) {
        this.rollHigh = rollHigh;
    }

    public void setRollLow(int rollLow) {
        this.rollLow = rollLow;
    }

    public void setShakeThreshold(float shakeThreshold) {
        this.shakeThreshold = shakeThreshold;
    }

    public void setStackTimes(int stackTimes) {
        this.stackTimes = stackTimes;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public void setTooLong(int tooLong) {
        this.tooLong = tooLong;
    }

    public void setTooShort(int tooShort) {
        this.tooShort = tooShort;
    }

    public void setYawHigh(int yawHigh) {
        this.yawHigh = yawHigh;
    }

    public void setYawLow(int yawLow) {
        this.yawLow = yawLow;
    }
}
