// Stand-in for the DCL log library's file writer (maker's library with a native xlog, not available): appends plain lines to a file in LogPaths.logDir.
package com.tencent.dcl.library.common.log.impl.internal.write;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log.file.LogPaths;

public class LogFileWriter {
    public static final LogFileWriter INSTANCE = new LogFileWriter();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public final Map<String, String> tagMapping = new ConcurrentHashMap<>();

    public synchronized void write(int target, String mappedTag, int priority, String tag, String msg, String appId) {
        File dir = LogPaths.logDir;
        if (!enabled.get() || dir == null) {
            return;
        }
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, LogPaths.namePrefix + "_" + appId + ".log"), true)) {
            writer.write(System.currentTimeMillis() + " " + priority + " "
                    + (mappedTag != null ? mappedTag : tag) + ": " + msg + "\n");
        } catch (IOException ignored) {
            // a log line that can't be written is dropped
        }
    }
}
