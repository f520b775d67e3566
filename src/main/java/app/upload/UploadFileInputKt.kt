/*
 * Entry point for the builder syntax: it runs the lambda on a fresh builder and returns the result
 * of build, which is null when filePath is missing or empty.
 */
package app.upload

inline fun uploadFileInput(init: UploadFileInputBuilder.() -> Unit): UploadFileInput? {
    val builder = UploadFileInputBuilder()
    builder.init()
    return builder.build()
}
