/*
 * Lookup of schedules by apn, plus a listener that is called after a parse yields units.
 */
package g.i.h.i.g.control.client;

import net.accel.sdk.proxy.core.data.ScheduleUnit;

import java.util.List;

public interface ScheduleQuery {
    void setListener(ScheduleListener l);

    List<ScheduleUnit> querySchedule(String apn);

    public interface ScheduleListener {
        void onScheduleReady();
    }
}
