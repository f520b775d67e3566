/*
 * Storage contract for cached scheduling results, certificates, security records and push data.
 * The SQLite subclass defines the return values, such as row ids, delete counts and the values
 * returned when it fails.
 */
package weldaria.ticket.cache;

import com.tencent.weldaria.data.CertInfo;
import com.tencent.weldaria.data.SecurityInfo;

import java.util.List;

public abstract class CredentialStore {
    public abstract int deleteAllScheInfo();

    public abstract int deleteExpiredScheInfo(long expireMs, int count);

    public abstract int deletePushData(long uin, long addTime);

    public abstract long saveCertInfo(CertInfo certInfo);

    public abstract long saveScheInfo(String apnName, int appId, byte[] schedResult);

    public abstract boolean deleteCertInfo(long id);

    public abstract byte[] loadScheInfo(String apnName, int appId, long expireS);

    public abstract List<CertInfo> getCertInfos();

    public abstract List<SecurityInfo> getSecurityInfos(long expireTimeMs, long createTimeMs);

    public abstract boolean deleteSecurityInfo(long id);

    public abstract long saveSecurityInfo(SecurityInfo info);
}
