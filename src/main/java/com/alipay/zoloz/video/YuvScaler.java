/*
 * Resizes a semi-planar YUV 4:2:0 frame (a full Y plane followed by one interleaved chroma plane)
 * by nearest-neighbour sampling, returning the input array itself when the sizes already match.
 */
package com.alipay.zoloz.video;

public class YuvScaler {
    public static byte[] scaleYuv(byte[] src, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        if (srcWidth != dstWidth || srcHeight != dstHeight) {
            // The output holds a full luma plane plus half as many chroma bytes: 640x480 gives
            // 307200 + 153600 = 460800.
            int dstSize = dstWidth * dstHeight * 3 / 2;
            byte[] dst = new byte[dstSize];
            // Halving 1280 to 640 gives 2.0, so destination column 3 samples source column 6.
            float scaleX = srcWidth * 1.0f / dstWidth;
            float scaleY = srcHeight * 1.0f / dstHeight;
            int lumaIndex = 0;
            // Nearest-neighbour sampling of the Y plane
            for (int y = 0; y < dstHeight; y++) {
                for (int x = 0; x < dstWidth; x++) {
                    dst[lumaIndex] = src[((int) (y * scaleY)) * srcWidth + ((int) (x * scaleX))];
                    lumaIndex++;
                }
            }
            // Interleaved chroma plane, copied two bytes at a time
            int chromaOffset = 0;
            for (int y = 0; y < dstHeight / 2; y++) {
                for (int x = 0; x < dstWidth; x += 2) {
                    int dstIndex = lumaIndex + chromaOffset;
                    // This break leaves only the inner loop.
                    if (dstIndex >= dstSize) {
                        break;
                    }
                    // The source chroma starts after srcWidth*srcHeight luma bytes; clearing bit 0
                    // keeps each pair aligned, so a sampled column of 7 becomes 6.
                    int srcIndex = ((int) (y * scaleY)) * srcWidth + srcWidth * srcHeight + (((int) (x * scaleX)) & ~1);
                    dst[dstIndex] = src[srcIndex];
                    dstIndex++;
                    dst[dstIndex] = src[srcIndex + 1];
                    chromaOffset += 2;
                }
            }
            return dst;
        }
        // No copy is made when sizes match, so the caller gets the very same array.
        return src;
    }
}
