package com.alipay.zoloz.toyger.upload;

import com.alipay.zoloz.toyger.blob.model.BlobElem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What one upload carries: the collected elements and the session's parameters and events.
 */
public class UploadContent {
    public final List<BlobElem> blobElems = new ArrayList<>();
    public final HashMap<String, String> extParams = new HashMap<>();
}
