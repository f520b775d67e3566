/*
 * Holds one knowledge-base FAQ entry linked to a problem category, as public fields with getters
 * only. Category keeps a list of these in associatedFaqs, and this class is Serializable so those
 * entries can be written out with a serialized Category. Nothing is validated or sorted here:
 * faqOrder and hotOrder are plain ints, and each getter returns its field as set, null included.
 */
package com.tencent.feedback.bean;

import java.io.Serializable;

/**
 * 关联知识库
 */
public class AssociatedFaq implements Serializable {
    public String appId;

    public String configHot;

    public String faqContent;

    public String faqGroupId;

    public int faqOrder;

    public String faqSubject;

    public int hotOrder;

    public String id;

    public String logo;

    public int platformId;

    public String status;

    public String getAppId() {
        return appId;
    }

    public String getConfigHot() {
        return configHot;
    }

    public String getFaqContent() {
        return faqContent;
    }

    public String getFaqGroupId() {
        return faqGroupId;
    }

    public int getFaqOrder() {
        return faqOrder;
    }

    public String getFaqSubject() {
        return faqSubject;
    }

    public int getHotOrder() {
        return hotOrder;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getStatus() {
        return status;
    }
}
