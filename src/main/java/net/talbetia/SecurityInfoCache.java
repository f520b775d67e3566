/*
 * Caches security info records in a list mirrored from the database and hands them out in
 * round-robin order, dropping ones too old or too near expiry. The list itself is the lock for the
 * public entry points; removeById, removeExpired and getLatestValidPsk take no lock and expect
 * their caller to hold it.
 */
package net.talbetia;

import com.tencent.weldaria.data.SecurityInfo;

import app.log.LogUtil2;
import net.taltarex.ConfigUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * PSK缓存管理
 *
 */
public class SecurityInfoCache extends DbAccess {

    public static final List<SecurityInfo> securityInfoList = new ArrayList<SecurityInfo>();
    /**
     * Advances once per getLatestValidPsk call and stays below the list size, so successive calls
     * cycle through the entries.
     */
    public static volatile int rotateIndex = 0;

    /**
     * Removes the record from both the cache and the database, and returns true only when both
     * removals succeeded.
     */
    public static boolean isValid(SecurityInfo securityInfo) {
        synchronized (securityInfoList) {
            boolean removed = removeById(securityInfo.getId());
            long id = securityInfo.getId();
            boolean deleted = getInstance().deleteSecurityInfo(id);
            boolean drop = removed && deleted;
            return drop;
        }
    }

    /**
     * The id from the database write is stored on the object before caching, so removeById can
     * match it later.
     */
    public static long saveInfo(SecurityInfo securityInfo) {
        synchronized (securityInfoList) {
            long id = getInstance().saveSecurityInfo(securityInfo);
            securityInfo.setId(id);
            securityInfoList.add(securityInfo);
            return id;
        }
    }

    /**
     * Requires a non-empty list. The chosen entry fails if its age reaches the TTL, where a
     * setting of 4 gives 14,400,000 ms, or if it expires within the interval, such as 300,000 ms;
     * then null is returned even though other entries may still pass.
     */
    public static SecurityInfo getLatestValidPsk() {
        int pskTTLInHours = ConfigUtils.getInt("SecurityPSKTTL", 0, 60 * 60, 4);
        long pskTTL = pskTTLInHours * 3600000L;

        long pskExpireInterval = ConfigUtils.getLong("SecurityPSKExpireInterval",
                0L, 24 * 3600000L, 5 * 60 * 1000L);
        long now = System.currentTimeMillis();
        int index = rotateIndex % securityInfoList.size();

        rotateIndex = ((rotateIndex + 1) % securityInfoList.size());
        SecurityInfo securityInfo = securityInfoList.get(index);
        if (now - securityInfo.getCreateTime() >= pskTTL) {
            LogUtil2.warn("SecurityInfoDB", "getLatestValidPSK:createTime expire, when pskTTL:" + pskTTL);
            return null;
        }
        if (securityInfo.getExpireTime() - now <= pskExpireInterval) {
            LogUtil2.warn("SecurityInfoDB", "getLatestValidPSK:expireTime limit, when expireInterval:" + pskExpireInterval);
            return null;
        }
        return securityInfo;
    }

    /**
     * Tries the next entry in rotation; if it is stale, purges every stale entry and tries once
     * more, so null means the list is empty after purging or the retry also failed.
     */
    public static SecurityInfo getValidPsk() {
        synchronized (securityInfoList) {
            SecurityInfo securityInfo = null;
            if (securityInfoList.size() > 0) {
                securityInfo = getLatestValidPsk();
                if (securityInfo == null) {
                    removeExpired();
                    if (securityInfoList.size() > 0) {
                        securityInfo = getLatestValidPsk();
                    }
                }
            }
            return securityInfo;
        }
    }


    /**
     * Appends the rows the store returns for the current time and TTL; the flag named removed is
     * true whenever a list came back, even an empty one.
     */
    public static boolean loadFromDb() {
        synchronized (securityInfoList) {
            boolean removed = false;
            int pskTTLInHours = ConfigUtils.getInt("SecurityPSKTTL", 0, 60 * 60, 4);
            long pskTTL = pskTTLInHours * 3600000L;
            List<SecurityInfo> securityInfoList = getInstance().getSecurityInfos(System.currentTimeMillis(), pskTTL);
            if (securityInfoList != null) {
                SecurityInfoCache.securityInfoList.addAll(securityInfoList);
                removed = true;
            }
            return removed;
        }
    }


    /**
     * Removes every cached entry with the id, not just the first.
     */
    public static boolean removeById(long id) {
        Iterator<SecurityInfo> iterator = securityInfoList.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            SecurityInfo securityInfo = iterator.next();
            if (securityInfo.getId() == id) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static void removeExpired() {
        int pskTTLInHours = ConfigUtils.getInt("SecurityPSKTTL", 0, 60 * 60, 4);
        long pskTTL = pskTTLInHours * 3600000L;

        long pskExpireInterval = ConfigUtils.getLong("SecurityPSKExpireInterval",
                0L, 24 * 3600000L, 5 * 60 * 1000L);
        long now = System.currentTimeMillis();
        Iterator<SecurityInfo> iterator = securityInfoList.iterator();
        while (iterator.hasNext()) {
            SecurityInfo securityInfo = iterator.next();
            if (now - securityInfo.getCreateTime() >= pskTTL) {
                iterator.remove();
            } else {
                if (securityInfo.getExpireTime() - now <= pskExpireInterval) {
                    iterator.remove();
                }
            }
        }
    }

}
