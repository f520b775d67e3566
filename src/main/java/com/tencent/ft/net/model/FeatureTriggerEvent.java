package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;

import app.jce.codec.JceOutputStream;

/**
 * One trigger of a feature, kept in the event table until it is pushed. id is the table row and is
 * not sent.
 */
public final class FeatureTriggerEvent extends JceStruct {

    public long id = 0;
    public String featureVersionId = "";
    public String featureName = "";
    public String featureValue = "";
    public String abTestId = "";
    public String datasetID = "";
    public String versionID = "";

    @Override
    public void writeTo(JceOutputStream os) {
        if (featureVersionId != null) {
            os.writeString(featureVersionId, 0);
        }
        if (featureName != null) {
            os.writeString(featureName, 1);
        }
        if (featureValue != null) {
            os.writeString(featureValue, 2);
        }
        if (abTestId != null) {
            os.writeString(abTestId, 3);
        }
        if (datasetID != null) {
            os.writeString(datasetID, 4);
        }
        if (versionID != null) {
            os.writeString(versionID, 5);
        }
    }
}
