/*
 * Router service contract that supplies the delete icon image resource, or null when it cannot be
 * provided.
 */
package app.draft.media

import android.content.Context
import com.tencent.tav.router.core.IService
import com.tencent.videocut.model.ResourceModel

interface ResourceProvider : IService {
    fun createDeleteIconResource(context: Context): ResourceModel?
}
