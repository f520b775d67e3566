/*
 * Copies a server share body's title, description, image URL and link into ShareBody.
 */
package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stShareBody
import com.tencent.videocut.entity.template.ShareBody

fun stShareBody.toShareBody():ShareBody{
    return ShareBody(
        title,
        desc,
        imageUrl,
        url
    )
}
