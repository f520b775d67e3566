/*
 * Wraps a WnsClient for the app. The static globalInit sets up the SDK and records whether this is
 * the main process, and the device setters feed DeviceIdProvider. createWnsClient and the
 * client-touching instance methods throw BaseLibException outside the main process, and
 * mainProcess stays false until globalInit runs, so init must come first. transfer turns a
 * TransferArgs into a TransferArgs2, attaching a token taken from the args or from a registered
 * login service, then sends it. The shared transferCallback maps the result back for the caller
 * and may resend once after an auth refusal.
 */
package com.tencent.wns.api;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.wns.api.data.GlobalInitArgs;
import com.tencent.wns.api.data.TokenArgs;
import com.tencent.wns.api.data.TransferArgs;
import com.tencent.wns.api.data.TransferResult;
import com.tencent.wns.api.data.WnsClientConfig;
import com.tencent.wnsnetsdk.base.BaseLibException;
import com.tencent.wnsnetsdk.client.WnsClient;
import com.tencent.weldaria.data.Client;
import com.tencent.weldaria.data.TokenInfo;
import com.tencent.weldaria.ipc.RemoteData;

import wns.core.WnsGlobal2;
import wns.core.DomainConfig;
import app.util2.ProcessUtils;
import app.push2.TransferRemoteCallback;
import app.wns.packet.DeviceIdProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WNSSDKHelper implements IWnsClient {

    public static final String SERVICE_LOGIN = "ILoginService";

    /**
     * Written only by globalInit, so before init every main-process-only call throws.
     */
    public static boolean mainProcess = false;

    public WnsClient wnsClient = null;
    /**
     * Supplies tokens when a request has none and decides on auth-fail resends; set only through
     * registerService.
     */
    public ILoginService loginService = null;

    /**
     * The service is started inside the constructor, so the client is live as soon as
     * createWnsClient returns.
     */
    public WNSSDKHelper(WnsClientConfig config) {
        // 初始化client
        Client client = new Client();
        client.setAppId(config.appId);
        client.setBuild(config.buildNumber);
        client.setQUA(config.qua);
        client.setVersion(config.version);
        client.setRelease(config.releaseVersion);
        wnsClient = new WnsClient(client);
        wnsClient.startService();
    }

    // 支持所有进程
    public static void globalInit(Context context, final GlobalInitArgs args) {
        // Delegates with a host interface whose methods return null or 0 or do nothing.
        globalInit(context, new WnsGlobal2.HostInterface() {
            @Override
            public File getWnsLogPath() {
                return null;
            }

            @Override
            public void showDialog(String title, String message) {

            }

            public void mailLog(String path, String receiver) {

            }

            @Override
            public WnsGlobal2.ReportSink getZZReport() {
                return null;
            }

            @Override
            public void setCrashReportUserID(String uid) {

            }

            public int getVersionCode() {
                return 0;
            }

            public String getVersionName() {
                return null;
            }

            public int getForegroundNotiIcon() {
                return 0;
            }

            @Override
            public Map<String, String> getBusiDeviceinfos() {
                return null;
            }
        }, args);
    }

    // 支持所有进程
    public static void globalInit(Context context, WnsGlobal2.HostInterface hostInterface, final GlobalInitArgs args) {
        // 静态初始化 wns-sdk
        WnsGlobal2.init(context, hostInterface, new DomainConfig(args.wnsAccDomain));

        // Cached once here; the main-process checks below read this flag rather than asking again.
        mainProcess = ProcessUtils.isMainProcess(context);
    }

    // 支持所有进程
    public static void setImei(String imei) {
        DeviceIdProvider.getInstance().setImei(imei);
    }

    // 支持所有进程
    public static void setAndroidId(String androidId) {
        DeviceIdProvider.getInstance().setAndroidId(androidId);
    }

    // 支持所有进程
    public static void setManufacturerInfo(String manufacturerInfo) {
        DeviceIdProvider.getInstance().setManufacturerInfo(manufacturerInfo);
    }

    // 支持所有进程
    public static void setPhoneModel(String phoneModel) {
        DeviceIdProvider.getInstance().setPhoneModel(phoneModel);
    }

    // 支持所有进程
    public static boolean isMainProcess() {
        return mainProcess;
    }

    // 仅支持主进程访问
    public static IWnsClient createWnsClient(WnsClientConfig config) {
        if (mainProcess) {
            return new WNSSDKHelper(config);
        } else {
            throw new BaseLibException("createWnsClient API can only be access in main process");
        }
    }

    @Override
    public boolean registerService(String name, Object object) {
        if (TextUtils.isEmpty(name)) return false;
        if (object == null) return false;
        if (name.equals(SERVICE_LOGIN) && (object instanceof ILoginService)) {
            loginService = (ILoginService)object;
            return true;
        }
        else return false;
    }

    // 仅支持主进程访问
    @Override
    public void setDebugIp(String ip) {
        if (mainProcess) {
            wnsClient.setDebugIp(ip);
        } else {
            throw new BaseLibException("setDebugIp API can only be access in main process");
        }
    }

    // 仅支持主进程访问
    @Override
    public void transfer(TransferArgs args, ITransferCallback callback) {
        if (mainProcess) {
            // The first attempt uses retryCount 0; the callback relies on this value to allow at
            // most one resend.
            transferInternal(args, callback, 0);
        } else {
            throw new BaseLibException("transfer API can only be access in main process");
        }
    }

    // 仅支持主进程访问
    @Override
    public void setBackgroundMode(boolean isSwitchBackground) {
        if (mainProcess) {
            wnsClient.setBackgroundMode(isSwitchBackground);
        } else {
            throw new BaseLibException("setBackgroundMode API can only be access in main process");
        }
    }

    /**
     * retryCount is passed to the login service and stored as the request code, so the callback
     * can read it back.
     */
    public final void transferInternal(TransferArgs args, ITransferCallback callback, int retryCount) {
        RemoteData.TransferArgs2 transferArgs = new RemoteData.TransferArgs2();

        // elapsedRealtime counts from boot and ignores wall-clock changes, which makes it suitable
        // for timing.
        long initT = SystemClock.elapsedRealtime();
        transferArgs.setInitTime(initT);

        TokenInfo tokenInfo = null;
        // A token set on the request wins; otherwise the login service is asked, and if neither
        // yields one, no token is attached.
        if (args.getTokenArgs() != null) {
            tokenInfo = new TokenInfo(args.getTokenArgs().getTokenType(),
                    args.getTokenArgs().getToken(),
                    args.getTokenArgs().getOpenId(),
                    false);
        } else {
            if (loginService != null) {
                TokenArgs tokenArgs = loginService.getLoginToken(retryCount);
                if (tokenArgs != null) {
                    tokenInfo = new TokenInfo(tokenArgs.getTokenType(),
                            tokenArgs.getToken(),
                            tokenArgs.getOpenId(),
                            false);
                }
            }
        }
        if (tokenInfo != null) {
            transferArgs.setTokenInfo(tokenInfo);
        }

        // This flag also picks transferAnonymous or transfer below, so both choices must stay in
        // step.
        if (args.isAnony()) {
            transferArgs.setAnonymousId(args.getUidString());
        } else {
            transferArgs.setUid(args.getUidString());
        }
        transferArgs.setCommand(args.getCommand());
        transferArgs.setNeedCompress(args.isNeedCompress());
        transferArgs.setTimeout(args.getTimeout());
        transferArgs.setPriority(args.getPriority());
        transferArgs.setBusiData(args.getBusiData());
        // externMap is forwarded only when it is non-null and non-empty.
        if (args.getExternMap() != null && !args.getExternMap().isEmpty()) {
            transferArgs.setExternMap(args.getExternMap());
        }
        // Original args and caller callback ride along as data and tag, because the single shared
        // callback has no other way to recover them.
        transferArgs.setData(args);
        transferArgs.setTag(callback);
        transferArgs.setCode(retryCount);

        transferArgs.setEnableStartServiceCmd(args.isEnableStartServiceCmd());
        if (args.isAnony()) {
            wnsClient.transferAnonymous(transferArgs, transferCallback);
        } else {
            wnsClient.transfer(transferArgs, transferCallback);
        }
    }

    /**
     * One instance serves every transfer from this helper; all per-request state comes out of
     * transferArgs2.
     */
    public TransferRemoteCallback transferCallback = new TransferRemoteCallback() {
        @Override
        public void onTransferFinished(RemoteData.TransferArgs2 transferArgs2, RemoteData.TransferResult2 transferResult2) {
            TransferArgs args = (TransferArgs) transferArgs2.getData();

            // on an auth failure the first attempt is retried once if the login service asks for it
            if (transferResult2.getWnsCode() == 2299 && loginService != null) {
                // A resend happens only when the login service agrees and the code is 0. Example:
                // the first attempt (code 0) gets 2299 and the service agrees, so it is resent
                // with count 1; if that one also gets 2299, its code is 1, the branch is skipped
                // and the failure reaches the caller.
                if (loginService.onTransferAuthFail(transferResult2.getBizCode(), transferArgs2.getCode())) {
                    if (transferArgs2.getCode() == 0) {
                        ITransferCallback cb = (ITransferCallback) transferArgs2.getTag();
                        int count = transferArgs2.getCode() + 1;
                        transferInternal(args, cb, count);
                        return;
                    }
                }
            }

            TransferResult res = new TransferResult();
            res.setWnsCode(transferResult2.getWnsCode());
            res.setBizCode(transferResult2.getBizCode());
            res.setBizBuffer(transferResult2.getBizBuffer());
            res.setBizMsg(transferResult2.getBizMsg());
            // True whenever the result carries a start-service sequence other than -1.
            res.setIsStartServiceCmd(transferResult2.getStartServiceCmdSeq() != -1);
            res.setExtraInfo(collectTimings(transferResult2));

            ITransferCallback cn = (ITransferCallback) transferArgs2.getTag();
            // On a resend the same caller callback was carried into the new tag, so it is called
            // once, with the final outcome.
            cn.onTransferFinished(args, res);
        }
    };

    /**
     * Keys match the TIME_* constants in TransferResult, so a rename on one side breaks lookups on
     * the other. The last stamp is taken here, at the moment the result is built.
     */
    public final Map<String, Long> collectTimings(RemoteData.TransferResult2 result) {
        Map<String, Long> extra = new HashMap<String, Long>();
        extra.put("call_transfer_ipc_client", result.getCallTransferIpcClient());
        extra.put("call_transfer_ipc_server", result.getCallTransferIpcServer());
        extra.put("acc_cost", new Long(result.getAccCost()));
        extra.put("enter_send_thread", result.getEnterSendThread());
        extra.put("req_call_native_api", result.getReqCallNativeApi());
        extra.put("req_send_start", result.getReqSendStart());
        extra.put("req_send_end", result.getReqSendEnd());
        extra.put("resp_from_native_start", result.getRespFromNativeStart());
        extra.put("resp_handle_end", result.getRespHandleEnd());
        extra.put("transer_ok_callback_start", result.getTransferOkCallbackStart());
        extra.put("transer_ok_callback_end", SystemClock.elapsedRealtime());
        return extra;
    }
}
