/*
 * Parses lyric text into a SentenceList, choosing the QRC or LRC parser by flag. A null input or
 * any parse exception yields null.
 */
package g.i.y.lyric

import com.tencent.videocut.utils.lyric.ParsingLrc
import com.tencent.videocut.utils.lyric.ParsingQrc
import g.i.y.logging.Logger2

object LyricParseUtils {
    /**
     * 解析歌词，Qrc为逐字解析
     * @param content 歌词text
     * @param isQrc 是否为逐字歌词
     * @return 解析歌词得到的对象
     */
    fun parse(content: String?, isQrc: Boolean): SentenceList? {
        if (content == null || content.length < 0) {
            return null
        }
        try {
            return if (isQrc) {
                ParsingQrc(content).parse()
            } else {
                ParsingLrc(content).parse()
            }
        } catch (e: Exception) {
            // The exception is logged through Logger2 and swallowed.
            Logger2.errorWithThrowable("LyricParseUtils", "parse exception:", e)
            return null
        }
    }

}
