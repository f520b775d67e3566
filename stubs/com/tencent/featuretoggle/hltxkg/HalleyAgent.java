// Stand-in for the Halley network SDK (outside code; the toggle server can't be had): its HTTP client sends nothing and answers every request with a failure.
package com.tencent.featuretoggle.hltxkg;

import com.tencent.featuretoggle.hltxkg.access.http.IHttpClient;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpRequest;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class HalleyAgent {

    /** Error code of every response: no transport to send the request over. */
    public static final int ERROR_NO_TRANSPORT = -1;

    public static HalleyInitParam initParam;

    /** Init. */
    public static synchronized void b(HalleyInitParam param) {
        initParam = param;
    }

    /** The HTTP client for the given init parameters. */
    public static IHttpClient a(HalleyInitParam param) {
        return new IHttpClient() {
            @Override
            public IHttpRequest a(String url, byte[] body) {
                return new Request(url, body);
            }

            @Override
            public IHttpResponse a(IHttpRequest request) {
                return new IHttpResponse() {
                    @Override
                    public int a() {
                        return 0;
                    }

                    @Override
                    public int b() {
                        return ERROR_NO_TRANSPORT;
                    }

                    @Override
                    public byte[] c() {
                        return null;
                    }
                };
            }
        };
    }

    /** A request as the toggle SDK builds it: url, body, headers, timeout and the redirect flag. */
    public static class Request implements IHttpRequest {
        public final String url;
        public final byte[] body;
        public final Map<String, String> headers = new HashMap<>();
        public int timeoutMs;
        public boolean followRedirects;

        public Request(String url, byte[] body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public void a(String name, String value) {
            headers.put(name, value);
        }

        @Override
        public void a(int timeoutMs) {
            this.timeoutMs = timeoutMs;
        }

        @Override
        public void a(boolean followRedirects) {
            this.followRedirects = followRedirects;
        }
    }
}
