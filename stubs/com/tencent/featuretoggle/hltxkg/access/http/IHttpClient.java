// Stand-in for the Halley network SDK's HTTP client type (outside code): builds a request and sends it.
package com.tencent.featuretoggle.hltxkg.access.http;

public interface IHttpClient {
    /** A POST request of body to url. */
    IHttpRequest a(String url, byte[] body);

    /** Sends the request and returns its response. */
    IHttpResponse a(IHttpRequest request);
}
