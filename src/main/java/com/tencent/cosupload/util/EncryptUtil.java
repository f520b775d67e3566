/*
 * Computes HMAC-SHA256 and HMAC-SHA1 digests as lowercase hex strings and URL-encodes text. The
 * two HMAC methods return "" when anything fails.
 */
package com.tencent.cosupload.util;

import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {


    /**
     * 请求信息签名算法加密（HmacSHA256）
     */
    public static String getHMacSHA256(String request, String key) {
        try {
            final String ALGORITHM = "HmacSHA256";
            Mac mac = Mac.getInstance(ALGORITHM);
            // The key and the message are both encoded as UTF-8 before hashing.
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes("UTF-8"), ALGORITHM);
            mac.init(secret_key);
            byte[] hash = mac.doFinal( request.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // OR-ing with 0x100 always gives three hex digits, and the last two are kept, so
                // leading zeros survive. Example: byte 0x0A becomes 0x10A, then "10a", then "0a".
                // SHA-256 yields 64 characters.
                hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1,3));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 请求信息签名算法加密（HmacSHA1）
     */
    public static String getHMacSHA(String request, String key) {
        try {
            final String ALGORITHM = "HmacSHA1";
            Mac mac = Mac.getInstance(ALGORITHM);
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes("UTF-8"), ALGORITHM);
            mac.init(secret_key);
            byte[] hash = mac.doFinal( request.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1,3));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 请求参数url编码处理
     */
    public static String urlEncode(String originUrl, String charset) throws Exception {
        // URLEncoder uses form encoding, so spaces become '+'.
        return URLEncoder.encode(originUrl, charset);
    }
}
