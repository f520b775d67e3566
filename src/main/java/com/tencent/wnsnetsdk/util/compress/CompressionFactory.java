/*
 * Maps a compression method to one of four compressor instances, which the static initializer
 * creates once and every caller shares. Any unmatched method falls back to the NoneCompressor
 * instance, and a null method throws NullPointerException from the switch.
 */
package com.tencent.wnsnetsdk.util.compress;

import wns.sdk.internal.util.compress.Compressor;
import wns.sdk.internal.util.compress.GzipCompressor;
import wns.sdk.internal.util.compress.NoneCompressor;
import wns.sdk.internal.util.compress.SnappyCompressor;
import wns.sdk.internal.util.compress.ZipCompressor;

public class CompressionFactory {

    public static ZipCompressor zipCompressor;
    public static SnappyCompressor snappyCompressor;
    public static NoneCompressor noneCompressor;
    public static GzipCompressor gzipCompressor;

    static {
        zipCompressor = new ZipCompressor();
        snappyCompressor = new SnappyCompressor();
        noneCompressor = new NoneCompressor();
        gzipCompressor = new GzipCompressor();
    }

    /**
     * Returns the same instance on every call for a given method.
     */
    public static Compressor getCompressor(METHOD method) {
        switch (method) {
            case SNAPPY:
                return snappyCompressor;

            case ZIP:
                return zipCompressor;

            case GZIP:
                return gzipCompressor;

            case NONE:
                return noneCompressor;

            default:
                return noneCompressor;
        }
    }

    public enum METHOD {
        NONE,
        ZIP,
        SNAPPY,
        GZIP
    }
}
