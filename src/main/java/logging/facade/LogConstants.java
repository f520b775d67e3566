package logging.facade;

/**
 * Constants for Logging of log.
 */
public final class LogConstants {
    /**
     * Boxed default, unboxed when LogFlags.enabled is initialized.
     */
    public static final Boolean defaultEnabled = false;
}
