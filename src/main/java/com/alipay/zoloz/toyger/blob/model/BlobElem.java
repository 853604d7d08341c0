package com.alipay.zoloz.toyger.blob.model;

/**
 * One uploaded element: its type ("face"...), sub type ("screen", "fullVideo", a frame type) and
 * bytes.
 */
public class BlobElem {
    public String type;
    public String subType;
    public byte[] content;
}
