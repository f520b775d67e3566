/*
 * Hashes a string with SHA-1 and renders the digest bytes as lowercase hex, two characters per
 * byte, which gives 40 characters.
 */
package com.tencent.cosupload.util;

import android.util.Log;

import java.security.MessageDigest;

public class Sha1Utils {

    public static final String TAG = "MobileBase-Sha1Utils";

    public static String encode(String str){
        // Starts as the input, so a null string, or one whose hashing throws, comes back
        // unchanged; getBytes() uses the platform default charset.
        String SHA1 = str;
        if (str != null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA1");
                digest.update(SHA1.getBytes());
                SHA1 = toHexString(digest.digest());
            } catch (Exception exception) {
                Log.e(TAG, "encode " + str + " error:" + Log.getStackTraceString(exception));
            }

        }
        return SHA1;
    }


    public static final char[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static void byte2Hex(byte b, StringBuilder sbuf) {

        // Masking before the shift stops sign extension: byte -1 gives (0xf0)>>4 = 15 and 0x0f =
        // 15, which appends "ff".
        sbuf.append(HEX[((b & 0xf0) >> 4)]);
        sbuf.append(HEX[(b & 0x0f)]);
    }
    public static String toHexString(byte[] b) {
        StringBuilder sbuf = new StringBuilder();
        for (byte aB : b) {
            byte2Hex(aB, sbuf);
        }
        return sbuf.toString();
    }
}
