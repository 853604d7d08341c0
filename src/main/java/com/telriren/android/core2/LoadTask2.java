package com.telriren.android.core2;

import com.telriren.android.shell.common.ErrorReporter;

class LoadTask2 implements Runnable {
    final SdkVersionInfo loader;
    final byte[] dexBytes;

    public LoadTask2(SdkVersionInfo loader1, byte[] dexBytes1) {
        this.loader=loader1;
        this.dexBytes = dexBytes1;
    }

    private static String decode(String var, int key) {
        try {
            int length = var.length();
            int len2 = length / 2;
            char[] ca = var.toCharArray();
            byte[] bytes = new byte[len2];
            for (int i = 0; i < len2; i++) {
                int i2 = i * 2;
                int b = (("".indexOf(ca[i2]) << 4) | ("".indexOf(ca[i2 + 1])));
                bytes[i] = (byte) b;
            }
            byte initialXor = (byte) (key ^ 0x6e);
            byte xorFirst = (byte) (bytes[0] ^ 51);
            bytes[0] = xorFirst;
            for (int i = 1; i < bytes.length; i++) {
                byte temp = bytes[i];
                xorFirst = (byte) (xorFirst ^ temp ^ initialXor);
                bytes[i] = xorFirst;
            }
            return new String(bytes,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void run(){
        try {
            SdkVersionInfo.loadDex(loader,dexBytes);
        } catch (Exception e) {
            loader.statusCode=decode("",101);
            ErrorReporter.report(ErrorReporter.TAGS.DEX_LOAD,e.toString());
        }

    }

}
