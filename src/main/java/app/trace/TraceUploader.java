/*
 * Uploads a time window of local log files for one task, running on the shared TaskExecutor. A
 * constructor stores the task settings and normalizes the window, launch builds one and calls
 * execute2 to queue it, and run later prepares a report file for the window, uploads it in chunks
 * and tells the optional listener whether it worked.
 */
package app.trace;

import wns.core.executor.TaskExecutor;

import app.files.LogFiles;
import app.log.LogUtil2;

import java.io.File;

public class TraceUploader implements Runnable {
    public String server;
    public String appId;
    /**
     * These defaults are overwritten by both constructors.
     */
    public long taskId = 999l, startTime = -1, endTime = -1, flags = 0l;
    public String traceId;
    public Callback2 listener;
    public String logTag;
    public String logKey;
    public String logToken;
    
    public TraceUploader(long taskId, String server, String appId, 
            long startTime, long endTime, int retry, String logKey, String logToken, 
            int requestType, String logTag, long flags, String traceId, Callback2 listener) {
        this.taskId = taskId;
        this.server = server;
        this.appId = appId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.logKey = logKey;
        this.logToken = logToken;
        this.listener = listener;
        this.logTag = logTag;
        this.flags = flags;
        this.traceId = traceId;
        // Times are normalized here so run sees the adjusted window.
        normalizeTimes();
    }
    
    public static void launch(long taskId, String server, String appId,
            long startTime, long endTime, int retry,
            String logKey, String logToken,
            int requestType, String logTag, long flags, String traceId,
            Callback2 listener) {
        new TraceUploader(taskId, server, appId,
                startTime, endTime, retry, logKey, logToken,
                requestType, logTag, flags, traceId, listener).execute2();
    }
    
    /**
     * This form sets no listener, log key, token or tag, so they stay null and run reports its
     * result to no one.
     */
    public TraceUploader(long taskId, String server, String appId,
            long startTime, long endTime, int retry, long flags, String traceId) {
        this.taskId = taskId;
        this.server = server;
        this.appId = appId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flags = flags;
        this.traceId = traceId;
        normalizeTimes();
    }
    
    public static void launch(long taskId, String server, String appId,
            long startTime, long endTime, int retry, long flags, String traceId) {
        new TraceUploader(taskId, server, appId,
                startTime, endTime, retry, flags, traceId).execute2();
    }
    
    public String getTraceId() {
        return traceId;
    }

    public String getAppId() {
        return appId;
    }

    public long getFlags() {
        return flags;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getServer() {
        return server;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTaskId() {
        return taskId;
    }

    public void execute2() {
        TaskExecutor.getInstance().execute(this);
    }

    @Override
    public void run() {
        LogUtil2.info("TraceSender", "BEGIN TraceUpload of "+getTaskId()+" with SERVER = " + server);
        // The file is chosen by end time and span; Math.abs keeps the span non-negative, since
        // normalizeTimes can leave startTime after endTime when a non-positive endTime was
        // replaced by the current time while a later positive startTime was kept.
        final File file = LogFiles.prepareReportLogFileByTime(getEndTime(), Math.abs(getEndTime() - getStartTime()));
        LogUtil2.info("TraceSender", String.format("Upload LogTime from [%s] to [%s]", LogFiles.printTimeStr(getEndTime()), LogFiles.printTimeStr(getStartTime())));
        // A missing or empty file counts as failure and the listener gets false without any
        // upload.
        if (file != null && file.exists() && file.length() != 0l) {
            boolean success = FileUploader.uploadFileChunks(taskId, getServer(), file, this.logKey, this.logToken, logTag, getAppId(), getFlags(), getTraceId());
            if (listener != null) {
                listener.onResult(success);
            }
        } else {
            LogUtil2.warn("TraceSender", "END TraceUpload of "+getTaskId()+" With File Error : " + file);
            if (listener != null) {
                listener.onResult(false);
            }
        }
    }

    public final void normalizeTimes() {
        // Swapping applies only when endTime is positive, for example start 5000 and end 2000
        // become start 2000 and end 5000.
        if (this.endTime > 0 && this.startTime > this.endTime) {
            long temp = endTime;
            endTime = startTime;
            startTime = temp;
        }
        long now = System.currentTimeMillis();
        // A non-positive endTime means now, and a non-positive startTime means one day (86,400,000
        // ms) before endTime; both zero gives the last 24 hours.
        if (this.endTime <= 0) {
            this.endTime = System.currentTimeMillis();
        }
        if (this.startTime <= 0) {
            this.startTime = this.endTime - (1000 * 60 * 60 * 24);
        }
    }

}
