/*
 * Checks four security modules, each fetched from TrustedTerminalManager by its interface class
 * and used only through that interface. Signatures must bind to both salt and content. Encryption
 * must round-trip and refuse another salt. OTP codes must change only from one time step to the
 * next. The store module must open a record that the crypto module sealed with the same salt.
 */
package com.alipay.blueshield;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** The security modules through TrustedTerminalManager, over the EdgeNativeBridge stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityModulesTest {
    /**
     * One manager, built from the Robolectric application, serves every test of the instance.
     */
    private final TrustedTerminalManager manager = TrustedTerminalManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void signaturesVerifyOnlyForTheirSaltAndContent() {
        ISafeSignatureModule module = manager.getModule(ISafeSignatureModule.class);
        byte[] content = "amount=10".getBytes(StandardCharsets.UTF_8);
        byte[] sign = module.sign(1, "salt-a", content);
        assertTrue(module.verify(1, "salt-a", content, sign));
        // Changing only the salt, or only one digit of the amount, must each make the same
        // signature fail to verify.
        assertFalse(module.verify(1, "salt-b", content, sign));
        assertFalse(module.verify(1, "salt-a", "amount=11".getBytes(StandardCharsets.UTF_8), sign));
        // the Base64 form verifies too
        assertTrue(module.verify(1, "salt-a", content, module.signString(1, "salt-a", "amount=10").getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void decryptReversesEncrypt() {
        IStaticCryptoModule module = manager.getModule(IStaticCryptoModule.class);
        byte[] plain = "secret".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = module.encrypt(1, "salt", plain, null);
        // ISO-8859-1 maps each byte to one char, so this only shows that the sealed bytes are not
        // the plain text itself.
        assertNotEquals("secret", new String(sealed, StandardCharsets.ISO_8859_1));
        assertArrayEquals(plain, module.decrypt(1, "salt", sealed, null));
        String text = module.encryptStringBase64(1, "salt", "hello", null);
        assertEquals("hello", module.decryptStringBase64(1, "salt", text, null));
        // another salt cannot open it
        assertEquals(null, module.decrypt(1, "other", sealed, null));
    }

    @Test
    public void otpFollowsTheTimeStep() {
        ISafeOtpModule module = manager.getModule(ISafeOtpModule.class);
        // RFC 6238 (SHA-1) at T = 59 s, 30 s steps, 8 digits
        assertEquals("94287082", module.getOtpCommon(1, null, "12345678901234567890", 59, 30, 8));
        // Seconds 60 and 89 both fall in step 2 (60 / 30 = 2 and 89 / 30 = 2 with floor division),
        // so their codes match. Second 90 starts step 3, so its code differs.
        assertEquals(module.getOtpCommon(1, null, "seed", 60, 30, 6), module.getOtpCommon(1, null, "seed", 89, 30, 6));
        assertNotEquals(module.getOtpCommon(1, null, "seed", 60, 30, 6), module.getOtpCommon(1, null, "seed", 90, 30, 6));
    }

    @Test
    public void storeOpensARecordSealedWithItsSalt() {
        // The record is sealed by the crypto module but opened by the store module, so both must
        // handle the salt the same way. The wrong salt yields null, not an exception.
        String record = manager.getModule(IStaticCryptoModule.class).encryptStringBase64(1, "store-salt", "custom-data", null);
        assertEquals("custom-data", manager.getModule(IStaticStoreModule.class).getCustomData("store-salt", record));
        assertEquals(null, manager.getModule(IStaticStoreModule.class).getCustomData("wrong", record));
    }
}
