package com.welmero.newcolor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command (see README): runs the program in its host, Robolectric. It creates the
 * Application from the manifest, starts the content server stand-in and points the app at it,
 * launches the launcher activity through its launcher intent, idles
 * the main looper for a few seconds of app time and writes what the screen shows to
 * target/screen.png and target/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        HostBoot.createProviders()
        val app = RuntimeEnvironment.getApplication()
        println("Application started: ${app.javaClass.name}")
        println("Content server stand-in: ${HostBoot.startContentServer()}")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activityName = launcher?.component?.className
        val activityClass = activityName?.let {
            try {
                Class.forName(it, true, javaClass.classLoader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }
        if (activityClass == null) {
            // The startups run on worker threads in real time: give them time to finish.
            repeat(150) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            println("The launcher activity $activityName is not in the build yet: the Application runs alone.")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(activityClass as Class<Activity>, launcher).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val root = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("target/screen.txt").writeText(describe(root, ""))
        println("${controller.get().javaClass.name} shown: target/screen.png, target/screen.txt")
    }

    private fun describe(view: View, indent: String): String {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val visibility = if (view.visibility == View.VISIBLE) "" else " (hidden)"
        val line = "$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text$visibility\n"
        return line + ((view as? ViewGroup)?.let { group ->
            (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), "$indent  ") }
        } ?: "")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Launch::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
