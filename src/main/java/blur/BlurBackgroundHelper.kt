/*
 * Turns a background model whose material id is one of five blur levels into a Gaussian-blur
 * background, storing the level's radius string in bgPagPath; any other id, such as "blur_none",
 * returns the model unchanged.
 */
package blur

import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.BackgroundModel

object BlurBackgroundHelper {

    private val BLUR_LEVELS = listOf("blur0", "blur25", "blur50", "blur75", "blur100")

    fun isBlurMaterial(materialId: String): Boolean {
        return materialId in BLUR_LEVELS
    }

    fun applyBlur(model: BackgroundModel): BackgroundModel {
        return if (isBlurMaterial(model.materialId)) {
            model.copy(
                fillMode = BackgroundFillMode.GAUSSIAN_BLUR,
                bgPagPath = resolveBlurRadius(model.bgPagPath, model.materialId)
            )
        } else {
            model
        }
    }

    /**
     * Maps each level to its radius; for example, "blur50" gives "90".
     */
    private fun resolveBlurRadius(radius: String, materialId: String): String {
        return when (materialId) {
            "blur0" -> "30"
            "blur25" -> "60"
            "blur50" -> "90"
            "blur75" -> "150"
            "blur100" -> "250"
            else -> radius
        }
    }
}
