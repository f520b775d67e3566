/*
 * Carries three parameter maps (key, element and page) taken from a Builder when build is called.
 * The constructor stores the map references themselves, so later changes to a map passed in show
 * through the built params. The builder's static getters return raw Map types, which are assigned
 * into the wildcard fields.
 */
package video.report.api;

import java.util.Map;

public class ReportParams {

    public ReportParams(Builder builder) {
        keyParams = Builder.getKeyParams(builder);
        elementParams = Builder.getElementParams(builder);
        pageParams = Builder.getPageParams(builder);
    }

    public Map<String, ?> keyParams;

    public Map<String, ?> elementParams;

    public Map<String, ?> pageParams;

    public static Builder builder() {
        return new Builder();
    }

    public Map<String, ?> getKeyParams() {
        return keyParams;
    }


    public Map<String, ?> getElementParams() {
        return elementParams;
    }

    public Map<String, ?> getPageParams() {
        return pageParams;
    }

    public static class Builder {

        public Map<String, ?> keyParams;

        public Map<String, ?> elementParams;

        public Map<String, ?> pageParams;

        public static Map getKeyParams(Builder builder) {
            return builder.keyParams;
        }

        public static Map getElementParams(Builder builder) {
            return builder.elementParams;
        }

        public static Map getPageParams(Builder builder) {
            return builder.pageParams;
        }


        /**
         * Stores the reference without copying and returns this for chaining. This builder has no
         * matching setters for the element and page maps, so those stay null unless the public
         * fields are assigned.
         */
        public Builder setKeyParams(Map<String, ?> keyParams) {
            this.keyParams = keyParams;
            return this;
        }

        public ReportParams build() {
            return new ReportParams(this);
        }
    }
}
