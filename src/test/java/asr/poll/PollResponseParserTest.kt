/*
 * Checks that PollResponseParser.convert maps a poll reply to a model holding Ret, Progress and
 * each Texts entry with its text and its start and stop stamps.
 */
package asr.poll

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PollResponseParserTest {

    @Test
    fun finishedPollGivesEachRecognisedSentenceWithItsTimes() {
        val json = """{"Ret":0,"ErrMsg":"","Progress":100,"Texts":[
            {"StartTimeStamp":0,"StopTimeStamp":1500,"Text":"hello"},
            {"StartTimeStamp":1500,"StopTimeStamp":2700,"Text":"world"}]}"""

        // The !! fails the test if a valid reply gives null.
        val model = PollResponseParser().convert(json)!!

        assertEquals(0, model.ret)
        assertEquals(100, model.progress)
        assertEquals(listOf("hello", "world"), model.texts.map { it.text })
        assertEquals(listOf(0 to 1500, 1500 to 2700), model.texts.map { it.startTimeStamp to it.stopTimeStamp })
    }

    @Test
    fun bodyThatIsNoJsonGivesNoModelSoThePollIsRetried() {
        // Markup instead of JSON must give null rather than throw.
        assertNull(PollResponseParser().convert("<html>busy</html>"))
    }
}
