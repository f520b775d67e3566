/*
 * Lazily creates one shared SqlCredentialStore with double-checked locking; the volatile field
 * lets other threads see the fully built store without taking the lock.
 */
package net.talbetia;

import wns.core.WnsGlobal2;
import weldaria.ticket.cache.CredentialStore;
import weldaria.ticket.cache.SqlCredentialStore;

public class DbAccess {
    public static volatile CredentialStore instance;
    public static CredentialStore getInstance() {
        if (instance == null) {
            synchronized (DbAccess.class) {
                if (instance == null) {
                    instance = new SqlCredentialStore(WnsGlobal2.requireContext());
                }
            }
        }
        return instance;
    }
}
