/*
 * Wraps one CaptchaConfig, starting from a default instance so getColl returns non-null unless
 * setColl stores null.
 */
package captcha;

import java.io.Serializable;

public final class CaptchaModule implements Serializable {
    private CaptchaConfig coll = new CaptchaConfig();

    public CaptchaConfig getColl() {
        return coll;
    }

    public void setColl(CaptchaConfig coll) {
        this.coll = coll;
    }
}
