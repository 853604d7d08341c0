/*
 * Implements INotProguard. The constructor only fetches the BioUploadService from the given
 * manager without keeping it, and uploadPaperInfo has an empty body.
 */
package com.drabelio.android.phone.zbehavior.upload;

import com.alipay.biometrics.common.proguard.INotProguard;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.BioUploadService;

import paper.PaperInfo;

/**
 * 注意: 防止PB实例对象，在混淆过程中被混淆。
 */
public class UploadChannelByPB implements INotProguard {

    public UploadChannelByPB(BioServiceManager mBioServiceManager) {
        mBioServiceManager.getBioService(BioUploadService.class);
    }

    public void uploadPaperInfo(PaperInfo paperInfo, String type, String side) {
        // no-op
    }
}
