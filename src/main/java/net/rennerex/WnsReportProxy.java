/*
 * Forwards report and flush calls to a shared ReportSink taken from the host interface when an
 * instance is built, and flushes whenever its runtime listener is told the new state is
 * Background.
 */
package net.rennerex;

import com.tencent.weldaria.service.WnsGlobal;

import app.util2.Lazy;
import wns.core.WnsGlobal2;

public class WnsReportProxy extends ReportSink {

    public static ReportSink reporter;

    public static final Lazy<WnsReportProxy> FACTORY = new Lazy<WnsReportProxy>() {
        @Override
        public WnsReportProxy create() {
            return new WnsReportProxy();
        }
    };

    public WnsGlobal.c runtimeListener = new WnsGlobal.c() {
        @Override
        public void a(WnsGlobal.RuntimeState from, WnsGlobal.RuntimeState to) {
            if (to == WnsGlobal.RuntimeState.Background) {
                flush();
            }
        }
    };

    public static WnsReportProxy getInstance() {
        return FACTORY.get();
    }

    public WnsReportProxy() {
        // The static reporter is set here, so report and flush do nothing until an instance has
        // been constructed, and only forward while the host returned a non-null sink.
        reporter = WnsGlobal2.requireHostInterface().getZZReport();
        WnsGlobal.a(runtimeListener);
    }


    @Override
    public void report(int type, String content, long eventTime) {
        ReportSink reporter = WnsReportProxy.reporter;
        if (reporter != null) {
            reporter.report(type, content, eventTime);
        }
    }

    @Override
    public void flush() {
        ReportSink reporter = WnsReportProxy.reporter;
        if (reporter != null) {
            reporter.flush();
        }
    }
}
