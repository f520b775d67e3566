/*
 * Loads a StickerAnimationJson from a path; the result may be null.
 */
package app.animation.json

interface AnimationJsonSource {
    fun loadAnimationJson(path: String): StickerAnimationJson?
}
