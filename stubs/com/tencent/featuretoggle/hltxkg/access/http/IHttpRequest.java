// Stand-in for the Halley network SDK's HTTP request type (outside code): header, timeout and redirect setters.
package com.tencent.featuretoggle.hltxkg.access.http;

public interface IHttpRequest {
    /** Sets a header. */
    void a(String name, String value);

    /** Sets the timeout in milliseconds. */
    void a(int timeoutMs);

    /** Sets whether redirects are followed. */
    void a(boolean followRedirects);
}
