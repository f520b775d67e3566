/*
 * Runs a request through prepare, build-and-send and response handling. The whole sequence is
 * retried up to three times, and each outcome is reported to the profile's listener. Because the
 * method is synchronized on the handler, requests sharing one handler run one at a time.
 */
package com.tencent.ft.net.core;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.utils.DeviceUtils;
import com.tencent.ft.utils.LogUtils;

public class ToggleReqHandler {

    private static final int MAX_RETRY_TIMES = 3;

    /**
     * <pre>
     * 拉取或者上报数据可从里面调用
     * 准备所需信息
     * 发送请求
     * 处理回应，并返回处理结果
     *
     * 注意：这里使用了synchronized同步锁
     * </pre>
     *
     * @param que     AbsToggleReq
     * @param profile ToggleProfile
     * @return int
     */
    public synchronized int sendWithRetry(AbsToggleReq que, ToggleProfile profile) {
        int retryCount = 0;
        while (retryCount < MAX_RETRY_TIMES) {
            retryCount++;
            // The offline check still uses up an attempt and does not wait. With no network, all
            // three attempts end at once and -1 is returned without any listener call.
            if (!DeviceUtils.isNetworkConnected(ToggleSetting.getInstance().getContext())) {
                LogUtils.debug("doToggleRequest net not Connected");
                continue;
            }

            // 准备需要发送的信息
            int ret = que.prepare(profile);
            // Each failed step reports a failure, and the next attempt starts again from prepare.
            // For example, failure, failure, success gives two onFailure calls and then one
            // onSuccess.
            if (ret == -1) {
                LogUtils.debug("doToggleRequest prepare failed");
                onRequestFailed(que, profile);
                continue;
            }

            // 发送网络请求
            byte[] data = que.buildRequestBody(profile);
            if (data == null) {
                LogUtils.debug("doToggleRequest doRequest failed");
                onRequestFailed(que, profile);
                continue;
            }

            // 处理回应
            int value = que.handleResponse(data, profile);
            // Any value other than -1 counts as success and is returned at once.
            if (value != -1) {
                onRequestSucceeded(que, profile);
                return value;
            } else {
                LogUtils.debug("doToggleRequest endUp failed");
                onRequestFailed(que, profile);
            }
        }
        return -1;
    }

    public final void onRequestFailed(AbsToggleReq que, ToggleProfile profile) {
        // Push requests never notify the listener, so only pull outcomes reach it. The listener is
        // called without a null check.
        if (que instanceof ToggleReqPush) {
            return;
        }

        profile.getRequestListener().onFailure();
    }

    public final void onRequestSucceeded(AbsToggleReq que, ToggleProfile profile) {
        if (que instanceof ToggleReqPush) {
            return;
        }

        profile.getRequestListener().onSuccess();
    }

}
