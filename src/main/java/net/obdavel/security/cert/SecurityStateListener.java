/*
 * Observer notified with old and new values when the version or the security state changes.
 */
package net.obdavel.security.cert;

import com.tencent.wnsnetsdk.security.SecurityBuilder;

public interface SecurityStateListener {
    void onVersionChange(int oldVersion, int newVersion);

    void onStateChanged(SecurityBuilder.SecurityState oldState, SecurityBuilder.SecurityState newState);
}
