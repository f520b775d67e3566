/*
 * Hosts a feedback form whose fields are built at runtime from a list of item details delivered by
 * the presenter, then submits what the user entered. The static starters put an optional
 * screenshot or screen-record path into the intent, readIntentExtras reads them, and
 * loadItemDetails asks the presenter for the item list. That callback is posted to the main thread
 * and drives rendering, media setup, listeners and default category loading in that order.
 * Rendered views live in itemViewMap under their upload id, the state that rtx_name filling,
 * processor history, category selection and buildSubmitParam all look up. Speech input swaps the
 * submit button for a floating speech button while the soft keyboard is shown.
 */
package com.tencent.feedback.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.feedback.base.BaseActivity;
import com.tencent.feedback.base.FeedbackManager;
import com.tencent.feedback.base.GlobalValues;
import com.tencent.feedback.base.ILoadingView;
import com.tencent.feedback.bean.FeedbackItemDetail;
import com.tencent.feedback.bean.FeedbackSubmitParam;
import com.tencent.feedback.view.BaseFeedbackItemView;
import com.tencent.feedback.view.CategorySelectItemView;
import com.tencent.feedback.view.ContainerTitleView;
import com.tencent.feedback.view.EditorItemView;
import com.tencent.feedback.view.FloatSpeechButton;
import com.tencent.feedback.view.MediaEditText;
import com.tencent.feedback.view.Toolbar;

