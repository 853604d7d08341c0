/*
 * Accepts a TLS hostname only if the name ends with one of two decoded suffixes, the session's
 * peer host also ends with one of two decoded suffixes, and the platform's default verifier
 * accepts it too.
 */
package com.telriren.android.common;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SuffixHostnameVerifier implements HostnameVerifier {

    public SuffixHostnameVerifier() {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Rejects null or empty names up front, so endsWith never runs on null.
        if (TextUtils.isEmpty(hostname)) {
            return false;
        }

        // The hostname and peer checks use different first constants but share the second.
        if (!hostname.endsWith(decode("", 102)) && !hostname.endsWith(decode("", 85))) {
            return false;
        }
        String peer = session.getPeerHost();
        if (peer == null || !(peer.endsWith(decode("", 61)) ||
                peer.endsWith(decode("", 85)))) {
            return false;
        }
        // Because the default verifier is still consulted, the suffix checks can only narrow what
        // is accepted, never widen it.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    // Decodes a hex-encoded, XOR-chained string
    private static String decode(String paramString, int paramInt)
    {
        try
        {
            int b = paramString.length() / 2;
            char[] arrayOfChar = paramString.toCharArray();
            byte[] arrayOfByte = new byte[b];
            for (int j = 0; j < b; j++)
            {
                int k = j * 2;
                int n = ((byte)"".indexOf(arrayOfChar[k]) << '\004');
                n |= (byte)"".indexOf(arrayOfChar[(k + 1)]);
                arrayOfByte[j] = ((byte)n);
            }
            // Uses the same hex-and-chained-XOR scheme as the other helpers, with its own
            // constants; any failure prints the exception and returns the empty fallback.
            int m = (byte)(paramInt ^ 0x1f);
            byte b1 = (byte)(arrayOfByte[0] ^ 0x12);
            arrayOfByte[0] = b1;
            for (int i = 1; i < b; i++)
            {
                b1 = (byte)(b1 ^ arrayOfByte[i] ^ m);
                arrayOfByte[i] = b1;
            }
            return new String(arrayOfByte, "");
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return "";
    }
}
