/*
 * Checks MaterialResourceServiceImpl's material and category queries under Robolectric. setUp
 * sends the program's network calls to LocalBackend. Each test holds protobuf responses there,
 * then asks the service for LiveData. awaitData pumps the main looper until a non-empty list
 * arrives. Two tests then read the Room rows back through AppDatabase's DAOs to check what was
 * stored, and the last test drives the category DAO directly. tearDown clears the held responses,
 * stops the backend and deletes the temp dir, so no test sees another's responses or files.
 */
package com.tencent.videocut.resource

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.livedata.Resource
import app.media2.MaterialDownloadService
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyReq
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.resource.download.MaterialDownloadServiceImpl
import g.i.y.cache.CacheService
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A sub-category's materials: fetched through the program's network stack, stored in Room, answered from there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialResourceServiceImplTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own directory,
     * which tearDown deletes.
     */
    private val dir = Files.createTempDirectory("materials").toFile()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        registerNetworkTestServices(1L, "user")
        // Dynamic proxy that looks only at the method name: getCacheDir returns the temp dir path,
        // and every other CacheService method returns null.
        backend.useTestService(CacheService::class.java, Proxy.newProxyInstance(
            CacheService::class.java.classLoader, arrayOf(CacheService::class.java)
        ) { _, method, _ -> if (method.name == "getCacheDir") dir.path else null } as CacheService)
        startNetworkThroughLocalBackend(app)
        // onCreate runs on the download service before it is registered, so it is already created
        // when the resource service reaches it.
        backend.useTestService(MaterialDownloadService::class.java, MaterialDownloadServiceImpl().apply { onCreate() })
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
        dir.deleteRecursively()
    }

    private fun material(id: String, priority: Int) = stMetaMaterial.newBuilder()
        .setId(id).setName(id).setPackageUrl("http://localhost/$id.zip").setPriority(priority).build()

    /**
     * Records every emission and idles the main looper every 20 ms until the latest emission's
     * data is a non-empty collection, or until 20 s pass. It returns the last emission even on
     * timeout, so a timeout shows up as a failed status or id assertion; seen.last() throws if
     * nothing was emitted at all.
     */
    private fun <T> awaitData(live: LiveData<Resource<T>>): Resource<T> {
        val seen = mutableListOf<Resource<T>>()
        live.observeForever { seen.add(it) }
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline &&
            (seen.lastOrNull()?.data as? Collection<*>).isNullOrEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return seen.last()
    }

    @Test
    fun thirdCategoriesAreEachFetchedAndStoredUnderTheirOwnId() {
        // page builds a finished page holding one material with the given id; request builds a
        // request naming only the given subcategory id.
        val page = { id: String -> stWSGetMaterialPageByCategroyRsp.newBuilder().addMaterials(material(id, 1)).setIsFinish(1).build() }
        val request = { third: String -> stWSGetMaterialPageByCategroyReq.newBuilder().setSubcategoryId(third).build() }
        // Two responses are held for the same command, each paired with a request for its own
        // third category, so t1 must get a1 and t2 must get b1.
        LocalBackend.hold("tvc.stWSGetMaterialPageByCategroyReq", page("a1"), request("t1"))
        LocalBackend.hold("tvc.stWSGetMaterialPageByCategroyReq", page("b1"), request("t2"))

        val result = awaitData(MaterialResourceServiceImpl().getMaterialsByIds("filters", "sub", listOf("t1", "t2")))

        assertEquals(Resource.SUCCESS, result.status)
        // a1 before b1 follows the order of the ids passed, t1 then t2.
        assertEquals(listOf("a1", "b1"), result.data?.map { it.id })
        // The DAO is queried on Dispatchers.IO inside runBlocking, so the test thread waits for
        // the rows. The query proves b1 was filed under t2, not merely returned.
        val stored = runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).materialDao()
                .findMaterialsByThirdCategory("filters", "sub", "t2")
        }
        assertEquals(listOf("b1"), stored.map { it.id })
    }

    @Test
    fun categoryMaterialsComeFromTheServerAndAreStored() {
        // m1 has priority 2 and m2 has priority 1. Server order and descending priority both give
        // m1, m2, so this test does not tell those two orderings apart.
        LocalBackend.hold(
            "tvc.stWSGetMaterialPageByCategroyReq",
            stWSGetMaterialPageByCategroyRsp.newBuilder()
                .addMaterials(material("m1", 2)).addMaterials(material("m2", 1)).setIsFinish(1).build()
        )
        val result = awaitData(MaterialResourceServiceImpl().getCategoryMaterials("fonts", "sub1"))

        assertEquals(Resource.SUCCESS, result.status)
        assertEquals(listOf("m1", "m2"), result.data?.map { it.id })
        val stored = runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).materialDao()
                .listMaterialsBySubCategory("fonts", "sub1")
        }
        assertEquals(listOf("m1", "m2"), stored.map { it.id })
    }

    /** The picker's material library reads a category's own sub categories from its module's list. */
    @Test
    fun aModulesCategoriesBringTheirSubCategoriesUnderTheirId() {
        // Returns the builder rather than a built message, so callers can still add subcategories
        // to it.
        fun category(id: String) = stMetaCategory.newBuilder().setId(id).setName(id)
        // The module "materials" holds c1, which holds s1: two levels under the module id.
        LocalBackend.hold("tvc.stWSBatchGetMaterialCategoryListReq", stWSBatchGetMaterialCategoryListRsp.newBuilder()
            .putCategorys("materials", category("materials").addSubCategory(category("c1").addSubCategory(category("s1"))).build()).build())
        val result = awaitData(MaterialResourceServiceImpl().getCategories("materials"))

        // Sorted by id because the order of the result is not under test. c1 sits directly under
        // the module and has an empty parentSubId; s1 records c1 as its parent.
        assertEquals(listOf("c1" to "", "s1" to "c1"), result.data?.sortedBy { it.id }?.map { it.id to it.parentSubId })
    }

    @Test
    fun replacedCategoriesKeepTheirRowsWithTheNewFields() {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).categoryDao()
        // The two rows built here differ only in hasNew; id, module and the other fields stay the
        // same.
        fun category(hasNew: Int) = CategoryEntity("r1", "replaced", "", "r1", 1, emptyMap(), hasNew, emptyList())
        val stored = runBlocking(Dispatchers.IO) {
            // Saving with hasNew 1 and then replacing with hasNew 0 must leave one row holding 0.
            // A duplicate row or the old value would break the assertion.
            dao.saveCategory(category(1))
            dao.replaceCategories(listOf(category(0)))
            dao.listCategories("replaced")
        }
        assertEquals(listOf(0), stored.map { it.hasNew })
    }
}
