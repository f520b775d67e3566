/*
 * Joins the uuid and the position type's enum name with a hyphen, as "uuid-NAME".
 */
package app.animation.json

import com.tencent.videocut.render.sticker.animation.AnimationPositionType

fun buildAnimationKey(uuid: String, type: AnimationPositionType): String = "$uuid-${type.name}"
