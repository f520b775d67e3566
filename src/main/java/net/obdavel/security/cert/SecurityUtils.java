/*
 * Validation helpers that log an error naming the first failed check and return false, so callers
 * can stop a handshake or data step in one place. isDecryptDataValid and isEncryptDataValid test
 * the JCE data or the tag before delegating to isDataValid. The two handshake checks read
 * PacketBuffer fields in the slots parseServerHello fills, where seq holds the server's result
 * code and attributes the encrypt tags. createResultData builds a result that carries only a
 * return code.
 */
package net.obdavel.security.cert;

import com.tencent.wnsnetsdk.data.SecurityInfo;
import com.tencent.wnsnetsdk.security.data.SecurityNativeData;

import app.log.LogUtil2;
import app.packet.PacketBuffer;

public class SecurityUtils {

    /**
     * Valid means non-null, retCode 0 and a non-null payload; the checks run in that order, so the
     * null case never dereferences data.
     */
    public static boolean isDataValid(SecurityNativeData data) {
        if (data == null) {
            LogUtil2.error("SecurityUtils", "checkDataValid data == null");
            return false;
        }
        if (data.retCode != 0) {
            LogUtil2.error("SecurityUtils", "checkDataValid retCode:" + data.retCode);
            return false;
        }

        if (data.getData() == null) {
            LogUtil2.error("SecurityUtils", "checkDataValid when data.getData() == null");
            return false;
        }

        return true;
    }

    /**
     * The null test comes first so getJceData is never called on null.
     */
    public static boolean isDecryptDataValid(SecurityNativeData decryptData) {
        if (decryptData == null) {
            LogUtil2.error("SecurityUtils", "checkDecryptDataValid decryptData == null");
            return false;
        }

        if (decryptData.getJceData() == null) {
            LogUtil2.error("SecurityUtils", "checkDecryptDataValid decryptData.getJceData() == null");
            return false;
        }

        return isDataValid(decryptData);
    }

    public static boolean isEncryptDataValid(SecurityNativeData encryptData) {
        if (encryptData == null) {
            LogUtil2.error("SecurityUtils", "checkEncryptDataValid encryptData == null");
            return false;
        }
        if (encryptData.getTag() == null) {
            LogUtil2.error("SecurityUtils", "checkEncryptDataValid encryptData.getTag() == null");
            return false;
        }

        return isDataValid(encryptData);
    }

    /**
     * A 1-RTT reply needs seq 0, a non-empty tag map holding ids 4, 1 and 2, and non-null body,
     * extra, key and signature. Attributes are tested for null before containsKey so the lookup
     * cannot throw.
     */
    public static boolean isRecv1RttHandshakeValid(PacketBuffer serverHello) {
        if (serverHello == null) {
            LogUtil2.error("SecurityUtils", "fail to processRecv1RTTHandshake while serverHello == null!!");
            return false;
        }
        if (serverHello.seq != 0) {
            LogUtil2.error("SecurityUtils", "fail to processRecv1RTTHandshake while retCode = " + serverHello.seq);
            return false;
        }
        if (serverHello.attributes == null || serverHello.attributes.isEmpty()) {
            LogUtil2.error("SecurityUtils", "fail to processRecv1RTTHandshake while encryptTag == null ");
            return false;
        }

        // In parseServerHello's layout these are the server random, the key exchange data, the
        // session ticket and the certificate verify.
        if (serverHello.body == null
                || serverHello.extra == null
                || serverHello.key == null
                || serverHello.signature == null) {
            LogUtil2.error("SecurityUtils", "fail to processRecv1RTTHandshake while encryptTag not contain enough data");
            return false;
        }

        // a full handshake needs encrypt tags 4, 1 and 2
        if (!serverHello.attributes.containsKey(4)
                || !serverHello.attributes.containsKey(1)
                || !serverHello.attributes.containsKey(2)) {
            LogUtil2.error("SecurityUtils", "fail to processRecv1RTTHandshake while encryptTag not contain enough tag");
            return false;
        }
        return true;
    }

    /**
     * A 0-RTT reply is checked less strictly: only seq 0 and the presence of tag 4 are required.
     */
    public static boolean isRecv0RttHandshakeValid(PacketBuffer serverHello) {
        if (serverHello == null) {
            LogUtil2.error("SecurityUtils", "fail to processRecv0RTTHandshake while serverHello == null!!");
            return false;
        }
        if (serverHello.seq != 0) {
            LogUtil2.error("SecurityUtils", "fail to processRecv0RTTHandshake while retCode = " + serverHello.seq);
            return false;
        }
        if (serverHello.attributes == null || serverHello.attributes.isEmpty()) {
            LogUtil2.error("SecurityUtils", "fail to processRecv0RTTHandshake while encryptTag == null ");
            return false;
        }
        // tag 4 carries the handshake data
        if (!serverHello.attributes.containsKey(4)) {
            LogUtil2.error("SecurityUtils", "fail to processRecv0RTTHandshake while encryptTag not contain handshakeData");
            return false;
        }
        return true;
    }

    /**
     * A stored session is usable only when the encrypt tag, PSK key, ticket, PSK IV and PSK add
     * are all non-null; failures are logged as warnings, not errors.
     */
    public static boolean isSecurityInfoValid(SecurityInfo securityInfo) {
        if (securityInfo == null) {
            LogUtil2.warn("SecurityUtils", "checkSecurityInfoValid # securityInfo == null");
            return false;
        }
        if (securityInfo.getEncryptTag() == null) {
            LogUtil2.warn("SecurityUtils", "checkSecurityInfoValid # securityInfo.getEncryptTag() == null");
            return false;
        }
        if (securityInfo.getPskKey() == null) {
            LogUtil2.warn("SecurityUtils", "checkSecurityInfoValid # securityInfo.getPskKey() == null");
            return false;
        }
        if (securityInfo.getTicket() == null) {
            LogUtil2.warn("SecurityUtils", "checkSecurityInfoValid # securityInfo.getTicket() == null");
            return false;
        }
        if (securityInfo.getPskIv() == null) {
            LogUtil2.warn("SecurityUtils", "checkSecurityInfoValid # securityInfo.getPskIv() == null");
            return false;
        }
        if (securityInfo.getPskAdd() == null) {
            LogUtil2.warn("SecurityUtils", "checkSecurityInfoValid # securityInfo.getPskAdd() == null");
            return false;
        }
        return true;
    }

    /**
     * Only the return code is set; every other field keeps SecurityNativeData's defaults.
     */
    public static SecurityNativeData createResultData(int retCode) {
        SecurityNativeData resultData = new SecurityNativeData();
        resultData.setRetCode(retCode);
        return resultData;
    }
}
