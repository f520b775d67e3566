/*
 * Builds the fixed list of blur options and looks up an option's position in it.
 */
package blur

object BlurResProvider {

    fun buildBlurResList(): List<BlurResData> {
        val list = ArrayList<BlurResData>()
        // The "blur_none" entry sits at index 0 with an empty statId, and the five levels follow
        // it.
        list.add(BlurResData(materialId = "blur_none"))
        list.add(BlurResData(materialId = "blur0", statId = "blur0"))
        list.add(BlurResData(materialId = "blur25", statId = "blur25"))
        list.add(BlurResData(materialId = "blur50", statId = "blur50"))
        list.add(BlurResData(materialId = "blur75", statId = "blur75"))
        list.add(BlurResData(materialId = "blur100", statId = "blur100"))
        return list
    }

    /**
     * Returns the first matching index, or -1 if none matches; "blur50" gives 3 in the built list.
     */
    fun indexOfBlurRes(data: List<BlurResData>, materialId: String): Int {
        for ((index, res) in data.withIndex()) {
            if (res.materialId == materialId) {
                return index
            }
        }
        return -1
    }
}
