/*
 * Produces lowercase, 32-character hex MD5 digests of a string's UTF-8 bytes or of a file's
 * contents. Both methods print the digest through BigInteger and left-pad it, and both return null
 * rather than throw when something fails.
 */
package com.tencent.cosupload.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * MD5生成工具
 *
 */

public class Md5Utils {
    // buffer大小1KB
    public static final int SIZE = 1024;
    // md5长度
    public static final int MD5_LEN = 32;

    /**
     * 获取字符串(UTF-8)的MD5编码, 失败时返回null
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Signum 1 keeps the value non-negative even when the first digest byte has its top
            // bit set. toString(16) drops leading zeros, so a digest whose first byte is 0x0a
            // prints 31 characters, and the loop below adds one '0'.
            StringBuilder md5 = new StringBuilder(new BigInteger(1, digest.digest(text.getBytes("UTF-8"))).toString(16));
            while (md5.length() < MD5_LEN) {
                md5.insert(0, "0");
            }
            return md5.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取文件的MD5编码
     */
    public static String getFileMd5(File file) {
        // Directories and missing paths yield null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in = null;
        byte buffer[] = new byte[SIZE];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, SIZE)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        StringBuilder md5 = new StringBuilder(bigInt.toString(16));
        while (md5.length() < MD5_LEN) {
            md5.insert(0, "0");
        }
        return md5.toString();
    }


}
