/*
 * Keeps an in-memory map from certificate version to certificate bytes, rebuilt from the stored
 * CertInfo list, and records the first two positive versions as master and backup. updateCertInfo
 * does the rebuild and can prune older rows; the refresh, clear and insert entry points serialize
 * on the class lock, while lookups read the concurrent map directly.
 */
package net.talbetia;

import android.util.Base64;

import com.tencent.weldaria.data.CertInfo;

import app.log.LogUtil2;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于证书存储DB的操作
 *
 */
public class CertStore extends DbAccess {
    public static Map<Integer, byte[]> certMap = new ConcurrentHashMap<Integer, byte[]>();

    public static int masterVersion;
    public static int backupVersion;

    public static short defaultKeyBytes[] = {
            0x00
    };

    public static short backupKeyBytes[] = {
            0x00
    };

    /**
     * Mirrors getVersionList: "[m,b]" only when master is newer than backup, for example "[9,7]",
     * otherwise just "[m]".
     */
    public static String describeVersions(boolean isDefaultVersion) {
        if (isDefaultVersion)
            return "[0]";
        if (masterVersion > backupVersion)
            return "[" + masterVersion + "," + backupVersion + "]";
        return "[" + masterVersion + "]";
    }

    /**
     * Slot 0 always holds the backup key bytes as a fallback. Element 0 with a positive version
     * becomes master and element 1 backup; with versions 9, 7, 4 and needDeleteAll, 4 is below 7
     * so its row is deleted, while without the flag the loop stops at index 2. An empty list
     * leaves both versions unchanged.
     */
    public static void updateCertInfo(boolean needDeleteAll) {
        if (needDeleteAll) {
            certMap.clear();
        }
        certMap.put(0, StringUtils.toByteArray(backupKeyBytes));
        List<CertInfo> list = getInstance().getCertInfos();
        if(list==null||list.isEmpty()){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            CertInfo certInfo = list.get(i);
            int version = certInfo.getVersion();
            if (i == 0 && version > 0) {
                certMap.put(version,
                        android.util.Base64.decode(certInfo.getBase64Cert(), android.util.Base64.DEFAULT));
                masterVersion = version;
            } else if (i == 1 && version > 0) {
                certMap.put(version,
                        android.util.Base64.decode(certInfo.getBase64Cert(), android.util.Base64.DEFAULT));
                backupVersion = version;
            } else {
                if (!needDeleteAll && (i > 1))
                    break;
                if (needDeleteAll && (version < backupVersion)) {
                    LogUtil2.warn("CertInfoDB", "delete cert version:" + version);
                    getInstance().deleteCertInfo(certInfo.getId());
                }
            }
        }
        LogUtil2.debug("CertInfoDB", "updateCertInfo:isDelete:" + needDeleteAll + " masterVersion:" + masterVersion + " backupVersion:" + backupVersion);
    }

    public static void clearCertInfo() {
        synchronized (CertStore.class) {
            updateCertInfo(true);
        }
    }

    public static void refreshCertInfo() {
        synchronized (CertStore.class) {
            updateCertInfo(false);
        }
    }

    /**
     * Versions of zero or below map to slot 0, and an uncached version falls back to slot 0 too,
     * so asking for 5 when only 9 and 0 are cached returns the slot-0 bytes.
     */
    public static byte[] getCertBytes(int ver, boolean isDefaultVersion) {
        if (isDefaultVersion) {
            return StringUtils.toByteArray(defaultKeyBytes);
        } else {
            int newVer = ver;
            if (ver <= 0)
                newVer = 0;
            byte[] bytes = certMap.get(newVer);
            if (bytes == null)
                bytes = certMap.get(0);
            return bytes;
        }
    }

    public static long insertCertInfo(CertInfo data) {
        synchronized (CertStore.class) {
            return getInstance().saveCertInfo(data);
        }
    }

    public static List<Integer> getVersionList() {
        List<Integer> versionList = new ArrayList<Integer>();
        if (masterVersion > backupVersion) {
            versionList.add(masterVersion);
            versionList.add(backupVersion);
        } else {
            versionList.add(masterVersion);
        }
        return versionList;
    }
}
