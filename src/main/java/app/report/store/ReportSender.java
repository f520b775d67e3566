/*
 * Sends an already-encoded report buffer over HTTP and gives the outcome through a callback
 * instead of the return value. send stores the callback and extra object on the instance,
 * schedules the request on the app handler 50 ms later and returns true at once. The scheduled
 * task then calls done, which passes the result and extra to the callback.
 */
package app.report.store;

import java.util.HashMap;
import java.util.Map;

import app.report.AppEnv;
import app.report.net.HttpRequest;
import app.report.net.HttpResponse;

public class ReportSender extends BaseSender {

	@Override
	public boolean send(byte[] data, int dataLen, boolean async, boolean csb,
                           Object extra, SendCallback callback, int triesNum) {
		this.callback = callback;
		this.extra = extra;

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("B-Length", "" + dataLen);

		headers.put("HLReportCmd", "hllog");

		String url = "https://collector.example/sdkupreport";

		final HttpRequest request = new HttpRequest(url, false, headers, data,
				15000);
		request.setTag("event");

		Runnable workTask = new Runnable() {
			public void run() {
				boolean isOk = false;
				try {
					HttpResponse response = request.execute();
					// Success needs both a zero transport error code and HTTP 200; a thrown
					// exception also counts as failure.
					if (0 == response.errorCode) {
						if (200 == response.statusCode) {
							isOk = true;
						}
					}
					request.handleResponse(response);
				} catch (Throwable e) {
					isOk = false;
				}
				done(isOk);
			}
		};

		// 主动放人步到异步方向中执行网络任务并直接返回无直接结果
		AppEnv.getHandler().postDelayed(workTask, 50);

		return true;
	}

	public final boolean done(boolean ok) {
		this.callback.onSendResult(ok, this.extra);
		return ok;
	}
}
