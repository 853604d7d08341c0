/*
 * Declares encrypt and decrypt operations keyed by algorithmVersion and salt, with extra bizData,
 * in raw byte, Base64 byte and Base64 string forms. TrustedTerminalManager calls initialize with
 * the application context before it returns an instance; finitialize also returns an int status.
 */
package com.alipay.blueshield;

import android.content.Context;

/**
 * Static (salted) key encrypt and decrypt module as TrustedTerminalManager hands it out.
 */
public interface IStaticCryptoModule {
    int initialize(Context appContext);

    int finitialize();

    byte[] encrypt(int algorithmVersion, String salt, byte[] content, String bizData);

    byte[] decrypt(int algorithmVersion, String salt, byte[] content, String bizData);

    byte[] encryptBase64(int algorithmVersion, String salt, byte[] content, String bizData);

    byte[] decryptBase64(int algorithmVersion, String salt, byte[] content, String bizData);

    String encryptStringBase64(int algorithmVersion, String salt, String content, String bizData);

    String decryptStringBase64(int algorithmVersion, String salt, String content, String bizData);
}
