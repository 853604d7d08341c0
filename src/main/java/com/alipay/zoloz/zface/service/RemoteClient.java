package com.alipay.zoloz.zface.service;

import com.alipay.zoloz.toyger.upload.UploadContent;

/**
 * Sends face-check uploads for a bistoken, sealed with the server's public key; true when the
 * server took them.
 */
public interface RemoteClient {
    boolean uploadFrame(UploadContent content, String bistoken, String publicKey);

    boolean uploadFinalFrame(UploadContent content, String bistoken, String publicKey);

    boolean uploadVerifyFrame(UploadContent content, String bistoken, String publicKey);
}
