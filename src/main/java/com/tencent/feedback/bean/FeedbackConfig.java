/*
 * Describes which fields the feedback form shows, their titles and, for choice fields, the
 * selectable options, with Gson mapping snake_case JSON keys onto these fields. getDefaultConfig
 * builds a preset that enables only category, feedback type and content, and gives the option
 * fields empty maps. getDetailConfig enables every field and fills the three option maps. The
 * getters never return null: a missing item is replaced by a fresh disabled item with an empty
 * title, so callers can read enable and title without null checks.
 */
package com.tencent.feedback.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class FeedbackConfig {

    @SerializedName("appear_type")
    public FeedbackItem appearType;

    @SerializedName("category")
    public FeedbackItem category;

    @SerializedName("content")
    public FeedbackItem content;

    /**
     * The JSON key discovery_stage fills discoverStage and severe_degree fills serveDegree.
     * Because SerializedName fixes the JSON key, these Java fields can be renamed without breaking
     * parsing.
     */
    @SerializedName("discovery_stage")
    public FeedbackOptionItem discoverStage;

    @SerializedName("feedback_type")
    public FeedbackItem feedbackType;

    @SerializedName("priority")
    public FeedbackOptionItem priority;

    @SerializedName("processor")
    public FeedbackItem processor;

    @SerializedName("rtx")
    public FeedbackItem rtx;

    @SerializedName("severe_degree")
    public FeedbackOptionItem serveDegree;

    @SerializedName("tapd_id")
    public FeedbackItem tapdId;

    /**
     * 默认配置
     */
    public static FeedbackConfig getDefaultConfig() {
        // Option items get empty, mutable maps rather than null, so they hold an options map with
        // no choices.
        FeedbackConfig detailConfig = new FeedbackConfig();
        detailConfig.category = new FeedbackItem(true, "所属分类");
        detailConfig.feedbackType = new FeedbackItem(true, "问题类型");
        detailConfig.content = new FeedbackItem(true, "");
        detailConfig.appearType = new FeedbackItem(false, "是否必现");
        detailConfig.rtx = new FeedbackItem(false, "企业微信");
        detailConfig.processor = new FeedbackItem(false, "处理人");
        detailConfig.tapdId = new FeedbackItem(false, "TADP ID");
        detailConfig.serveDegree = new FeedbackOptionItem(false, "严重程度", new HashMap<>());
        detailConfig.priority = new FeedbackOptionItem(false, "优先级", new HashMap<>());
        detailConfig.discoverStage = new FeedbackOptionItem(false, "发现阶段", new HashMap<>());

        return detailConfig;
    }

    /**
     * Builds the full preset: every item is enabled, and each option map is keyed by a code whose
     * value is the display label, for example priority code b_medium. Each map is sized 4 for its
     * three entries, which fits without a resize.
     */
    public static FeedbackConfig getDetailConfig() {
        FeedbackConfig detailConfig = new FeedbackConfig();
        detailConfig.category = new FeedbackItem(true, "所属分类");
        detailConfig.feedbackType = new FeedbackItem(true, "问题类型");
        detailConfig.content = new FeedbackItem(true, "");
        detailConfig.appearType = new FeedbackItem(true, "是否必现");
        detailConfig.rtx = new FeedbackItem(true, "企业微信");
        detailConfig.processor = new FeedbackItem(true, "处理人");
        detailConfig.tapdId = new FeedbackItem(true, "TADP ID");

        Map<String, String> serverDegreeMap = new HashMap<>(4);
        serverDegreeMap.put("a_High", "严重");
        serverDegreeMap.put("b_Middle", "一般");
        serverDegreeMap.put("c_Low", "提示");
        detailConfig.serveDegree = new FeedbackOptionItem(true, "严重程度", serverDegreeMap);

        Map<String, String> priorityMap = new HashMap<>(4);
        priorityMap.put("a_high", "严重");
        priorityMap.put("b_medium", "一般");
        priorityMap.put("c_low", "提示");
        detailConfig.priority = new FeedbackOptionItem(true, "优先级", priorityMap);

        Map<String, String> discoverStageMap = new HashMap<>(4);
        discoverStageMap.put("a", "设计解段");
        discoverStageMap.put("b", "Bug bash");
        discoverStageMap.put("c", "线上");
        detailConfig.discoverStage = new FeedbackOptionItem(true, "发现阶段", discoverStageMap);
        return detailConfig;
    }

    /**
     * A new object is made on every call, so changes to a returned placeholder are not kept in
     * this config.
     */
    private FeedbackItem getEmptyItem() {
        return new FeedbackItem(false, "");
    }

    /**
     * Unlike the presets, this placeholder has a null options map, so getOption on it returns
     * null.
     */
    private FeedbackOptionItem getEmptyOptionItem() {
        return new FeedbackOptionItem(false, "", null);
    }

    public FeedbackItem getAppearType() {
        return appearType == null ? getEmptyItem() : appearType;
    }

    public FeedbackItem getCategory() {
        return category == null ? getEmptyItem() : category;
    }

    public FeedbackItem getContent() {
        return content == null ? getEmptyItem() : content;
    }

    public FeedbackOptionItem getDiscoverStage() {
        return discoverStage == null ? getEmptyOptionItem() : discoverStage;
    }

    public FeedbackItem getFeedbackType() {
        return feedbackType == null ? getEmptyItem() : feedbackType;
    }

    public FeedbackOptionItem getPriority() {
        return priority == null ? getEmptyOptionItem() : priority;
    }

    public FeedbackItem getProcessor() {
        return processor == null ? getEmptyItem() : processor;
    }

    public FeedbackItem getRtx() {
        return rtx == null ? getEmptyItem() : rtx;
    }

    public FeedbackOptionItem getServeDegree() {
        return serveDegree == null ? getEmptyOptionItem() : serveDegree;
    }

    public FeedbackItem getTapdId() {
        return tapdId == null ? getEmptyItem() : tapdId;
    }
}
