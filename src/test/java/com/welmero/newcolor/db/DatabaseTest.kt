/*
 * Checks the app's Room database through the AppDatabase2 singleton: picture progress rows in the
 * image detail DAO, plus the bonus and sign-in DAOs. Tests share one process-wide database. The
 * first test therefore measures the completed count before inserting instead of assuming an empty
 * table, and the second clears all tables before adding its sign-in rows. Every DAO call runs
 * inside runBlocking on the IO dispatcher.
 */
package com.welmero.newcolor.db

import com.welmero.newcolor.HostBoot
import com.welmero.newcolor.db.bean.BonusEntity
import com.welmero.newcolor.db.bean.ImgDetailEntity
import com.welmero.newcolor.db.bean.SignEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The app's database as it opens it; Room refuses the main thread, so the calls run on IO as the app's do. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DatabaseTest {

    @Before
    fun boot() {
        HostBoot.createProviders()
        RuntimeEnvironment.getApplication()
    }

    @Test
    fun paintProgressIsSavedAndCountedAsCompleted() = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase2.getInstance().getDatabase().imgDetailDao()
        // Rows from earlier tests may remain, so the completed check below compares against this
        // baseline.
        val completedBefore = dao.countCompleted()
        dao.insert(ImgDetailEntity().apply {
            id = "db-test"
            categories = listOf("Animal")
            attachInfo["collection"] = "c1"
        })
        // FillColorMediator inserts the whole row when no row took the progress.
        assertEquals(0, dao.updateProgress("not-saved", 10f, 1, arrayListOf(1), 1L))
        // updateProgress returns the number of rows it changed: 0 for an id with no row, 1 for the
        // row inserted above.
        assertEquals(1, dao.updateProgress("db-test", 40f, 2, arrayListOf(3, 5), 7L))
        val saved = dao.getById("db-test")!!
        assertEquals(40f, saved.progress)
        // The number list, categories and attachInfo map round-trip through the row, and a
        // progress update leaves categories and attachInfo as inserted.
        assertEquals(listOf(3, 5), saved.coloredNumbers)
        assertEquals(listOf("Animal"), saved.categories)
        assertEquals("c1", saved.attachInfo["collection"])
        // At progress 40 the picture is listed as downloading; only after the update to 100 is it
        // counted as completed.
        assertTrue(dao.getDownloadingList().any { it.id == "db-test" })

        dao.updateProgress("db-test", 100f, 2, arrayListOf(3, 5, 8), 9L)
        // Raising progress to 100 adds exactly one to the completed count.
        assertEquals(completedBefore + 1, dao.countCompleted())
        assertTrue("db-test" in dao.getCompletedIds())
        assertTrue(dao.getAll().any { it.id == "db-test" && it.progress == 100f })
    }

    @Test
    fun bonusAndSignInRowsAreKept() = runBlocking(Dispatchers.IO) {
        val db = AppDatabase2.getInstance().getDatabase()
        db.bonusDao().insert(BonusEntity("bonus-test", "thumb", BonusEntity.Source.SOURCE_SIGN, 2L, 1L, listOf("Bonus"), "res", 0, ""))
        assertEquals(listOf("Bonus"), db.bonusDao().getAll().single { it.id == "bonus-test" }.categories)

        val sign = db.signInDao()
        // Emptying the tables leaves the sign-in list with only the two rows inserted next, so the
        // expected lists have one entry per day.
        db.clearAllTables()
        sign.insertAll(SignEntity(0, "2024-05-01", false, false), SignEntity(0, "2024-05-02", false, false))
        // markSigned changes only the row for that day, so the loaded flags read true for the
        // first day and false for the second.
        sign.markSigned("2024-05-01")
        assertEquals(listOf(true, false), sign.loadAllSignIns().map { it.isSigned })
        assertEquals(1, sign.countByDay("2024-05-02"))
    }
}
