package com.alipay.mobile.security.bio.service;

/**
 * The server's answer to an upload, handed on with a result code.
 */
public class BioUploadResult {
    public int validationRetCode;
    public String subCode;
    public String subMsg;
}
