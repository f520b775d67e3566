package logging.runtime;

import android.content.Context;

/**
 * Holds the application context set during log initialization.
 */
public class AppContextHolder {

    /**
     * Holds the application context, not the caller's, so it can outlive any activity.
     */
    public static Context context;
}
