/*
 * Thin wrappers that run each database call on the shared store under the StoreFacade class lock,
 * so these four operations never overlap one another.
 */
package net.talbetia;

public class StoreFacade extends DbAccess {

    public static byte[] getBytes(String client, int declId, long overdueTime) {
        synchronized (StoreFacade.class) {
            return getInstance().loadScheInfo(client,
                    declId, overdueTime);
        }
    }

    /**
     * Calls deleteAllScheInfo, so every stored entry is removed; the result is the count the store
     * reports.
     */
    public static int getRecordCount() {
        synchronized (StoreFacade.class) {
            return getInstance().deleteAllScheInfo();
        }
    }

    public static long insertBytes(String client, int declId, byte[] commandData) {
        synchronized (StoreFacade.class) {
            return getInstance().saveScheInfo(client,
                    declId, commandData);
        }
    }

    public static int removeById(long id, int scheId) {
        synchronized (StoreFacade.class) {
            return getInstance().deleteExpiredScheInfo(id, scheId);
        }
    }
}
