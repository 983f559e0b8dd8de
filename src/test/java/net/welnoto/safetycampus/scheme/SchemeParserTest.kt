package net.welnoto.safetycampus.scheme

import org.junit.Assert.assertEquals
import org.junit.Test

class SchemeParserTest {

    /** Records what the parser asks of the page's owner and answers each function with code 0. */
    private class RecordingOwner : FunctionOwner {
        val calls = mutableListOf<String>()
        val js = mutableListOf<String>()

        override fun close(cmdSeq: String) { calls += "close $cmdSeq" }
        /**
         * Only screenShot and open call onComplete, so only those tests can expect a callback
         * string; the other functions are recorded and left unanswered.
         */
        override fun screenShot(cmdSeq: String, enable: Boolean, onComplete: (FunctionResult) -> Unit) {
            calls += "screenShot $cmdSeq $enable"; onComplete(FunctionResult(0))
        }
        override fun capturePicture(cmdSeq: String, onComplete: (FunctionResult) -> Unit) { calls += "capturePic $cmdSeq" }
        override fun selectPicture(cmdSeq: String, maxCount: Int, onComplete: (FunctionResult) -> Unit) {
            calls += "selectPic $cmdSeq $maxCount"
        }
        override fun open(cmdSeq: String, uri: String, onComplete: (FunctionResult) -> Unit) {
            calls += "open $cmdSeq $uri"; onComplete(FunctionResult(0))
        }
        override fun execJs(jsStr: String) { js += jsStr }
        override fun playSafetyVideo(cmdSeq: String, url: String, onComplete: (FunctionResult) -> Unit) {
            calls += "safetyVideo $cmdSeq $url"
        }
        override fun changeTab(cmdSeq: String, tab: String, onComplete: (FunctionResult) -> Unit) {
            calls += "safetyChangeTab $cmdSeq $tab"
        }
    }

    /**
     * Each URI gets a fresh owner, so its lists hold only what that one URI caused.
     */
    private fun run(uri: String) = RecordingOwner().also { SchemeParser(it).execute(uri) }

    @Test
    fun openOfAnHttpsPageIsOpenedAndAnsweredWithCodeZero() {
        val owner = run("ischool://function/open?cmdSeq=7&uri=https%3A%2F%2Fexample.org%2Fa%3Fb%3D1")
        assertEquals(listOf("open 7 https://example.org/a?b=1"), owner.calls)
        assertEquals(listOf("""onShouxinerSchemeCallback(7,{"resultCode":0,"resultMsg":""})"""), owner.js)
    }

    @Test
    fun openOfANonHttpUriIsAnsweredWithCodeOneAndNotOpened() {
        val owner = run("ischool://function/open?cmdSeq=a1&uri=ftp%3A%2F%2Fhost%2Ff")
        assertEquals(emptyList<String>(), owner.calls)
        // The non-numeric cmdSeq a1 is quoted in the callback. The rejected URI comes back as
        // resultMsg with its slashes escaped as \/, under resultCode 1, and open is never called.
        assertEquals(listOf("""onShouxinerSchemeCallback("a1",{"resultCode":1,"resultMsg":"ftp:\/\/host\/f"})"""), owner.js)
    }

    @Test
    fun selectPicTakesMaxCountAndFallsBackToOne() {
        assertEquals(listOf("selectPic 3 5"), run("ischool://function/selectPic?cmdSeq=3&maxCount=5").calls)
        // With no maxCount, the owner is asked for 1 picture.
        assertEquals(listOf("selectPic 4 1"), run("ischool://function/selectPic?cmdSeq=4").calls)
    }

    @Test
    fun screenShotWithEnableFalse() {
        val owner = run("ischool://function/screenShot?cmdSeq=9&enable=false")
        assertEquals(listOf("screenShot 9 false"), owner.calls)
        assertEquals(listOf("""onShouxinerSchemeCallback(9,{"resultCode":0,"resultMsg":""})"""), owner.js)
    }

    @Test
    fun otherUrlsAreLeftAlone() {
        // The same /function/open path with its query is ignored when the scheme is https.
        val owner = run("https://example.org/function/open?uri=https%3A%2F%2Fx")
        assertEquals(emptyList<String>(), owner.calls)
        assertEquals(emptyList<String>(), owner.js)
        assertEquals(false, "https://example.org".isCustomScheme())
        assertEquals(true, "ischool://function/close".isCustomScheme())
    }
}
