// Stand-in for the text-to-video service (which can't be had): turns an article into a video task (one caption per paragraph, timed by its length, each over a clip of the article's images or of the media that runs and tests load into it; a film's script (IP_EXPLAIN) over the clips held for the film) and answers the app's text-to-video requests.
package backend

import com.google.protobuf.ByteString
import com.google.protobuf.Message
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object TextToVideoServer {
    /** A caption shows at least this long, else [MS_PER_CHAR] per character. */
    const val MIN_TEXT_MS = 1500L
    const val MS_PER_CHAR = 150L

    /** A file the service may cut into a video: its url, type (0 video, 1 image) and length; a film's clip by its vid. */
    class Media(val url: String, val mediaType: Int, val durationMs: Long, val vid: String = "")

    private val media = CopyOnWriteArrayList<Media>()
    private val articles = ConcurrentHashMap<String, textToVideo.ParseURLToTextRsp>()
    private val tasks = ConcurrentHashMap<String, textToVideo.GetTextToVideoTaskStateRsp>()
    private val films = ConcurrentHashMap<String, List<Media>>()

    fun holdMedia(url: String, mediaType: Int, durationMs: Long) {
        media.add(Media(url, mediaType, durationMs))
    }

    /** Holds the article read from the page at [url]. */
    fun holdArticle(url: String, title: String, paragraphs: List<String>) {
        articles[url] = textToVideo.ParseURLToTextRsp.newBuilder().setTitle(title)
            .addAllContents(paragraphs.map { textToVideo.Content.newBuilder().setText(it).build() }).build()
    }

    /** Holds the clips of the film [cid] by their vids and lengths (ms); their files are held under the vids (LocalBackend.holdVideo). */
    fun holdFilm(cid: String, vararg clips: Pair<String, Long>) {
        films[cid] = clips.map { (vid, durationMs) -> Media("", 0, durationMs, vid) }
    }

    fun clear() {
        media.clear()
        films.clear()
        articles.clear()
        tasks.clear()
    }

    /**
     * The answer to a request of [cmd] (its message's name, with or without the "Req" end) with [body], or null
     * when [cmd] is none of this service's.
     */
    fun answer(cmd: String, body: ByteString): Message? = when {
        cmd.removeSuffix("Req").endsWith("ParseURLToText") -> articles[textToVideo.ParseURLToTextReq.parseFrom(body).url]
        cmd.removeSuffix("Req").endsWith("GetTextToVideoTaskState") ->
            tasks[textToVideo.GetTextToVideoTaskStateReq.parseFrom(body).taskId]
        cmd.removeSuffix("Req").endsWith("TextToVideo") -> startTask(textToVideo.TextToVideoReq.parseFrom(body))
        else -> null
    }

    /** Makes the video of [req] at once (a film's script over the film's clips); a task with no caption or no picture to show fails. */
    private fun startTask(req: textToVideo.TextToVideoReq): textToVideo.TextToVideoRsp {
        val taskId = UUID.randomUUID().toString()
        val texts = req.contentList.filter { it.type == textToVideo.ContentType.TEXT && it.text.isNotBlank() }
        val pictures = if (req.taskType == textToVideo.TaskType.IP_EXPLAIN) films[req.cid].orEmpty()
        else req.contentList.filter { it.type == textToVideo.ContentType.IMG && it.imageUrl.isNotEmpty() }
            .map { Media(it.imageUrl, 1, Long.MAX_VALUE) } + media
        val state = textToVideo.GetTextToVideoTaskStateRsp.newBuilder().setTaskId(taskId).setArticleTitle(req.title)
        if (texts.isEmpty() || pictures.isEmpty()) {
            tasks[taskId] = state.setState(textToVideo.TaskState.FAIL).build()
            return textToVideo.TextToVideoRsp.newBuilder().setTaskId(taskId).build()
        }
        var start = 0L
        texts.forEachIndexed { i, content ->
            val duration = maxOf(MIN_TEXT_MS, content.text.trim().length * MS_PER_CHAR)
            val picture = pictures[i % pictures.size]
            state.addTexts(textToVideo.Text.newBuilder().setText(content.text.trim()).setStartTimeMs(start).setDurationMs(duration))
            state.addClips(
                textToVideo.Clip.newBuilder().setVid(picture.vid).setUrl(picture.url).setMediaType(picture.mediaType)
                    .setStartTimeMs(start).setDurationMs(minOf(duration, picture.durationMs))
            )
            start += duration
        }
        tasks[taskId] = state.setState(textToVideo.TaskState.SUCCESS).setProgress(100).build()
        return textToVideo.TextToVideoRsp.newBuilder().setTaskId(taskId).addTips("Making the video").build()
    }
}
