/*
 * Gson string adapter that writes each value unchanged while recording values that start with the
 * external or internal path. Paths containing the internal path are stored as their parent
 * directory.
 */
package editor.resourcepaths

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PathFilterAdapter(
    private val externalPath: String,
    private val internalPath: String
) : TypeAdapter<String>() {
    /**
     * Accumulates over every write made through this adapter instance; duplicate paths collapse
     * because it is a set.
     */
    val usedPaths: MutableSet<String> = mutableSetOf()

    /**
     * A null reader yields an empty string.
     */
    override fun read(reader: JsonReader?): String {
        return reader?.nextString() ?: ""
    }

    override fun write(writer: JsonWriter?, value: String?) {
        writer?.apply {
            if (value?.startsWith(externalPath) == true || value?.startsWith(internalPath) == true) {
                usedPaths.addNotEmptyString(
                    path = value,
                    defaultDir = internalPath
                )
            }
            value(value)
        }
    }
}
