/*
 * Drives the feedback form. It loads the form's field configuration from the cache, from the
 * server, or from a built-in JSON list, and hands it to callback. For a submission, submit stores
 * submitParam and runs FileUploadTask on a secondary thread. postFeedback then builds and posts
 * the request body with the uploaded attachments. handleSubmitResult reads the response and, on
 * success, saves the processor, posts the follow-up info and debug log, and opens the result page.
 * It can also look up a default category and a user's stuff name.
 */
package app.feedback.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.core.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.tencent.cosupload.util.LogUtil;
import com.tencent.dcl.library.common.utils.HttpPostParams;
import com.tencent.feedback.activity.ResultActivity;
import com.tencent.feedback.base.BasePresenter;
import com.tencent.feedback.base.GlobalValues;
import com.tencent.feedback.base.ILoadingView;
import com.tencent.feedback.base.NetworkDataCache;
import com.tencent.feedback.base.ShareManager;
import com.tencent.feedback.bean.AttachmentList;
import com.tencent.feedback.bean.FeedbackItemDetail;
import com.tencent.feedback.bean.FeedbackLog;
import com.tencent.feedback.bean.FeedbackRequestBody;
import com.tencent.feedback.bean.FeedbackResult;
import com.tencent.feedback.bean.FeedbackSubmitParam;
import com.tencent.feedback.bean.HttpResult;
import com.tencent.feedback.bean.TimeSortedList;
import com.tencent.feedback.bean.UploadFileType;

