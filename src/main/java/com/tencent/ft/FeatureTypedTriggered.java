/*
 * A plain holder for one feature point's name, raw value, trigger type, version, group and tag,
 * plus a result of type T. The type parameter lets one triggered record be converted into another
 * result form, such as the Map produced in Toggle.queryFeatures.
 */
package com.tencent.ft;

/**
 * 维护配置功能点的key value值，以及当前触发状态等信息
 */
public class FeatureTypedTriggered<T> {
    public int triggerType;
    public String name;
    /**
     * The raw string value is kept apart from result; setting one never changes the other.
     */
    public String value;
    public int version;
    public String group;
    public String tag;
    public T result;

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public int getVersion() {
        return version;
    }

    public String getGroup() {
        return group;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * An empty hook that setTag does not call, so changing the tag does not reach it.
     */
    public void onTagChange(String tag) {

    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public interface ValueFrom {
    }
}
