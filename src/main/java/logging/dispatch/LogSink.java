package logging.dispatch;

/**
 * Marker interface for log sinks.
 */
public interface LogSink {}
