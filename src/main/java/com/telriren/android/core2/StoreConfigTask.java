package com.telriren.android.core2;

class StoreConfigTask implements Runnable {
    final SecurityAgent outerHolder;
    final byte[] data;

    public StoreConfigTask(SecurityAgent holder, byte[] bArr) {
        this.outerHolder = holder;
        this.data = bArr;
    }

    @Override
    public void run() {
        if (this.data != null) {
            try {
                SecurityAgent.storeConfig(outerHolder, this.data);
            } catch (Exception e) {
                outerHolder.statusCode = decodeString("", 95);
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] hexChars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int k = i * 2;
                bytes[i] = (byte) ("".indexOf(hexChars[k]) << 4 | "".indexOf(hexChars[k + 1]));
            }
            byte tmpKey = (byte) (key ^ 9);
            bytes[0] = (byte) (bytes[0] ^ 0x3b);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ tmpKey);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
