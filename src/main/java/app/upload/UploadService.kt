/*
 * Upload contract, an IService for Router: start, resume, observe and retry each take an
 * UploadFileInput and return a Flow of UploadState, while cancel takes a transaction id.
 */
package app.upload

import com.tencent.tav.router.core.IService
import kotlinx.coroutines.flow.Flow

interface UploadService : IService {
    fun startUpload(input: UploadFileInput): Flow<UploadState>
    fun cancelUpload(transactionId: Int)
    fun resumeUpload(input: UploadFileInput): Flow<UploadState>
    fun observeUploadState(input: UploadFileInput): Flow<UploadState>
    fun uploadWithRetry(input: UploadFileInput): Flow<UploadState>
}
