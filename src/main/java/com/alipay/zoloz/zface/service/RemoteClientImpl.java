package com.alipay.zoloz.zface.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.zoloz.toyger.blob.model.BlobElem;
import com.alipay.zoloz.toyger.upload.UploadContent;
import com.zallalio.net.ApiClient;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts uploads to PATH on the app's server, with ApiClient's client and base address (which the
 * setting "zallalio.server" redirects). The body is JSON {bisToken, type, key, iv, content}: content is the upload
 * as JSON, sealed with a fresh AES-GCM key, and key is that AES key sealed with the server's RSA
 * public key (Base64 X.509). The server took it when it answers 200 with code 0.
 */
public class RemoteClientImpl implements RemoteClient {
    static final String PATH = "/api/v2/kyc/face/upload";

    private final BioServiceManager serviceManager;

    public RemoteClientImpl(BioServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public boolean uploadFrame(UploadContent content, String bistoken, String publicKey) {
        return upload("frame", content, bistoken, publicKey);
    }

    @Override
    public boolean uploadFinalFrame(UploadContent content, String bistoken, String publicKey) {
        return upload("final", content, bistoken, publicKey);
    }

    @Override
    public boolean uploadVerifyFrame(UploadContent content, String bistoken, String publicKey) {
        return upload("verify", content, bistoken, publicKey);
    }

    private boolean upload(String type, UploadContent content, String bistoken, String publicKey) {
        try {
            JSONObject plain = new JSONObject();
            JSONArray blobs = new JSONArray();
            for (BlobElem elem : content.blobElems) {
                JSONObject blob = new JSONObject();
                blob.put("type", elem.type);
                blob.put("subType", elem.subType);
                blob.put("content", elem.content == null ? null : Base64.getEncoder().encodeToString(elem.content));
                blobs.add(blob);
            }
            plain.put("blobElems", blobs);
            plain.put("extParams", content.extParams);
            plain.put("packageName", serviceManager.getBioApplicationContext().getPackageName());

            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            SecretKey aesKey = generator.generateKey();
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(128, iv));
            byte[] sealed = aes.doFinal(plain.toJSONString().getBytes(StandardCharsets.UTF_8));
            PublicKey rsaKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, rsaKey);

            JSONObject body = new JSONObject();
            body.put("bisToken", bistoken);
            body.put("type", type);
            body.put("key", Base64.getEncoder().encodeToString(rsa.doFinal(aesKey.getEncoded())));
            body.put("iv", Base64.getEncoder().encodeToString(iv));
            body.put("content", Base64.getEncoder().encodeToString(sealed));

            Request request = new Request.Builder().url(ApiClient.BASE_URL + PATH)
                    .post(RequestBody.create(body.toJSONString(), ApiClient.jsonMediaType)).build();
            int status;
            String answer;
            try (Response response = ApiClient.getInstance().httpClient.newCall(request).execute()) {
                status = response.code();
                answer = response.body().string();
            }
            boolean taken = status == 200 && answer.startsWith("{") && JSONObject.parseObject(answer).getIntValue("code") == 0;
            if (!taken) {
                BioLog.e("RemoteClient", "upload " + type + " refused: " + status + " " + answer);
            }
            return taken;
        } catch (Exception e) {
            BioLog.e(e);
            return false;
        }
    }
}
