/*
 * Sends face frames to a remote backend through a RemoteClientImpl built from the service manager.
 * The constructor picks the public key for the configured environment and keeps the app
 * description, whose bistoken goes with every upload together with that key. The three upload
 * methods pass content to the matching client calls, and only the verify upload also skips null
 * content.
 */
package com.alipay.zoloz.zface.service;

import android.content.Context;

import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.zoloz.toyger.face.ToygerFaceService;
import com.alipay.zoloz.toyger.upload.UploadContent;
import com.alipay.zoloz.zface.beans.FaceRemoteConfig;

public class RemoteFaceService {
    private BioAppDescription appDescription;
    private Context context;
    ToygerFaceService faceService;
    private String publicKey;
    private RemoteClient remoteClient;

    public void uploadFrame(UploadContent uploadContent) {
        if (this.remoteClient != null) {
            this.remoteClient.uploadFrame(uploadContent, this.appDescription.getBistoken(), this.publicKey);
        }
    }

    /**
     * An env of 0 selects public_key_prod and any other value selects public_key_test. State or
     * argument exceptions are logged, and an empty string is returned instead of failing.
     */
    public static String loadPublicKey(Context context, BioAppDescription bioAppDescription, int i) {
        try {
            return i == 0 ? (String) bioAppDescription.getExtProperty().get("public_key_prod") : (String) bioAppDescription.getExtProperty().get("public_key_test");
        } catch (IllegalStateException e) {
            BioLog.e(e.toString());
            return "";
        } catch (IllegalArgumentException e2) {
            BioLog.e(e2.toString());
            return "";
        }
    }

    public void releaseService() {
        // Only the face service reference is dropped; the remote client stays set, so uploads keep
        // working after this call.
        this.faceService = null;
    }

    public RemoteFaceService(BioServiceManager bioServiceManager, ToygerFaceService toygerFaceService, FaceRemoteConfig faceRemoteConfig, BioAppDescription bioAppDescription) {
        this.context = bioServiceManager.getBioApplicationContext();
        this.faceService = toygerFaceService;
        this.appDescription = bioAppDescription;
        // The key is fixed at construction, so a later change to the config's env has no effect on
        // uploads.
        this.publicKey = loadPublicKey(this.context, this.appDescription, faceRemoteConfig.getEnv());
        this.remoteClient = new RemoteClientImpl(bioServiceManager);
    }

    public void uploadFinalFrame(UploadContent uploadContent) {
        if (this.remoteClient != null) {
            this.remoteClient.uploadFinalFrame(uploadContent, this.appDescription.getBistoken(), this.publicKey);
        }
    }

    public void uploadVerifyFrame(UploadContent uploadContent) {
        if (this.remoteClient == null || uploadContent == null) {
            return;
        }
        this.remoteClient.uploadVerifyFrame(uploadContent, this.appDescription.getBistoken(), this.publicKey);
    }
}
