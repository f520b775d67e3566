// Stand-in for the WNS statistics reporter: keeps the records handed to it; with no WNS server, an upload sends nothing and drops them.
package net.rennerex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    private final List<StatisticRecord> pending = new ArrayList<>();
    private volatile int runMode;
    private volatile String clientIp;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void init(Object client) {
    }

    public void start(Object client) {
    }

    public StatisticRecord createRecord() {
        return StatisticRecord.obtain();
    }

    public StatisticRecord newRecord() {
        return createRecord();
    }

    public Map<String, String> createReportParams() {
        return new HashMap<>();
    }

    public void report(StatisticRecord record) {
        addRecord(record);
    }

    public void collect(StatisticRecord record) {
        addRecord(record);
    }

    public synchronized void addRecord(StatisticRecord record) {
        if (record != null) {
            pending.add(record);
        }
    }

    /**
     * An event by name: kept as a record whose command is the name and whose detail is the values.
     */
    public void report(String event, Object... values) {
        StatisticRecord record = createRecord();
        record.setValue(StatisticRecord.COMMANDID, event);
        record.setValue(StatisticRecord.DETAIL, java.util.Arrays.toString(values));
        addRecord(record);
    }

    public void commit() {
        upload();
    }

    public void flush() {
        upload();
    }

    public void flushCache() {
        upload();
    }

    public synchronized void upload() {
        pending.clear();
    }

    public synchronized void reset() {
        pending.clear();
    }

    public synchronized void clearCache() {
        pending.clear();
    }

    public synchronized void trimCache() {
        pending.clear();
    }

    /**
     * The service's event carries the run mode that later requests report.
     */
    public void dispatchEvent(int mode) {
        runMode = mode;
    }

    public int getRunMode() {
        return runMode;
    }

    public void setClientIp(String ip) {
        clientIp = ip;
    }
}
