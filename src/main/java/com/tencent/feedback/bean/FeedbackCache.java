/*
 * Keeps a draft of the feedback form so it can be stored and restored, and decides through
 * isEdited whether the draft holds anything worth keeping. A draft counts as edited when a
 * category is chosen whose text differs from the cached remote text, when any free-text field is
 * filled, or when the option fields differ from a fixed set of default values.
 */
package com.tencent.feedback.bean;

import android.text.TextUtils;

import app.util2.StringUtils;

import java.io.Serializable;

public class FeedbackCache implements Serializable {

    public String discoveryStage;

    public String fbContent;

    public String fbTypeId;

    public String fbTypeText;

    public String priority;

    public String probabilityId;

    public String processor;

    public String severDegree;

    public String tapdId;

    public String typeId;
    /**
     * 用来判断二级分类是否变化
     */
    public String remoteFbTypeTextCache;

    /**
     * Returns false only when all five option fields equal the built-in values: severDegree
     * b_Middle, priority c_medium, discoveryStage bugBash, typeId 1 and probabilityId 1. A single
     * different value, or a null field, makes it true.
     */
    private boolean checkDefaultValue() {
        if ("b_Middle".equals(severDegree) && "c_medium".equals(priority)
                && "bugBash".equals(discoveryStage) && "1".equals(typeId) && "1".equals(probabilityId)) {
            return false;
        }
        return true;
    }

    /**
     * True when at least one of fbContent, processor or tapdId is non-empty, meaning the user
     * typed something.
     */
    private boolean checkEmpty() {
        return !StringUtils.isEmpty(fbContent) || !StringUtils.isEmpty(processor) || !StringUtils
                .isEmpty(tapdId);
    }

    /**
     * Example: fbTypeId set, cache "A" and text "B" gives true; cache "A" and text "A" gives
     * false. An empty fbTypeId always gives false, whatever the texts.
     */
    private boolean isCategoryEdited() {
        boolean isEmpty = StringUtils.isEmpty(fbTypeId);
        boolean typeTextChanged = StringUtils.isEmpty(remoteFbTypeTextCache) || !TextUtils
                .equals(remoteFbTypeTextCache, fbTypeText);

        return !isEmpty && typeTextChanged;
    }

    public String getDiscoveryStage() {
        return discoveryStage;
    }

    public String getFbContent() {
        return fbContent;
    }

    public String getFbTypeId() {
        return fbTypeId;
    }

    public String getFbTypeText() {
        return fbTypeText;
    }

    public String getPriority() {
        return priority;
    }

    public String getProbabilityId() {
        return probabilityId;
    }

    public String getProcessor() {
        return processor;
    }

    public String getSeverDegree() {
        return severDegree;
    }

    public String getTapdId() {
        return tapdId;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Evaluation stops at the first true check, so checkDefaultValue runs only when the category
     * is unchanged and all three text fields are empty.
     */
    public boolean isEdited() {
        return isCategoryEdited() || checkEmpty() || checkDefaultValue();
    }

    public void setDiscoveryStage(String discoveryStage) {
        this.discoveryStage = discoveryStage;
    }

    public void setFbContent(String fbContent) {
        this.fbContent = fbContent;
    }

    public void setFbTypeId(String fbTypeId) {
        this.fbTypeId = fbTypeId;
    }

    public void setFbTypeText(String fbTypeText) {
        this.fbTypeText = fbTypeText;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProbabilityId(String probabilityId) {
        this.probabilityId = probabilityId;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public void setRemoteFbTypeTextCache(String remoteFbTypeTextCache) {
        this.remoteFbTypeTextCache = remoteFbTypeTextCache;
    }

    public void setSeverDegree(String severDegree) {
        this.severDegree = severDegree;
    }

    public void setTapdId(String tapdId) {
        this.tapdId = tapdId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
