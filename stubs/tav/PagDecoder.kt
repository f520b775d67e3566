// Stand-in for the render SDK's PAG decoder: no PAG engine here, so a file with the PAG signature
// decodes to a composition whose layers and duration are unknown (none, 0); anything else to null.
package tav

import com.tencent.tavcut.model.LayerMarkData
import java.io.File

object PagDecoder {

    fun decode(path: String): PagBlock? {
        val file = File(path)
        if (!file.isFile) return null
        val head = ByteArray(3)
        val read = file.inputStream().use { it.read(head) }
        if (read != 3 || String(head, Charsets.US_ASCII) != "PAG") return null
        return PagBlock(emptyList(), 0L)
    }
}

data class PagBlock(val layerList: List<PagLayer>, val durationUs: Long)

data class PagLayer(val layerType: Int, val layerIndex: Int, val layerMarkList: List<LayerMarkData>)
