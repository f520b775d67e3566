/*
 * Contract for a component that reports availability and turns one SecurityNativeData into another
 * for JCE, encryption or decryption.
 */
package net.obdavel.security.cert;

import com.tencent.wnsnetsdk.security.data.SecurityNativeData;

public interface SecurityDataProcessor {
    boolean isAvailable();

    SecurityNativeData processJceData(SecurityNativeData data);

    SecurityNativeData encryptData(SecurityNativeData data);

    SecurityNativeData decryptData(SecurityNativeData data);
}
