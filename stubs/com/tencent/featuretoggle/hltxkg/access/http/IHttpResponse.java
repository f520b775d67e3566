// Stand-in for the Halley network SDK's HTTP response type (outside code): status, error code and body.
package com.tencent.featuretoggle.hltxkg.access.http;

public interface IHttpResponse {
    /** HTTP status. */
    int a();

    /** Error code; 0 when the request went through. */
    int b();

    /** Body. */
    byte[] c();
}
