/*
 * Checks under Robolectric how ConfigParser assigns A/B test values. A user lands in one of a
 * layer's buckets and gets the value tagged for that bucket, and among params sharing a key the
 * newer version number wins. Each test first starts the app and waits for its shipped config. It
 * then feeds its own JSON and reads the result back through AbTestManager's process-wide values.
 */
package app.abtest

import android.os.Looper
import com.welmero.newcolor.HostBoot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConfigParserTest {

    /** One layer of 100 one-tag buckets; the test's value is set only for the tags of buckets 40 and 72. */
    private val config = """
        {"layers": [{"id": "layer_x", "buckets": [${(0 until 100).joinToString { "\"t$it\"" }}]}],
         "params": [{"key": "k", "layer_id": "layer_x", "boundary": {"version_num": "001000", "country": []},
                     "value": [{"tag": "t0", "value": "first"}, {"tag": "t40", "value": "forty"}, {"tag": "t72", "value": "seventy-two"}]}]}
    """

    /**
     * The outcome is read back through AbTestManager, not from the parser, so each call returns
     * whatever the latest accept left for "k".
     */
    private fun valueFor(context: android.content.Context, userId: String): Any? {
        ConfigParser<String>(context, userId).accept(config)
        return AbTestManager.getTestValue("k")
    }

    /** The start computes the shipped A/B config in the background: lets it finish first. */
    private fun startedApp(): android.app.Application {
        HostBoot.createProviders()
        val app = RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + 20_000
        // A value for daily_feeling_2 is taken as the sign that the start-up config has been
        // applied. Idling the main looper runs work posted back to it, the sleep gives background
        // threads time, and the loop fails after 20 s.
        while (AbTestManager.getTestValue("daily_feeling_2") == null) {
            assertTrue("the startups did not finish", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return app
    }

    @Test
    fun usersFallIntoTheBucketOfTheMd5OfLayerAndUserMod100() {
        val app = startedApp()
        // md5("layer_xuser-1") ends in ...1ebd6de9f8f005a8: mod 100 is 72; for user-2, 40.
        assertEquals("seventy-two", valueFor(app, "user-1"))
        assertEquals("forty", valueFor(app, "user-2"))
    }

    @Test
    fun aKeyTakesItsNewestVersionWhenAnotherKeyHasItsOlderVersionNumber() {
        val app = startedApp()
        // With no buckets a param takes its first value.
        ConfigParser<String>(app, "user-1").accept("""
            {"layers": [{"id": "layer_y", "buckets": []}],
             "params": [{"key": "k", "layer_id": "layer_y", "boundary": {"version_num": "001000", "country": []}, "value": [{"tag": "a", "value": "new"}]},
                        {"key": "k", "layer_id": "layer_y", "boundary": {"version_num": "000900", "country": []}, "value": [{"tag": "a", "value": "old"}]},
                        {"key": "other", "layer_id": "layer_y", "boundary": {"version_num": "000900", "country": []}, "value": [{"tag": "a", "value": "x"}]}]}
        """)
        // The 000900 entry of "k" does not replace the 001000 one, while "other", whose only entry
        // is 000900, still gets its value.
        assertEquals("new", AbTestManager.getTestValue("k"))
        assertEquals("x", AbTestManager.getTestValue("other"))
    }
}