import app.http.ThreadPoolManager;
import app.feedback.resources.FeedbackStrings;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.feedback.presenter.FeedbackPresenter;
import app.report.ReportEvents;
import app.speech.SpeechCallback;
import app.speech.WxSpeechService;
import app.feedback.util.PermissionUtil;
import app.feedback.util.PreferenceUtil;
import app.feedback.util.SoftKeyboardObserver;
import app.feedback.util.ToastUtil;
import app.util2.StringUtils;
import feedback.ui.FeedbackItemViewFactory;
import feedback.ui.LoadingDialog;
import feedback.ui.UrgencyDialog;
import video.report.api.ClickTracker;
import screen.manager.ScreenRecordManager;
import app.modules.feedback.callback.PairCallback;
import app.modules.feedback.callback.ResultCallback;
import app.modules.feedback.callback.SpeechButtonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈主页面
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> {
    private static final String TAG = "FeedbackActivity";
    public Button btnSubmit;
    public FeedbackItemViewFactory itemViewFactory;
    /**
     * Keyed by each item's upload id; insertion order follows the config list, so buildSubmitParam
     * validates fields in the order they were rendered.
     */
    public LinkedHashMap<String, BaseFeedbackItemView> itemViewMap;
    /**
     * The "message" item, or null when the config has none; set in initMediaEditText and used by
     * media results and speech text.
     */
    public MediaEditText mediaEditText;
    /**
     * Cancelable loading dialog built in bindViews and handed to both the presenter and the media
     * editor.
     */
    public ILoadingView loadingView;
    public ContainerTitleView titleView;
    public FloatSpeechButton speechButton;
    public LinearLayout commonWrapper;
    public LinearLayout customWrapper;
    public Toolbar toolbar;
    /**
     * The "levelId" item, looked up after rendering; stays null when no such item exists, which
     * makes loadCategoryLevel do nothing.
     */
    public CategorySelectItemView categorySelectView;
    /**
     * Read from the launch intent; null when the starter did not add the extra.
     */
    public String screenshotPath;
    /**
     * Read from the launch intent, replaced when the media editor reports a new recording, and
     * sent as is in the submit parameters.
     */
    public String screenRecordPath;
    /**
     * Created only when speech is enabled globally, which is why the stop calls in submitFeedback
     * and onStop check for null.
     */
    public WxSpeechService speechHelper = null;
    /**
     * Set in initViews; onDestroy reports the time elapsed since then as the visit duration.
     */
    public long startTime;

    public static void start(Context context) {
        startWithScreenshot(context, null);
    }

    /**
     * The screenshot extra is added only for a non-null path, so start() yields an intent from
     * which readIntentExtras reads null. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity
     * context.
     */
    public static void startWithScreenshot(Context context, String screenshotPath) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (screenshotPath != null) {
            intent.putExtra("screenshotPath", screenshotPath);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Marks the global feedback source before launching; onDestroy sets fbSource back to null when
     * the page closes.
     */
    public static void startWithScreenRecord(Context context, String screenRecordPath) {
        //反馈入口标识
        GlobalValues.instance.fbSource = "149";
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("screen_record_path", screenRecordPath);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return LayoutResources.dcl_fb_activity_feedback;
    }

    @Override
    public void initData() {
        // loadItemDetails reads itemViewMap and loadingView, which bindViews creates, so initViews
        // has to have run before initData.
        readIntentExtras();
        loadItemDetails();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        Log.e(TAG, "initView");
        bindViews();
        // Starts outside speech mode: submit button visible, speech button hidden.
        setSpeechMode(false);
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        screenRecordPath = intent.getStringExtra("screen_record_path");
        screenshotPath = intent.getStringExtra("screenshotPath");
    }

    public final void bindViews() {
        toolbar = findViewById(IdResources.toolbar);
        btnSubmit = findViewById(IdResources.btn_submit);
        titleView = findViewById(IdResources.container_title);
        commonWrapper = findViewById(IdResources.layout_wrapper_common);
        customWrapper = findViewById(IdResources.layout_wrapper_custom);
        speechButton = findViewById(IdResources.speech_btn);
        // The title belongs to the custom wrapper; renderItemViews hides it when that wrapper
        // receives no children.
        titleView.setContainer(customWrapper);
        btnSubmit.setOnClickListener(this);
        toolbar.setBackIconClickListener(this);
        toolbar.setMenuTextClickListener(this);
        itemViewFactory = new FeedbackItemViewFactory(this);
        itemViewMap = new LinkedHashMap<>(8);
        LoadingDialog.LoadingDialogBuilder loadingDialogBuilder = new LoadingDialog.LoadingDialogBuilder(this);
        loadingDialogBuilder.setMessage(getString(FeedbackStrings.feedback_handling));
        loadingDialogBuilder.setCancelable(true);
        loadingView = loadingDialogBuilder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, including 10, which
        // otherwise closes the page.
        if (resultCode != RESULT_OK) return;

        Uri uri = data == null ? null : data.getData();
        switch (requestCode) {
            // Request 9 carries a list of media paths, 2 a single content uri, 8 a chosen category
            // name and level id, and 7 a labeled image with its position.
            case 9:
                handleMediaSelection(data);
                break;
            case 2:
                handleFileSelected(uri);
                break;
            case 8:
                if (data != null) {
                    String categoryName = data.getStringExtra("category");
                    String levelId = data.getStringExtra("levelId");
                    categorySelectView.setLevelId(levelId);
                    categorySelectView.setContent(categoryName);
                }
                break;
            case 7:
                handleImageLabeled(data);
                break;
            case 10:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdResources.back) {
            onBackPressed();
        } else if (id == IdResources.btn_submit) {
            submitFeedback();
        } else if (id == IdResources.icon_more) {
            showProcessorHistory();
        }
        // Every click reaches the tracker, whichever branch ran.
        ClickTracker.getInstance().onViewClicked(v);
    }

    public final void showProcessorHistory() {
        // Offers the presenter's cached processor names and writes the chosen one into the
        // "processor" editor. Reachable only through the more icon, which renderItemViews wires
        // only when that cache is non-empty.
        UrgencyDialog dialog = new UrgencyDialog(
                this, presenter.processorCache.getElementList(), getString(FeedbackStrings.feedback_history_processor));
        dialog.setListener(new UrgencyDialog.OptionSelectListener() {
            @Override
            public void onOptionSelected(String value) {
                EditorItemView view = (EditorItemView) itemViewMap.get("processor");
                view.setContent(value);
            }
        });
        dialog.show();
    }

    public final FeedbackSubmitParam buildSubmitParam() {
        Map<String, String> paramMap = new HashMap<>(8);
        Map<String, String> customParamMap = new HashMap<>(8);
        // Walks items in map order and stops at the first missing or invalid one, returning null
        // so submitFeedback sends nothing; values collected so far are dropped.
        for (String key : itemViewMap.keySet()) {
            BaseFeedbackItemView view = itemViewMap.get(key);
            if (view == null || !view.validate()) return null;
            String data = view.getData();
            // Custom items go to customParamMap, all others to paramMap, both keyed by upload id.
            // For example "message" (not custom) and "x" (custom) give paramMap {message=...} and
            // customParamMap {x=...}.
            if (view.custom) {
                customParamMap.put(key, data);
            } else {
                paramMap.put(key, data);
            }
        }
        FeedbackSubmitParam submitParam = new FeedbackSubmitParam();
        submitParam.customParamMap = customParamMap;
        submitParam.paramMap = paramMap;
        // Image and video lists and the upload index are set only when a "message" item exists.
        if (mediaEditText != null) {
            submitParam.imageList = mediaEditText.getImageList();
            submitParam.videoList = mediaEditText.getVideoList();
            submitParam.uploadIndex = mediaEditText.getupLoadIndex();
        }
        submitParam.screenRecordPath = screenRecordPath;
        return submitParam;
    }

    public final void loadItemDetails() {
        presenter = FeedbackPresenter.create(this, loadingView);
        presenter.setCallback(new ResultCallback<List<FeedbackItemDetail>>() {
            @Override
            public void onCall(final List<FeedbackItemDetail> configs) {
                // The result may arrive off the main thread, so all view work is posted to it.
                ThreadPoolManager.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        onItemDetailsLoaded(configs);
                    }
                });
            }
        });
        // Fetches only while no item views exist, so items are not built twice.
        if (itemViewMap.size() == 0) {
            presenter.getConfig();
        }
    }

    public final void onItemDetailsLoaded(List<FeedbackItemDetail> configs) {
        // Rendering must come first: the steps after it look up "message" and "levelId" in
        // itemViewMap.
        renderItemViews(configs);
        initMediaEditText();
        setupListeners();
        loadCategoryLevel();
        ReportEvents.reportPageVisit("30003055", "1", "");
        ReportEvents.reportFeedbackSubmit("user_exposure");
    }

    public final void renderItemViews(List<FeedbackItemDetail> configs) {
        Log.d(TAG, "configSize = " + configs.size());
        for (FeedbackItemDetail item : configs) {
            BaseFeedbackItemView itemView = itemViewFactory.createItemView(item);
            // A null view from the factory is skipped and never enters the map, so it is neither
            // shown nor submitted.
            if (itemView == null) continue;
            // Levels other than normal and high still enter the map but are attached to neither
            // wrapper, so they are submitted without being shown.
            if (item.getLevel() == BaseFeedbackItemView.LEVEL_NORMAL) {
                commonWrapper.addView(itemView);
            } else if (item.getLevel() == BaseFeedbackItemView.LEVEL_HIGH) {
                customWrapper.addView(itemView);
            }
            // A repeated upload id replaces the earlier map entry; only the later view is then
            // validated and submitted.
            itemViewMap.put(item.getUploadId(), itemView);
        }

        categorySelectView = (CategorySelectItemView) itemViewMap.get("levelId");
        // The cached name fills the field at once; the fetched name overwrites it when the
        // presenter calls back with a non-empty value.
        fillRtxName(PreferenceUtil.getString("feedback_cache", "rtx_name", ""));
        presenter.fetchStuffName(new ResultCallback<String>() {
            @Override
            public void onCall(String name) {
                fillRtxName(name);
            }
        });

        EditorItemView processorItem = (EditorItemView) itemViewMap.get("processor");
        if (processorItem != null && presenter.processorCache.size() > 0) {
            processorItem.setMoreIconClickListener(this);
        }

        if (customWrapper.getChildCount() == 0) {
            titleView.setVisibility(View.GONE);
        }
    }

    public final void cacheRtxName(FeedbackSubmitParam param) {
        // A null param or map gives an empty name, so nothing is cached; caching happens before
        // submit, whatever the request's later outcome.
        String rtxName = param != null && param.paramMap != null ? param.paramMap.get("rtx_name") : "";
        if (!StringUtils.isEmpty(rtxName) && GlobalValues.instance.historyCacheEnable) {
            PreferenceUtil.putString("feedback_cache", "rtx_name", rtxName);
        }
    }

    public final void fillRtxName(String rtxName) {
        // Does nothing when history caching is off, the "rtx_name" item is absent or the name is
        // empty, so an empty fetch result never clears a filled-in value.
        if (!GlobalValues.instance.historyCacheEnable) {
            return;
        }
        BaseFeedbackItemView itemView = itemViewMap.get("rtx_name");
        if (itemView == null || StringUtils.isEmpty(rtxName)) return;
        itemView.setContent(rtxName);
    }

    public final void initMediaEditText() {
        mediaEditText = (MediaEditText) itemViewMap.get("message");
        // Without a "message" item all the screenshot, record and speech wiring below is skipped.
        if (mediaEditText == null) return;
        mediaEditText.setLoadingView(loadingView);

        if (!StringUtils.isEmpty(screenshotPath)) {
            mediaEditText.addImageFromPath(screenshotPath);
        }
        if (!StringUtils.isEmpty(screenRecordPath)) {
            mediaEditText.addScreenRecord(screenRecordPath);
        }
        mediaEditText.setSpeechInputCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission callback returns true the keyboard opens and speech mode
                // starts at once; otherwise onRequestPermissionsResult with code 102 does the same
                // after audio is granted.
                if (GlobalValues.instance.permissionCallback.requestPermissions(
                        FeedbackActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 102)) {
                    mediaEditText.showKeyboard();
                    setSpeechMode(true);
                    ReportEvents.reportVoiceClick();
                }
                ClickTracker.getInstance().onViewClicked(v);
            }
        });

        mediaEditText.setCallback(new ResultCallback<String>() {
            @Override
            public void onCall(String path) {
                // Keeps the submitted path in step with the latest recording the editor reports.
                screenRecordPath = path;
            }
        });
    }

    public final void handleFileSelected(Uri uri) {
        if (uri == null) {
            ToastUtil.showToast(this, getString(FeedbackStrings.feedback_file_select_fail));
        } else {
            mediaEditText.addImageFromUri(uri);
        }
    }

    public final void handleMediaSelection(Intent intent) {
        if (intent == null) return;

        // Each path in the "result" list is added in list order; a missing intent or list adds
        // nothing.
        ArrayList<String> pathList = intent.getStringArrayListExtra("result");
        if (pathList == null) {
            return;
        }
        for (int idx = 0; idx < pathList.size(); ++idx) {
            mediaEditText.addMediaFromPath(pathList.get(idx));
        }
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback() {
        // Recognition is stopped before fields are read, so no more speech text is appended while
        // submitting.
        if (speechHelper != null) {
            speechHelper.stop();
        }
        ReportEvents.reportFeedbackSubmit("user_action");
        FeedbackSubmitParam param = buildSubmitParam();
        cacheRtxName(param);
        if (param != null) {
            presenter.submit(param);
        }
    }

    /**
     * @param enable 语音模式，键盘状态切换时设置
     */
    public final void setSpeechMode(boolean enable) {
        // The two buttons never show together: speech mode hides submit and shows the speech
        // button, and leaving it does the reverse.
        btnSubmit.setVisibility(enable ? View.GONE : View.VISIBLE);
        speechButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public final void setupListeners() {
        SoftKeyboardObserver.attach(findViewById(IdResources.content_wrapper)).addListener(new SoftKeyboardObserver.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden() {
                // Hiding the keyboard always leaves speech mode and lets reportContactInfo report
                // while the contact field may still hold focus.
                setSpeechMode(false);
                reportContactInfo();
            }
        });

        speechButton.setCallback(new SpeechButtonCallback() {
            @Override
            public void onSpeechStart() {
                speechHelper.start();
                ReportEvents.reportVoiceStart();
            }

            @Override
            public void onSpeechStop() {
                speechHelper.stop();
            }
        });
        if (GlobalValues.instance.speechEnable) {
            speechHelper = WxSpeechService.create(GlobalValues.instance.context);
            speechHelper.setCallback(new SpeechCallback() {
                @Override
                public void onVolume(int voice) {
                    // Recognizer volume drives the speech button's radius offset.
                    speechButton.setRadiusOffset(voice);
                }

                @Override
                public void onResult(final String text) {
                    // Recognized text is appended to the message on the main thread, e.g. "abc"
                    // plus result "de" gives "abcde".
                    ThreadPoolManager.getInstance().postToMain(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, text);
                            String content = mediaEditText.getText();
                            content += text;
                            mediaEditText.setText(content);
                        }
                    });

                }

                @Override
                public void onError(int errorCode) {
                    ToastUtil.showToast(FeedbackActivity.this, "语音录入发生错误" + errorCode);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public final void handleImageLabeled(Intent data) {
        if (data != null) {
            String labledImage = data.getStringExtra("labled_image");
            // A missing position defaults to 0, and a missing image leaves the editor unchanged.
            int position = data.getIntExtra("position", 0);
            if (labledImage != null) {
                mediaEditText.replaceImageAt(position, labledImage);
            }
        }
    }

    public final void loadCategoryLevel() {
        if (categorySelectView == null) return;

        // Sends the package name and the field's current data; the callback fills in both the
        // category name and its level id.
        String levelName = categorySelectView.getData();
        presenter.fetchDefaultCategory(getPackageName(), levelName, new PairCallback<String, String>() {
            @Override
            public void onCall(String categoryName, String levelId) {
                categorySelectView.setContent(categoryName);
                categorySelectView.setLevelId(levelId);
            }
        });
    }

    /**
     * Reports only when contact_info is an EditorItemView that has focus. The value reported is
     * the contact_info field's data.
     */
    public final void reportContactInfo() {
        BaseFeedbackItemView baseFeedbackItemView = itemViewMap.get("contact_info");
        if (baseFeedbackItemView instanceof EditorItemView) {
            EditorItemView editorItemView = (EditorItemView) baseFeedbackItemView;
            if (editorItemView.isEditorFocused()) {
                ReportEvents.reportInfoSubmit(editorItemView.getData());
            }
        }
    }

    @Override
    public void onDestroy() {
        //当 FeedbackActivity 页面退出时，恢复默认
        ReportEvents.pageFrom = "0";
        // Clears the source set by the starters so the next launch does not inherit it.
        GlobalValues.instance.fbSource = null;
        // When ignoreInternalFeedback is true, shake is enabled with that true value; otherwise
        // the internalFeedback flag decides.
        if (GlobalValues.instance.ignoreInternalFeedback) {
            FeedbackManager.getInstance().setShakeEnable(GlobalValues.instance.ignoreInternalFeedback);
        } else {
            FeedbackManager.getInstance().setShakeEnable(GlobalValues.instance.internalFeedback);
        }

        // Visit duration in milliseconds as a string, e.g. opened at 1000 and destroyed at 6000
        // reports "5000".
        ReportEvents.reportPageVisit("30003055", "2", System.currentTimeMillis() - startTime + "");

        // Brings the floating window back when that feature is enabled.
        if (GlobalValues.instance.floatIconEnable) {
            ScreenRecordManager.getInstance().launchFloatWindow(FeedbackActivity.this);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED; only the first permission of
        // the request is checked.
        if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == 0 && Manifest.permission.RECORD_AUDIO.equals(permissions[0])) {
            setSpeechMode(true);
            mediaEditText.showKeyboard();
        }
        // For code 101 the media picker reopens at the slot after the existing media, once storage
        // is granted and declared in the manifest.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == 0 && PermissionUtil.isPermissionDeclared(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mediaEditText.onMediaItemClick(mediaEditText.getExistMediaCount());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops recognition whenever the page leaves the foreground.
        if (speechHelper != null) {
            speechHelper.stop();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 分发前后上报触摸事件
        ClickTracker.getInstance().dispatchTouchEvent(this, ev, false, true);
        // The tracker sees the event first with handled=false and the before flag set, then again
        // with the real dispatch result.
        boolean bll = super.dispatchTouchEvent(ev);
        ClickTracker.getInstance().dispatchTouchEvent(this, ev, bll, false);
        return bll;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 上报配置变化
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig);
    }
}
