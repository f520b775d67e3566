package screen.util;

import java.util.UUID;

/**
 * Ids of recording sessions.
 */
public class KeyFrameUtils {
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
