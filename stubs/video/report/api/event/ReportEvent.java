// Stand-in for the video report SDK's event: its id, target object and params, as given.
package video.report.api.event;

import java.util.Map;

public class ReportEvent {

    private final Object object;
    private final String eventId;
    private final Map<String, ?> params;

    private ReportEvent(Builder builder) {
        object = builder.object;
        eventId = builder.eventId;
        params = builder.params;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getObject() {
        return object;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, ?> getParams() {
        return params;
    }

    public static class Builder {
        private Object object;
        private String eventId;
        private Map<String, ?> params;

        public Builder setObject(Object object) {
            this.object = object;
            return this;
        }

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setParams(Map<String, ?> params) {
            this.params = params;
            return this;
        }

        public ReportEvent build() {
            return new ReportEvent(this);
        }
    }
}
