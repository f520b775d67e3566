/*
 * Extension functions on UploadServiceImpl that log a start and a completion line for image, file
 * and audio uploads, each with the input's file path.
 */
package com.tencent.videocut.upload

import app.upload.UploadFileInput

internal fun UploadServiceImpl.logStartUploadImage(uploadInput: UploadFileInput) {
    // The message is passed as a lambda, so the string is built only if log invokes it.
    log { "start upload image,path = ${uploadInput.filePath}" }
}

internal fun UploadServiceImpl.logUploadImageCompletion(uploadInput: UploadFileInput) {
    // Same text as UploadImageCompletionMessage produces for this input.
    log { "upload image completion,path = ${uploadInput.filePath}" }
}

internal fun UploadServiceImpl.logStartUploadFile(uploadInput: UploadFileInput) {
    log { "start file video,path = ${uploadInput.filePath}" }
}

internal fun UploadServiceImpl.logUploadFileCompletion(uploadInput: UploadFileInput) {
    log { "upload file completion,path = ${uploadInput.filePath}" }
}

internal fun UploadServiceImpl.logStartUploadAudio(uploadInput: UploadFileInput) {
    log { "start upload audio,path = ${uploadInput.filePath}" }
}

internal fun UploadServiceImpl.logUploadAudioCompletion(uploadInput: UploadFileInput) {
    log { "upload audio completion,path = ${uploadInput.filePath}" }
}
