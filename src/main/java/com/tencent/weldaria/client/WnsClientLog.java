/*
 * Provides one shared log writer for the client process. Static methods create the singleton
 * lazily and forward each call to the inherited trace with a numeric level. The level is 1 for v,
 * 2 for d, 4 for i, 8 for w and 16 for e. Packing zips the service and client logs for a given
 * time into a single archive.
 */
package com.tencent.weldaria.client;

import app.util2.FileUtils2;
import app.tracer.file.FileTracer;
import app.tracer.file.LogPacker;
import wns.lib.core.logfile.LogFiles;

import java.io.File;

public class WnsClientLog extends LogFiles
{
    /**
     * Volatile so the double-checked creation in getInstance never hands out a partly built object
     * to another thread.
     */
    public static volatile WnsClientLog instance;

    public WnsClientLog()
    {
        fileTracer = new FileTracer(LogFiles.CLIENT_CONFIG);
        // The inherited preference-change handler is called with null arguments only after the
        // file tracer is assigned.
        onSharedPreferenceChanged(null, null);
    }

    public static final void d(String tag, String msg)
    {
        getInstance().trace(2, tag, msg, null);
    }

    public static final void d(String tag, String msg, Throwable throwable)
    {
        getInstance().trace(2, tag, msg, throwable);
    }

    public static final void e(String tag, String msg)
    {
        getInstance().trace(16, tag, msg, null);
    }

    public static final void e(String tag, String msg, Throwable throwable)
    {
        getInstance().trace(16, tag, msg, throwable);
    }

    public static void ensureLogsToFile()
    {
        getInstance().flush();
    }

    public static WnsClientLog getInstance()
    {
        // The unsynchronized first check avoids locking once the instance exists. The second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null)
            synchronized (WnsClientLog.class)
            {
                if (instance == null)
                    instance = new WnsClientLog();
            }
        return instance;
    }

    public static final void i(String tag, String msg)
    {
        getInstance().trace(4, tag, msg, null);
    }

    public static final void i(String tag, String msg, Throwable throwable)
    {
        getInstance().trace(4, tag, msg, throwable);
    }

    public static boolean packLogs(long time, File source, File output)
    {
        return getInstance().pack(time, source, output);
    }

    public static final void v(String tag, String msg)
    {
        getInstance().trace(1, tag, msg, null);
    }

    public static final void v(String tag, String msg, Throwable throwable)
    {
        getInstance().trace(1, tag, msg, throwable);
    }

    public static final void w(String tag, String msg)
    {
        getInstance().trace(8, tag, msg, null);
    }

    public static final void w(String tag, String msg, Throwable throwable)
    {
        getInstance().trace(8, tag, msg, throwable);
    }

    // Packs the service and client logs, then zips both into the output file.
    public boolean pack(long time, File source, File output)
    {

        File files[] = new File[2];
        // Both packers receive the same time and source directory, and neither call passes the
        // final flag as true.
        LogPacker servicePacker = new LogPacker(SERVICE_CONFIG);
        File serviceZip = servicePacker.packToZip(time, source, false);
        files[0] = serviceZip;
        LogPacker clientPacker = new LogPacker(CLIENT_CONFIG);
        File clientZip = clientPacker.packToZip(time, source, false);
        files[1] = clientZip;
        return FileUtils2.zip(files, output);
    }
}