import app.http.GetRequestParams;
import app.http.HttpUtils;
import app.http.ThreadPoolManager;
import app.feedback.resources.FeedbackStrings;
import app.modules.feedback.callback.PairCallback;
import app.modules.feedback.callback.ResultCallback;
import app.feedback.config.HttpRequestLogger;
import app.feedback.config.ParamBuilder;
import app.feedback.config.RequestSigner;
import app.feedback.config.ResultParser;
import app.feedback.config.UrlConfig;
import app.feedback.util.FileUtil;
import app.feedback.util.JsonUtil;
import app.feedback.util.PreferenceUtil;
import app.util2.StringUtils;
import app.feedback.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPresenter extends BasePresenter {

    static final String TAG = "FeedbackPresenter";

    /**
     * Receives the parsed configuration list. getConfig clears it after a cache hit, so a cached
     * config is delivered once per setCallback.
     */
    public ResultCallback callback;
    public ILoadingView loadingView;
    /**
     * Loaded from preferences under "processor_cache", falling back to a new TimeSortedList;
     * saveProcessor writes it back under the same key.
     */
    public TimeSortedList<String> processorCache;
    public NetworkDataCache<ArrayList<FeedbackItemDetail>> configCache;
    /**
     * Set by submit and read later by uploadAttachments, buildRequestBody, saveProcessor and
     * postWtyInfo, so submit must run before any of them.
     */
    public FeedbackSubmitParam submitParam;
    /**
     * Filled by buildRequestBody, then used as the share content once the server accepts the
     * submission.
     */
    private String submittedMessage;

    public FeedbackPresenter(Context context, ILoadingView loadingView) {
        super(context);
        this.loadingView = loadingView;
        configCache = new NetworkDataCache<>("config");
        processorCache = PreferenceUtil.getObject("processor_cache", new TimeSortedList<String>(4));
    }

    public static FeedbackPresenter create(Context context, ILoadingView loadingView) {
        return new FeedbackPresenter(context, loadingView);
    }

    public final void uploadAttachments() {
        //上传的文件有log、tab信息，和录屏文件等，这些文件上传后返回url地址
        //这里使用并发，当所有文件上传成功后提交反馈
        String logPath = GlobalValues.instance.logCallback.getLogPath();
        // Each path goes through addFile, which skips empty names, so absent files add nothing and
        // an all-empty set makes the task finish at once with an empty list.
        String selectionPath = FileUtil.getToggleInfoPath();
        String tabPath = FileUtil.getAbTestInfoPath();
        FileUploadTask task = new FileUploadTask(new ResultCallback<AttachmentList>() {
            @Override
            public void onCall(AttachmentList result) {
                LogUtil.d(TAG, "attachment size = " + result.size());
                postFeedback(result);
            }
        });
        task.addFile(UploadFileType.LOG, logPath);
        task.addFile(UploadFileType.TAB, tabPath);
        task.addFile(UploadFileType.TOGGLE, selectionPath);
        task.addFile(UploadFileType.REPLAY_VIDEO, submitParam.screenRecordPath);
        // The upload runs off the calling thread, so postFeedback runs from the task's completion
        // callback, not from here.
        ThreadPoolManager.getInstance().executeOnSecondary(task);
    }

    public final void fetchConfig() {
        Log.d(TAG, "update_config");
        String url = UrlConfig.getInstance().serverUrl("/v1/feedback/getShakeFeedbackFieldConfig");
        GetRequestParams params = new GetRequestParams();
        String appId = GlobalValues.instance.dclAppId;
        params.addUrlParam("appid", appId);
        Log.d(TAG, "appId = " + appId);
        RequestSigner.signRequest("GET", url, params);
        // Any parse exception in onSuccess and any request failure both end in useFallbackConfig,
        // so the callback still gets a usable form.
        HttpRequestLogger.sendGet(url, params, new HttpUtils.Callback2() {
            @Override
            public void onSuccess(String result) {
                try {
                    parseConfig(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    useFallbackConfig();
                }
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                Log.e(TAG, "get_config_error" + errmsg);
                useFallbackConfig();
            }
        });

    }

    public final void parseConfig(String result) throws JSONException {
        //正常情况数据
        ArrayList<FeedbackItemDetail> details = new ArrayList<>();
        Log.d(TAG, "result = " + result);
        JSONObject resultObject = new JSONObject(result);
        int errcode = resultObject.getInt("errcode");
        // A non-zero errcode skips both the cache save and the server data.
        if (errcode != 0) {
            //异常情况，读取本地数据
            useFallbackConfig();
            return;
        }
        // Every level below is a JSON string that must be parsed again: data, then feedbackField,
        // then configList as an array, then each item's section_cells as an array of cell strings,
        // each read by Gson as a FeedbackItemDetail.
        String dataMap = resultObject.getString("data");
        JSONObject jsonObject = new JSONObject(dataMap);
        String feedbackField = jsonObject.getString("feedbackField");
        JSONObject feedbackObj = new JSONObject(feedbackField);
        String configList = feedbackObj.getString("configList");
        JSONArray items = new JSONArray(configList);
        //把section_cells解析出来，里面的内容是配置数据
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String cellContent = item.getString("section_cells");
            JSONArray contentObjects = new JSONArray(cellContent);
            for (int j = 0; j < contentObjects.length(); j++) {
                String cell = contentObjects.getString(j);
                details.add(JsonUtil.getGson().fromJson(cell, FeedbackItemDetail.class));
            }
        }
        // Saved before the callback so that a later getConfig can find it as cached data.
        configCache.save(details);
        if (callback != null) {
            callback.onCall(details);
        }
    }

    public final void saveProcessor() {
        String processor = submitParam.paramMap.get("processor");
        // An empty processor value leaves both the in-memory list and preferences unchanged.
        if (!StringUtils.isEmpty(processor)) {
            processorCache.putElement(processor);
            PreferenceUtil.putObject("processor_cache", processorCache);
        }
    }

    public final FeedbackRequestBody buildRequestBody() {
        FeedbackRequestBody feedbackRequestBody = new FeedbackRequestBody();
        Map<String, String> paramMap = submitParam.paramMap;
        // levelId, fbType and message are copied into their own fields and then removed from
        // paramMap. The map is changed in place, so postWtyInfo, which runs later from the same
        // submitParam, no longer sees these keys.
        feedbackRequestBody.setPartId(GlobalValues.instance.fbSource);
        feedbackRequestBody.setLevelId(paramMap.get("levelId"));
        paramMap.remove("levelId");
        feedbackRequestBody.setFbType(paramMap.get("fbType"));
        paramMap.remove("fbType");
        submittedMessage = paramMap.get("message");
        feedbackRequestBody.setMessage(submittedMessage);
        paramMap.remove("message");
        feedbackRequestBody.setImg(submitParam.imageList);
        feedbackRequestBody.setUploadIndexes(submitParam.uploadIndex);
        feedbackRequestBody.setVideos(submitParam.videoList);
        // The occurrence time is taken when the body is built, in epoch milliseconds.
        feedbackRequestBody.setOccurrenceTime(String.valueOf(System.currentTimeMillis()));
        feedbackRequestBody.setCustom(ParamBuilder.buildPropertiesJson(null));

        return feedbackRequestBody;
    }

    public final void postWtyInfo(String wtyId) {
        String url = UrlConfig.getInstance().dclUrl("/v1/feedback/updateProbability");
        HttpPostParams params = ParamBuilder.buildSubmitParams(wtyId, submitParam);
        RequestSigner.signRequest("POST", url, params);
        HttpRequestLogger.sendPost(url, params, new HttpUtils.AsyncCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "postWtyInfo success " + result);
            }

            @Override
            public void onFail(int errCode, String reason) {
                Log.d(TAG, "postWtyInfo fail:  " + errCode + "     " + reason);
                // Only a failure touches the loading view here, because handleSubmitResult has
                // already dismissed it before this request starts.
                loadingView.dismiss();
            }
        });
    }

    /**
     * 当获取配置接口出现异常情况时，使用本地的默认配置
     */
    public final void useFallbackConfig() {
        Log.d(TAG, "handleGetConfigFail");
        // Four fields are built in: the fbType choice, the message text with images, the levelId
        // category page and a custom contact_info text field. This list is never written to
        // configCache.
        String config = "[{\"type\":\"radio_button2\",\"title\":\"反馈类型\",\"upload_id\":\"fbType\",\"level\":1,\"default_value\":\"2\",\"custom\":false,\"required\":true,\"options\":{\"1\":\"建议\",\"2\":\"问题\"}},{\"type\":\"img_edit_text\",\"title\":\"\",\"upload_id\":\"message\",\"level\":1,\"custom\":false,\"default_value\":\"0\",\"required\":true,\"options\":{}},{\"type\":\"new_page\",\"title\":\"所属分类\",\"upload_id\":\"levelId\",\"level\":1,\"custom\":false,\"default_value\":\"请选择分类\",\"required\":true,\"options\":{}},{\"type\":\"edit_text\",\"title\":\"联系方式\",\"upload_id\":\"contact_info\",\"level\":1,\"custom\":true,\"default_value\":\"请选择分类\",\"required\":false,\"options\":{}}]";
        // TypeToken keeps the generic List type so Gson builds FeedbackItemDetail elements rather
        // than plain maps.
        Type type = new TypeToken<List<FeedbackItemDetail>>() {
        }.getType();
        List<FeedbackItemDetail> list = JsonUtil.getGson().fromJson(config, type);
        if (callback != null) {
            callback.onCall(list);
        }
    }

    public void fetchDefaultCategory(String pkg, String categoryId, final PairCallback<String, String> callback2) {
        // The request only goes out when no categoryId is set yet and GlobalValues reports an
        // alpha build; otherwise nothing happens and callback2 is never called.
        if (!StringUtils.isEmpty(categoryId) || !GlobalValues.instance.isAlpha()) {
            return;
        }
        String url = UrlConfig.getInstance().serverUrl("/v1/feedback/category");
        GetRequestParams params = ParamBuilder.buildPkgParams(pkg);
        RequestSigner.signRequest("GET", url, params);
        HttpRequestLogger.sendGet(url, params, new HttpUtils.AsyncCallback() {

            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "getDefaultCategory = " + result);
                parseCategory(result, callback2);
            }

            @Override
            public void onFail(int errCode, String reason) {
                Log.d(TAG, reason);
            }
        });
    }

    public final void parseCategory(String result, PairCallback<String, String> callback2) {
        try {
            JSONObject resultObject = new JSONObject(result);
            String info = resultObject.getString("data");
            JSONObject infoObject = new JSONObject(info);
            String categoryString = infoObject.getString("category");
            JSONObject category = new JSONObject(categoryString);
            // The response, like the config, nests JSON strings: data, then category, whose
            // levelName and levelId go to callback2 in that order. A JSONException is only printed
            // and callback2 is not called.
            callback2.onCall(category.getString("levelName"), category.getString("levelId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报反馈的调试日志和其它文件信息
     */
    public final void postDebugLog(String sessionId, AttachmentList attachments) {
        FeedbackLog log = new FeedbackLog(sessionId);
        // Only LOG, TOGGLE and TAB attachments go into the debug log; REPLAY_VIDEO files are sent
        // only with the feedback itself.
        log.addClientLogFile(attachments.getAttachmentListWithType(UploadFileType.LOG));
        log.addClientFile(attachments.getAttachmentListWithType(UploadFileType.TOGGLE));
        log.addClientFile(attachments.getAttachmentListWithType(UploadFileType.TAB));

        String jsonContent = JsonUtil.getGson().toJson(log);
        Log.d(TAG, "jsonContent = " + jsonContent);
        HttpPostParams params = new HttpPostParams(HttpPostParams.ContentType.JSON);
        params.setBody(jsonContent);
        String url = UrlConfig.getInstance().dclUrl("/v1/debug/feedbackLog");
        RequestSigner.signRequest("POST", url, params);
        // This request goes through HttpUtils.postWithParams instead of HttpRequestLogger, and
        // both outcomes are only logged.
        HttpUtils.postWithParams(url, params, new HttpUtils.Callback2() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "postDebugLogInfoSuccess " + result);
            }

            @Override
            public void onFail(int errCode, String reason) {
                Log.e(TAG, "postDebugLogInfoFail " + reason);
            }
        });
    }

    public void submit(FeedbackSubmitParam param) {
        // The loading view stays up until handleSubmitResult or a failure path dismisses it.
        loadingView.show();
        this.submitParam = param;
        uploadAttachments();
    }

    public final void postFeedback(final AttachmentList attachments) {
        // buildRequestBody runs here, after the uploads finish, and removes fields from
        // submitParam.paramMap; a second call on the same submitParam finds those keys already
        // gone.
        FeedbackRequestBody feedbackRequestBody = buildRequestBody();
        feedbackRequestBody.setAttachments(attachments.getAttachments());
        HttpPostParams params = ParamBuilder.buildFeedbackPostParams(feedbackRequestBody);
        HttpRequestLogger.sendPost(UrlConfig.getInstance().apiUrl("/feedbacks"), params, new HttpUtils.AsyncCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, result);
                handleSubmitResult(result, attachments);
            }

            @Override
            public void onFail(int errCode, String reason) {
                // A network failure dismisses the loading view and shows a toast; no retry is
                // made.
                loadingView.dismiss();
                ToastUtil.showToast(context, context.getString(FeedbackStrings.common_network_error));
            }
        });
    }

    /**
     * 设置分享链接，并打开反馈结果页面
     */
    public final void openResultPage(String id) {
        // The share URL template is formatted with the feedback id first and the app id second.
        // context must be an Activity for the cast on the next line.
        ShareManager.getInstance().setUrl(String.format(UrlConfig.getInstance().shareUrlTemplate(), id, GlobalValues.instance.dclAppId));
        ResultActivity.start((Activity) context, id);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void getConfig() {
        Log.e(TAG, "getConfig");
        // When dclAppId equals this literal, no cache read or request is made and the built-in
        // config is used.
        if ("YOUR_DCL_APP_ID".equals(GlobalValues.instance.dclAppId)) {
            useFallbackConfig();
            return;
        }
        Pair<String, ArrayList<FeedbackItemDetail>> result = configCache.get();
        Log.d(TAG, "cache_state = " + result.first);
        // Both a usable cache and a set callback are needed. If the cache is available but
        // callback is null, a fresh fetch is still made.
        if ("available".equals(result.first) && callback != null) {
            callback.onCall(result.second);
            callback = null;
        } else {
            fetchConfig();
        }
    }

    public final void handleSubmitResult(String result, AttachmentList attachments) {
        // Dismissed before parsing, so every outcome below, including a null parse, leaves the
        // loading view closed.
        loadingView.dismiss();
        Log.d(TAG, "submit success" + result);
        HttpResult<FeedbackResult> feedbackResult = ResultParser.parseObject(result, FeedbackResult.class);
        if (feedbackResult == null) {
            return;
        }
        int error = feedbackResult.code;
        switch (error) {
            // Code 0 is success. An empty id gets the repeat toast and skips the follow-up steps.
            // Otherwise the info post, the result page and the debug log all use that id.
            case 0:
                saveProcessor();
                ShareManager.getInstance().setContent(submittedMessage);
                String feedbackId = feedbackResult.getData().getId();
                if (StringUtils.isEmpty(feedbackId)) {
                    ToastUtil.showToast(context, context.getString(FeedbackStrings.feedback_toast_repeat));
                } else {
                    postWtyInfo(feedbackId);
                    openResultPage(feedbackId);
                    postDebugLog(feedbackId, attachments);
                }
                break;
            // The server code 100011 shows the request_too_frequently message; any other non-zero
            // code shows the general error.
            case 100011:
                ToastUtil.showToast(context, context.getString(FeedbackStrings.request_too_frequently));
                break;
            default:
                ToastUtil.showToast(context, context.getString(FeedbackStrings.common_error));
        }
    }

    public void fetchStuffName(final ResultCallback<String> callback) {
        // The app id fills the %s in the path; the user id goes as a query parameter, and
        // RtxNameCallback handles the response.
        String url = String.format(UrlConfig.getInstance().dclUrl("/v1/user/appid/%s/alpha/getUser"),
                GlobalValues.instance.dclAppId);
        GetRequestParams params = new GetRequestParams();
        params.addUrlParam("userid", GlobalValues.instance.userId);
        RequestSigner.signRequest("GET", url, params);
        HttpRequestLogger.sendGet(url, params, new RtxNameCallback(FeedbackPresenter.this, callback));
    }
}
