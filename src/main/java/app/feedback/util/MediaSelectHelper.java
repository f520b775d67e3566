package app.feedback.util;

import android.app.Activity;
import android.content.Intent;

import com.tencent.dcl.mediaselect.media.enumtype.DVMediaType;
import com.tencent.feedback.base.Constants;

/**
 * Opens the system picker for a picture or a video; the pick comes back to the page's
 * onActivityResult as Constants.REQUEST_PICK_IMAGE with its URI.
 */
public class MediaSelectHelper {
    public static void openMediaSelector(Activity activity, int selectedCount, DVMediaType type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type == DVMediaType.VIDEO ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, Constants.REQUEST_PICK_IMAGE);
    }
}
