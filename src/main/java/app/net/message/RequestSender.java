/*
 * Declares the callbacks a request sender implements: responses and results keyed by tag and
 * command, cancellation, events, state changes, state checks, a running query and closing.
 */
package app.net.message;

import com.tencent.wnsnetsdk.data.protocol.Request;

public abstract interface RequestSender
{
	public abstract boolean onResponse(long tag, int cmd, int result, byte[] rspobj, byte timeout, Request request);

	public abstract boolean onResult(long tag, int cmd, int result, Request request);

	public abstract boolean cancelRequest(long tag, int cmd);

	public abstract boolean onEvent(int cmdId, String cmd, Object appInfo);

	public abstract boolean onStateChanged(int activity, int state);

	public abstract boolean checkState(int type);

	public abstract boolean isRunning();

	public abstract void close();
}
