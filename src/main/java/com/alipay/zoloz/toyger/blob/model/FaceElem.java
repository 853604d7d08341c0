package com.alipay.zoloz.toyger.blob.model;

/**
 * A face-check element (image or video of the face check).
 */
public class FaceElem extends BlobElem {
}
