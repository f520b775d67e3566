package logging.setup;

import logging.facade.LogConstants;

/**
 * Flags for Logging of log.
 */
public class LogFlags {
    /**
     * Unboxed from LogConstants.defaultEnabled when this class initializes.
     */
    public static final boolean enabled =
            LogConstants.defaultEnabled;
}
