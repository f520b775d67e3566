/*
 * Models one node of a two-level problem category tree as serializable data. A node carries its
 * own id, name, description and popup tips, its parent's id, a leaf flag, child nodes and linked
 * FAQ entries. Identity is by levelId alone, which lets collections such as TimeSortedList find
 * and replace an earlier copy of the same category.
 */
package com.tencent.feedback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题分类信息
 */
public class Category implements Serializable {
    /**
     * Fixed so stored instances can still be read back while the field layout stays compatible.
     */
    public static final long serialVersionUID = 4693200623289410182L;
    /**
     * 二级分类
     */
    public List<Category> children;

    public List<AssociatedFaq> associatedFaqs;

    public boolean leaf;

    /**
     * 二级问题描述
     */
    public String levelDesc;
    /**
     * 二级ID
     */
    public String levelId;
    /**
     * 二级问题名称
     */
    public String levelName;
    /**
     * 一级ID
     */
    public String parent;
    /**
     * 二级弹窗文案
     */
    public String tips;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Category)) {
            return false;
        }

        // Compares levelId only, so two nodes with different names but the same id are equal. The
        // receiver's levelId must be non-null or this throws NullPointerException; a null levelId
        // on the other object just gives false.
        return levelId.equals(((Category) obj).levelId);
    }

    public List<AssociatedFaq> getAssociatedFaqs() {
        return associatedFaqs;
    }

    public List<Category> getChildren() {
        return children;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getParent() {
        return parent;
    }

    public String getTips() {
        return tips;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setAssociatedFaqs(List<AssociatedFaq> associatedFaqs) {
        this.associatedFaqs = associatedFaqs;
    }

    public void setChildren(List<Category> children) {
        this.children = children;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
