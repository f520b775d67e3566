// Stand-in for the render SDK's PAG decoder: no PAG engine here, so a file with the PAG signature
// decodes to an effect whose size, layers and duration are unknown (0, none, 0); anything else to null.
package tav

import com.tencent.tavcut.model.PagEffectData
import java.io.File

object PagDecoder {

    fun decode(path: String): PagEffectData? {
        val file = File(path)
        if (!file.isFile) return null
        val head = ByteArray(3)
        val read = file.inputStream().use { it.read(head) }
        if (read != 3 || String(head, Charsets.US_ASCII) != "PAG") return null
        return PagEffectData(filePath = file.absolutePath)
    }
}
