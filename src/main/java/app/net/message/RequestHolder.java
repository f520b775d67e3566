/*
 * Carries a Request with its body bytes and a flag the constructor receives as isLongLinkRequest
 * and exposes as isEnabled; all three fields stay public and writable.
 */
package app.net.message;

import com.tencent.wnsnetsdk.data.protocol.Request;

public class RequestHolder {
	public Request request = null;
	public boolean enabled = false;
	public byte[] data = null;

	public RequestHolder(Request ri, boolean isLongLinkRequest, byte[] body) {
		request = ri;
		enabled = isLongLinkRequest;
		data = body;
	}

	public Request getRequest() {
		return request;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public byte[] getData() {
		return data;
	}
}
