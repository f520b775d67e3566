/*
 * Shows a tree of feedback categories and returns the one the user picks to the caller through
 * setResult. initViews builds the views, loading dialog, category cache and adapter and loads the
 * selection history from preferences; initData then shows cached categories or fetches them with
 * loadRemoteCategories, whose success path runs through handleResponse into the cache and the
 * adapter. A pick from the adapter or the history strip goes to saveSelection, which records it in
 * the history, packs the name, level id and related FAQs into the result and finishes. A
 * successful result delivered to onActivityResult is copied into this activity's own result the
 * same way.
 */
package com.tencent.feedback.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.feedback.base.BaseActivity;
import com.tencent.feedback.base.GlobalValues;
import com.tencent.feedback.base.ILoadingView;
import com.tencent.feedback.base.NetworkDataCache;
import com.tencent.feedback.bean.AssociatedFaq;
import com.tencent.feedback.bean.Category;
import com.tencent.feedback.bean.HttpResult;
import com.tencent.feedback.bean.TimeSortedList;
import com.tencent.feedback.view.FloatHistoryView;
import com.tencent.feedback.view.Toolbar;

import video.report.api.ClickTracker;
import app.feedback.resources.FeedbackStrings;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.modules.feedback.callback.ResultCallback;
import app.feedback.category.CategoryAdapter;
import app.feedback.config.HttpRequestLogger;
import app.feedback.config.ParamBuilder;
import app.feedback.config.ResultParser;
import app.feedback.config.UrlConfig;
import app.report.ReportEvents;
import feedback.ui.LoadingDialog.LoadingDialogBuilder;
import app.feedback.util.PreferenceUtil;
import app.feedback.util.ToastUtil;
import app.http.GetRequestParams;
import app.http.HttpUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CategoryActivity extends BaseActivity {

    public RecyclerView categoryList;
    public Toolbar toolbar;
    public CategoryAdapter adapter;
    public FloatHistoryView historyView;
    public LinearLayout historyWrapper;
    /**
     * Recent selections, persisted under the preference key history_category; saveSelection adds
     * to it and selectFromHistory searches it by level name.
     */
    public TimeSortedList<Category> historyList;
    public ILoadingView loadingView;
    /**
     * Cache named category; initData reads it and handleResponse fills it after a successful
     * fetch.
     */
    public NetworkDataCache<ArrayList<Category>> categoryCache;
    /**
     * Set in initViews; onDestroy reports the milliseconds elapsed since then.
     */
    public long startTime;

    public final void loadRemoteCategories() {
        Log.d("CategoryActivityLog", "load remote category");
        // Requests /levels with shape=tree on top of the common status params. The loading dialog
        // is shown before the request; the failure callback dismisses it and shows a network-error
        // toast, while the success callback hands the body to handleResponse, which dismisses it.
        GetRequestParams params = ParamBuilder.buildStatusParams();
        params.addUrlParam("shape", "tree");
        String url = UrlConfig.getInstance().apiUrl("/levels");
        loadingView.show();
        HttpRequestLogger.sendGet(url, params, new HttpUtils.AsyncCallback() {
            @Override
            public void onFail(int code, String message) {
                Log.d("CategoryActivityLog", "fail" + message);
                getLoadingView(CategoryActivity.this).dismiss();
                ToastUtil.showToast(CategoryActivity.this, getString(FeedbackStrings.common_network_error));
            }

            @Override
            public void onSuccess(final String result) {
                handleResponse(result);
            }
        });
    }

    public static ILoadingView getLoadingView(CategoryActivity categoryActivity) {
        return categoryActivity.loadingView;
    }

    public final void handleResponse(String response) {
        Log.d("CategoryActivityLog", "success" + response);
        // The dialog is dismissed before parsing so it closes on every outcome, including a body
        // that fails to parse.
        loadingView.dismiss();
        HttpResult result = ResultParser.parseList(response, Category.class);

        // An unparseable body ends here silently, with no toast.
        if (result == null) {
            return;
        }

        // Code 0 with data caches and shows the list; code 100011 shows the too-frequent toast;
        // any other code, or code 0 with no data, shows a generic error.
        if (result.code == 0 && result.getData() != null) {
            ArrayList<Category> categoryList = new ArrayList<>();
            // The data is copied into a new ArrayList because the cache stores
            // ArrayList<Category>.
            categoryList.addAll((Collection<? extends Category>) result.getData());
            categoryCache.save(categoryList);
            adapter.showCategories(categoryList);
        } else if (result.code == 100011) {
            ToastUtil.showToast(CategoryActivity.this, getString(FeedbackStrings.request_too_frequently));
        } else {
            ToastUtil.showToast(CategoryActivity.this, getString(FeedbackStrings.common_error));
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        categoryList = findViewById(IdResources.lv_category);
        toolbar = findViewById(IdResources.toolbar);
        historyView = findViewById(IdResources.float_history_view);
        historyWrapper = findViewById(IdResources.category_history_wrapper);


        LoadingDialogBuilder loadingBuilder = new LoadingDialogBuilder(this);
        loadingBuilder.setMessage(getString(FeedbackStrings.feedback_handling));
        loadingBuilder.setCancelable(true);
        loadingView = loadingBuilder.create();
        categoryCache = new NetworkDataCache<>("category");

        toolbar.setBackIconClickListener(this);
        // levelId from launch marks the category to preselect in the adapter; it is null when the
        // extra is absent.
        String chosenParentId = getIntent().getStringExtra("levelId");


        adapter = new CategoryAdapter();
        adapter.setSelectedId(chosenParentId);
        categoryList.setAdapter(adapter);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(new CategoryAdapter.CategoryListener() {
            @Override
            public void onCategorySelected(Category category) {
                saveSelection(category);
            }
        });

        historyView.setCallback(new ResultCallback<String>() {
            @Override
            public void onCall(String result) {
                selectFromHistory(result);
            }
        });

        // History is read with a new TimeSortedList(6) as the fallback; the strip is hidden when
        // the list is empty or history caching is disabled globally, otherwise each entry's level
        // name becomes an item in historyView.
        historyList = PreferenceUtil.getObject("history_category", new TimeSortedList<Category>(6));

        if (historyList == null || historyList.size() == 0 || !GlobalValues.instance.historyCacheEnable) {
            historyWrapper.setVisibility(View.GONE);
        } else {
            for (Category category : historyList.getElementList()) {
                historyView.addItem(category.getLevelName());
            }
        }
    }

    /**
     * historyView reports only the text of the tapped item, so the entry is found by level name;
     * with duplicate names the first entry in getElementList order wins, and a name with no match
     * does nothing.
     */
    public final void selectFromHistory(String result) {
        for (Category historyItem : historyList.getElementList()) {
            if (result.equals(historyItem.getLevelName())) {
                saveSelection(historyItem);
                break;
            }
        }
    }

    public final void saveSelection(Category category) {
        // The pick is stored and persisted before the result is set, so the next launch lists it
        // in the history.
        historyList.putElement(category);
        PreferenceUtil.putObject("history_category", historyList);

        Intent intent = new Intent();
        intent.putExtra("category", category.getLevelName());
        intent.putExtra("levelId", category.getLevelId());
        putAssociatedFaqs(category, intent);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The subject and id lists are filled in step, so index i in both refers to the same FAQ; both
     * extras are left out when the category has no associated FAQs.
     */
    public final void putAssociatedFaqs(Category category, Intent fillIntent) {
        if (category.getAssociatedFaqs() != null && category.getAssociatedFaqs().size() > 0) {
            ArrayList<String> questionTitles = new ArrayList<>();
            ArrayList<String> questionIds = new ArrayList<>();
            for (int i = 0; i < category.getAssociatedFaqs().size(); i++) {
                questionTitles.add(((AssociatedFaq) category.getAssociatedFaqs().get(i)).getFaqSubject());
                questionIds.add(((AssociatedFaq) category.getAssociatedFaqs().get(i)).getId());
            }
            fillIntent.putStringArrayListExtra("associatedFaqsSubject", questionTitles);
            fillIntent.putStringArrayListExtra("associatedFaqsId", questionIds);
        }
    }

    @Override
    public int getContentViewId() {
        return LayoutResources.dcl_fb_activity_category;
    }

    @Override
    public void initData() {
        // Relies on initViews having created categoryCache and adapter. Only the state string
        // available uses the cached list; any other state triggers a network fetch, and the
        // select-type and page-visit reports are sent either way.
        androidx.core.util.Pair cacheEntry = categoryCache.get();
        Log.d("CategoryActivityLog", "cache_state = " + (String) cacheEntry.first);
        if ("available".equals(cacheEntry.first)) {
            adapter.showCategories((List) cacheEntry.second);
        } else {
            loadRemoteCategories();
        }
        ReportEvents.reportSelectType();
        ReportEvents.reportPageVisit("30003057", "1", "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back icon first lets the adapter handle back; the activity finishes only when goBack
        // returns true.
        if (id == IdResources.back) {
            if (adapter.goBack()) {
                finish();
            }
            ReportEvents.reportFloatBackClick();
        }

        // Every click is passed to ClickTracker, whichever view it came from.
        ClickTracker.getInstance().onViewClicked(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is forwarded; levelId, tips and category are copied
        // into a fresh intent, so any other extras are dropped, and then this activity finishes
        // too.
        if (resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra("levelId", data.getStringExtra("levelId"));
            intent.putExtra("tips", data.getStringExtra("tips"));
            intent.putExtra("category", data.getStringExtra("category"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the same page id as initData, with 2 and the milliseconds since startTime.
        ReportEvents.reportPageVisit("30003057", "2", String.valueOf(System.currentTimeMillis() - startTime));
    }

    public static void launch(Activity activity, String levelId) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.putExtra("levelId", levelId);
        // The caller's onActivityResult receives the chosen category under request code 8.
        activity.startActivityForResult(intent, 8);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ClickTracker sees each touch event once before and once after normal dispatch; the
        // second call carries super's handled flag, which is returned unchanged.
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, false, true);
        boolean reserved = super.dispatchTouchEvent(ev);
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, reserved, false);
        return reserved;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig);
    }
}
