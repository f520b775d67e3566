/*
 * Builds a TemplateDownloadInfo with one template package and one slot material and feeds it
 * BatchDownloadInfo snapshots keyed by URL through updateBatch. Each test then reads the combined
 * status, progress, error code or template JSON path. The tests cover both downloads completing
 * into a package folder, a slot failure with and without a retry left, and a pause followed by a
 * resume.
 */
package com.tencent.videocut.entity.template.download

import android.app.Application
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.ResType
import download.core.BatchDownloadInfo
import download.core.DownloadInfo
import download.core.DownloadableRes
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateDownloadInfoTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * These URLs are both the detail-map keys in the snapshots and the URLs inside each
     * DownloadableRes, so the two must stay the same.
     */
    private val templateUrl = "https://res.test/template/t1.zip"
    private val slotUrl = "https://res.test/slot/s1.mp4"

    /**
     * maxRetryTimes is the only thing that differs between the infos the tests build.
     */
    private fun info(maxRetryTimes: Int) = TemplateDownloadInfo(
        TemplateMaterialInfo(
            "t1", "template", templateUrl,
            downloadInfo = DownloadInfo(DownloadStatus.NOT_STARTED, DownloadableRes(ResType.TYPE_TEMPLATE, templateUrl, 1)),
            packageType = 2, version = 1
        ),
        emptyMap(),
        mutableMapOf(),
        mapOf(
            "slot1" to SlotMaterialInfo(
                "slot1", "slot", slotUrl,
                downloadInfo = DownloadInfo(DownloadStatus.NOT_STARTED, DownloadableRes(ResType.TYPE_MEDIA, slotUrl)),
                slotType = 3
            )
        ),
        maxRetryTimes = maxRetryTimes
    )

    @Test
    fun downloadedPackageCompletesAndYieldsItsTemplateJson() {
        // The package folder holds a second file besides template.json, so getTemplateJsonPath has
        // to pick out the JSON by name.
        val pkg = tmp.newFolder("t1")
        File(pkg, "cover.png").writeText("png")
        val json = File(pkg, "template.json").apply { writeText("{}") }
        val info = info(maxRetryTimes = 0)

        // Only the template entry carries a path, the package folder; both entries report progress
        // 100.
        info.updateBatch(
            BatchDownloadInfo(
                detail = mapOf(
                    templateUrl to DownloadInfo(DownloadStatus.COMPLETE, info.materialInfo.downloadInfo.entity, pkg.path, 100),
                    slotUrl to DownloadInfo(DownloadStatus.COMPLETE, info.slotMaterialList.getValue("slot1").downloadInfo.entity, "", 100)
                )
            )
        )

        assertEquals(DownloadStatus.COMPLETE, info.status)
        // With both entries at 100, the combined progress is 100.
        assertEquals(100f, info.progress)
        assertEquals(json.absolutePath, info.getTemplateJsonPath())
    }

    @Test
    fun failedMaterialCountsAsFailedOnlyWhenNoRetryIsLeft() {
        // Both infos get the same snapshot, a completed template and a failed slot with error 2;
        // only the retry limit differs.
        val withRetry = info(maxRetryTimes = 1)
        val noRetry = info(maxRetryTimes = 0)
        listOf(withRetry, noRetry).forEach {
            it.updateBatch(
                BatchDownloadInfo(
                    detail = mapOf(
                        templateUrl to DownloadInfo(DownloadStatus.COMPLETE, it.materialInfo.downloadInfo.entity, "", 100),
                        slotUrl to DownloadInfo.failure(it.slotMaterialList.getValue("slot1").downloadInfo.entity, 2)
                    )
                )
            )
        }

        // With one retry left the failure does not count and the status is NOT_STARTED; with none
        // the status is FAILED and errorCode is the 2 from DownloadInfo.failure.
        assertEquals(DownloadStatus.NOT_STARTED, withRetry.status)
        assertEquals(DownloadStatus.FAILED, noRetry.status)
        assertEquals(2, noRetry.errorCode)
    }

    @Test
    fun pausedDownloadReportsDownloadingOnceResumed() {
        val info = info(maxRetryTimes = 0)
        // Sets both entries to the same status with 40 progress, so only the status differs
        // between the two calls.
        fun update(status: DownloadStatus) = info.updateBatch(
            BatchDownloadInfo(
                detail = mapOf(
                    templateUrl to DownloadInfo(status, info.materialInfo.downloadInfo.entity, "", 40),
                    slotUrl to DownloadInfo(status, info.slotMaterialList.getValue("slot1").downloadInfo.entity, "", 40)
                )
            )
        )

        update(DownloadStatus.PAUSED)
        assertEquals(DownloadStatus.PAUSED, info.status)
        // The combined status follows the latest snapshot and does not stay PAUSED.
        update(DownloadStatus.DOWNLOADING)
        assertEquals(DownloadStatus.DOWNLOADING, info.status)
    }
}
