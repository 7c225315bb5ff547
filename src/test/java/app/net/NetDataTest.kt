/*
 * Checks the network layer against the local content server: parsed API answers, only-if-cached
 * answers while the server is stopped, the category model's error with the bundled asset as
 * fallback, and a zip download unpacked into the project files. Each test creates the providers
 * before the Application, then starts the server. The After hook starts it again, since some tests
 * stop it.
 */
package app.net

import android.os.Looper
import app.coloring2.ColorFlowFiles
import app.coloring2.FileUtils
import app.net.base.ApiHolder
import com.google.gson.Gson
import com.welmero.newcolor.App
import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.bean.CategoryData
import com.welmero.newcolor.bean.ErrorResource
import com.welmero.newcolor.ui.home.CategoryResources
import download.DownloadRepository
import download.DownloadState
import helpers.ResultHelper
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NetDataTest {
    private lateinit var server: String

    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
        // Comes after getApplication because startContentServer writes to the Application's KV
        // store; it also points ApiHolder at the server through debug_base_url.
        server = HostBoot.startContentServer()
    }

    @After
    fun serverBackUp() {
        // A running server is reused; a stopped one restarts on the same port, which the MainApi
        // that ApiHolder built first still targets.
        HostBoot.startContentServer()
    }

    @Test
    fun apiCallsParseTheServersAnswers() = runBlocking {
        val api = ApiHolder.getApi()
        // Nothing is stored yet: only-if-cached must still reach the server.
        val categories = api.getCategory("only-if-cached").data.categoryList
        assertEquals("NEW", categories.first().key)

        // Second page: skip 21 with limit 21 passes over the first 21 items. The answer holds
        // five, lib022 to lib026, and reports skip 26, that is 21 plus 5, as the next offset.
        val page = mapOf("categoryId" to "", "label" to "0", "skip" to 21, "limit" to 21, "includeMystery" to true, "newSkeleton" to true)
        val second = api.getImageList("normal", page).data
        assertEquals(listOf("lib022", "lib023", "lib024", "lib025", "lib026"), second.imageList.map { it.id })
        assertEquals(26, second.skip)

        val month = api.getDailyList("normal", mapOf("year" to 2025, "month" to 2, "newSkeleton" to true)).data.imageList
        assertEquals(28, month.size)
        assertTrue(month.all { it.date.startsWith("2025-02-") && it.resource.endsWith(".zip") })
    }

    @Test
    fun onlyIfCachedAnswersFromTheStoredAnswerWhileTheServerIsDown() = runBlocking {
        val api = ApiHolder.getApi()
        // A normal call stores the answer first. Once the server is down, only-if-cached returns
        // it unchanged, while a normal call fails.
        val fresh = api.getCategory("normal").data
        HostBoot.stopContentServer()
        assertEquals(fresh.categoryList, api.getCategory("only-if-cached").data.categoryList)
        assertTrue(runCatching { api.getCategory("normal") }.isFailure)
    }

    @Test
    fun categoriesFallBackToTheBundledAssetWhenTheServerIsDown() {
        HostBoot.stopContentServer()
        val model = CategoryResources()
        model.fetchCategories(onlyCache = true)
        val deadline = System.currentTimeMillis() + 20_000
        // The result reaches liveData asynchronously. The main looper is idled every 20 ms until a
        // value is set or 20 seconds pass, and a value still null then fails the check.
        while (model.liveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(model.liveData.value is ErrorResource)
        // HomeFragment answers ErrorResource with CategoryLoadCoroutine: the asset, read and parsed as there.
        val asset = FileUtils.readAssetAsString(App.instance, "cache/category.json")
        val fallback = Gson().fromJson(asset, CategoryData::class.java)
        assertEquals("NEW", fallback.categoryList.first().key)
    }

    @Test
    fun pictureZipDownloadsAndUnpacksWhereThePaintCodeLooks() = runBlocking {
        val id = "lib001"
        val dir = ColorFlowFiles.projectDir(id).apply { mkdirs() }
        // toList collects every state of the download flow; the last must be Success and every
        // earlier one progress.
        val states = DownloadRepository.download(server + "zips/tiles.zip", File(dir, "color.zip")).toList()
        val done = states.last() as DownloadState.Success
        assertTrue(states.dropLast(1).all { it is DownloadState.InProgress })
        ResultHelper.unzip(done.file, dir.absolutePath, "MQXYxOQKqmypoV2R".toCharArray())
        // File.length is 0 for a missing file, so this one check covers both a missing and an
        // empty file.
        for (file in listOf(ColorFlowFiles.mapFile(id), ColorFlowFiles.finishedFile(id), ColorFlowFiles.paintFile(id))) {
            assertTrue(file.name, file.length() > 0)
        }

        // single throws unless exactly one state came, so an unserved path must yield one Error
        // and nothing before it.
        val missing = DownloadRepository.download(server + "zips/none.zip", File(dir, "none.zip")).toList()
        assertTrue(missing.single() is DownloadState.Error)
    }
}
