package com.alipay.mobile.security.bio.service;

/**
 * Upload service of the framework, looked up by upload channels. Uploads go to the server given
 * by the setting "zallalio.server" (see com.alipay.zoloz.zface.service.RemoteClientImpl).
 */
public interface BioUploadService {
}
