/*
 * Declares sign and verify operations. Each picks its algorithm by signAlgorithmVersion and is
 * keyed either by a salt string or, in the deprecated overloads, by public key bytes.
 * TrustedTerminalManager calls initialize with the application context before it hands an instance
 * out.
 */
package com.alipay.blueshield;

import android.content.Context;

/**
 * Salted (or public-key) sign and verify module as TrustedTerminalManager hands it out.
 */
public interface ISafeSignatureModule {
    int initialize(Context context);

    int finitialize();

    byte[] sign(int signAlgorithmVersion, String salt, byte[] content);

    String signString(int signAlgorithmVersion, String salt, String content);

    boolean verify(int signAlgorithmVersion, String salt, byte[] content, byte[] sign);

    @Deprecated
    byte[] sign(int signAlgorithmVersion, byte[] pubKey, byte[] content);

    @Deprecated
    String signString(int signAlgorithmVersion, byte[] pubKey, String content);

    @Deprecated
    boolean verify(int signAlgorithmVersion, byte[] pubKey, byte[] content, byte[] sign);
}
