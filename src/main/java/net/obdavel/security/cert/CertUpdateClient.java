/*
 * Fetches newer certificates over HTTP and stores them locally. requestCertUpdate rejects calls
 * while one is running or within 5000 ms of the last accepted one. Otherwise it posts, on a
 * TaskExecutor thread, a JSON body listing the versions already in CertStore plus the requested
 * version. An HTTP 200 reply with transport code 0 goes to parseCertResponse, which inserts each
 * returned certificate and then refreshes CertStore. The resulting code, or else the transport or
 * HTTP error, is passed to the callback, and the updating flag is cleared afterwards whatever
 * happens.
 */
package net.obdavel.security.cert;

import app.log.LogUtil2;
import app.wns.packet.TextUtil;

import com.tencent.wnsnetsdk.data.CertInfo;

import net.obdavel.http.HttpRequest;
import net.obdavel.http.HttpResponse;

import net.talbetia.CertStore;

import wns.core.executor.TaskExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertUpdateClient {
    /**
     * True while a request is in flight; set before the task is queued and cleared by the task's
     * finally block.
     */
    public volatile boolean updating = false;
    /**
     * Wall-clock time of the last accepted request; 0 means none yet, which skips the interval
     * check.
     */
    public volatile long lastRequestTime = 0L;

    /**
     * May be null, in which case the result code is dropped.
     */
    public CertUpdateCallback callback;

    public CertUpdateClient(CertUpdateCallback callback) {
        this.callback = callback;
    }


    // 证书更新最小请求间隔（毫秒）
    private static final long CERT_UPDATE_MIN_INTERVAL = 5000L;
    // 证书请求超时时间（毫秒）
    private static final int HTTP_TIMEOUT_MILLIS = 10*1000;

    private static final String CERT_REQ_URL = "https://cert-update.example/trpc.wns.cert_update.Updater/UpdateCert";


    /**
     * Returns true only when a request was queued; false means one is running or the last accepted
     * one began less than 5000 ms ago. The result arrives later through the callback, on the
     * executor thread.
     */
    public boolean requestCertUpdate(int certUpdateVersion) {
        if ( updating ) {
            return false;
        }
        // For example, a call 3000 ms after the last accepted one is ignored, while one at 5000 ms
        // proceeds.
        if ( lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < CERT_UPDATE_MIN_INTERVAL ) {
            LogUtil2.debug("HttpCertReqClient","Call cert update req frequently, just ignore it");
            return false;
        }

        // Both values are set before queuing, so a second call made before the task starts is
        // already rejected.
        updating = true;
        lastRequestTime = System.currentTimeMillis();
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The finally clears updating even if the request, parsing or callback throws, so
                // later calls are not blocked forever.
                try {
                int errCode;
                // 创建请求并执行
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                JSONObject bodyJson = new JSONObject();
                // A JSONException here only leaves the body partly filled; the request is still
                // sent.
                try {
                    bodyJson.put("cmd", "update_certificate");
                    // exist lists every version held locally, while update holds the single
                    // requested version.
                    List<Integer> existList = CertStore.getVersionList();
                    JSONArray allVersion = new JSONArray();
                    for (int i=0; i <existList.size(); i++ ) {
                        allVersion.put(existList.get(i));
                    }
                    bodyJson.put("exist", allVersion);
                    JSONArray updateVersion = new JSONArray();
                    updateVersion.put(certUpdateVersion);
                    bodyJson.put("update", updateVersion);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil2.verbose("HttpCertReqClient", "CertUpdateReq:" + bodyJson.toString());
                byte[] rspData = bodyJson.toString().getBytes();
                // Sent to CERT_REQ_URL with a 10-second timeout.
                HttpRequest request = new HttpRequest(CERT_REQ_URL, false, headers, rspData, HTTP_TIMEOUT_MILLIS);
                HttpResponse response = request.execute();

                LogUtil2.verbose("HttpCertReqClient", "CertUpdate rspCode:" + response.retCode + ",httpStatus:" + response.httpStatus + ",errorInfo:" + response.errorInfo);
                // Only a zero transport code together with HTTP 200 counts as a reply worth
                // parsing.
                if ( response.retCode == 0 && response.httpStatus == 200) {
                    errCode = parseCertResponse(response.data);
                }else{
                    // The transport code takes precedence: retCode 0 with status 404 reports 404,
                    // while a nonzero retCode is reported as is.
                    errCode = response.retCode != 0 ? response.retCode : response.httpStatus;
                }
                if (callback != null) {
                    callback.onUpdateResult(errCode);
                }
                } finally {
                    updating = false;
                }
            }
        });
        return true;
    }

    /**
     * Returns 0 after storing certificates, -320 for an empty body, the server's nonzero status
     * (-1001 when status is absent), and -321 when certs is missing or the body is not valid JSON.
     */
    public final int parseCertResponse(byte[] rsp) {
        if ( TextUtil.isEmptyBytes(rsp) ) {
            return -320;
        }

        try {
            JSONObject jRsp = new JSONObject(new String(rsp));
            int status = jRsp.optInt("status", -1001);
            if ( status != 0 ) {
                String msg = jRsp.optString("message","ErrorMsg");
                LogUtil2.warn("HttpCertReqClient", "Cert Rsp Server Error: status:" + status + " msg:" + msg);
                return status;
            }

            JSONArray certs = jRsp.optJSONArray("certs");
            if (certs == null) {
                return -321;
            }

            for (int i = 0; i < certs.length(); i++) {
                JSONObject jCert = certs.optJSONObject(i);
                CertInfo certInfo = new CertInfo();

                // A missing version reads as 0 and a missing certificate as an empty string,
                // because optInt and optString fall back to defaults.
                int version = jCert.optInt("version");
                String cert = jCert.optString("certificate");

                certInfo.setVersion(version);
                certInfo.setBase64Cert(cert);

                LogUtil2.debug("HttpCertReqClient", "saveCertInfo[" + i + "]:" + certInfo);

                CertStore.insertCertInfo(certInfo);
            }
            // Runs once, after every entry has been inserted.
            CertStore.refreshCertInfo();
            return 0;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -321;
    }


}
