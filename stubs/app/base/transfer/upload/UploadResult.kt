// Stand-in for the upload SDK's result (the SDK can't be had): the addresses of the stored file and, for a video, its id.
package app.base.transfer.upload

class UploadResult(
    val resultList: List<String>,
    val vid: String?,
)
