/*
 * Supplies the activity that the scanner and the geometry code work against. An activity passed to
 * setActivity takes priority while it is still reachable. When none was set, or it has been
 * garbage collected, the activity is looked up through reflection on the framework's activity
 * thread records.
 */
package view.scan.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

public class ActivityTracker {

    /**
     * Held weakly, so tracking an activity does not keep it in memory after it is destroyed.
     */
    public static WeakReference<Activity> activityRef;

    public static void setActivity(final Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static Activity getCurrentActivity() {
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }

        // Covers both a reference that was never set and one whose activity was collected.
        if (activity == null) {
            activity = findResumedActivity();
        }
        return activity;
    }

    // Reads ActivityThread's activity records via reflection and returns the first one that is not paused.
    public static Activity findResumedActivity() {
        // Any reflection failure, such as a field missing on a given platform build, is printed
        // and ends in a null result, the same as when every record is paused.
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);

            // When more than one record is unpaused, the map's iteration order decides which
            // activity is returned.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);

                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
