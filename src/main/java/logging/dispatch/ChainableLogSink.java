/*
 * A LogSink with no behaviour; self returns this same instance.
 */
package logging.dispatch;

public class ChainableLogSink implements LogSink {
    public ChainableLogSink self() {
        return this;
    }
}
