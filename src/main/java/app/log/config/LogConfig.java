/*
 * Holds a global, mutable default LogOptions value that starts as LogOptions.DEFAULT.
 */
package app.log.config;

import logging.state.LogOptions;

public class LogConfig {
    public static LogOptions defaultSink = LogOptions.DEFAULT;
}
