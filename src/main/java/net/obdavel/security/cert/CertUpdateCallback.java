/*
 * Receives the result code of one asynchronous certificate update request.
 */
package net.obdavel.security.cert;

public interface CertUpdateCallback {
    void onUpdateResult(int retCode);
}
