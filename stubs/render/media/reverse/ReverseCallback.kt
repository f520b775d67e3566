// Stand-in for the render SDK's reverse-progress listener (the SDK can't be had): the calls VideoReverser makes.
package render.media.reverse

interface ReverseCallback {
    fun onSuccess(outputPath: String)
    fun onFailure(errCode: Int, errMsg: String)
    fun onProgress(progress: Int)
    fun onCancel()
}
