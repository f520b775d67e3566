/*
 * When the picker route returns OK, opens the edit route with a marker extra naming video_cut as
 * the origin. It forwards the extras from both the host activity's intent and the result data. Any
 * other result code stops here without navigating.
 */
package app.router.picker

import android.app.Activity
import android.content.Intent
import com.tencent.tav.router.annotation.ActivityResult
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tav.router.core.activityresult.IActivityResult

@ActivityResult(hostAndPath = "picker", requestCode = -1)
class PickerActivityResult : IActivityResult {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, context: Activity) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        Router.build(UriBuilder.scheme("tvc").host("edit").build())
            .withString("extra_clip_page_from", "video_cut")
            .withAll(context.intent.extras)
            .withAll(data?.extras)
            .navigate(context)
    }
}
