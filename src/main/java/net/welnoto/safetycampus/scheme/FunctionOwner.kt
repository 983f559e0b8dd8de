/*
 * Declares the operations a scheme command can ask the host to perform, and the host names that
 * select them. Most methods take the command's cmdSeq and report asynchronously through an
 * onComplete callback carrying a FunctionResult. close takes only cmdSeq and execJs takes only the
 * script text, so neither of them reports a result back.
 */
package net.welnoto.safetycampus.scheme

interface FunctionOwner {

    // 关闭WebView 对应<host>为close
    fun close(cmdSeq: String)

    // 截屏 对应<host>为screenShot
    fun screenShot(cmdSeq: String, enable: Boolean, onComplete: (FunctionResult) -> Unit)

    // 拍照 对应<host>为capturePic
    fun capturePicture(cmdSeq: String, onComplete: (FunctionResult) -> Unit)

    // 选择图片 对应<host>为selectPic
    fun selectPicture(cmdSeq: String, maxCount: Int, onComplete: (FunctionResult) -> Unit)

    // 打开浏览器调用 对应<host>为open
    fun open(cmdSeq: String, uri: String, onComplete: (FunctionResult) -> Unit)


    // 执行JS代码
    fun execJs(jsStr: String)

    // 播放安全教育视频
    fun playSafetyVideo(cmdSeq: String, url: String, onComplete: (FunctionResult) -> Unit)

    // 切换TAB
    fun changeTab(cmdSeq: String, tab: String, onComplete: (FunctionResult) -> Unit)

    /**
     * Each host name is a plain compile-time string constant.
     */
    companion object {
        // 对应schemeUrl中的host为指定内容的方法
        const val FUNCTION_OPEN = "open"
        const val FUNCTION_CLOSE = "close"
        const val FUNCTION_SCREEN_SHOT = "screenShot"
        const val FUNCTION_CAPTURE_PIC = "capturePic"
        const val FUNCTION_SELECT_PIC = "selectPic"
        const val FUNCTION_SAFETY_VIDEO = "safetyVideo"
        const val FUNCTION_SAFETY_CHANGE_TAB = "safetyChangeTab"
    }
}
