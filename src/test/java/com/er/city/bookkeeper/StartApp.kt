/*
 * Launches an app activity under Robolectric with native graphics. The launcher activity is used
 * unless the activity system property names a class. After ten rounds of 200 ms looper time and
 * 300 ms real sleep, it prints each visible text, saves a PNG of the window, and fails if every
 * sampled pixel has the same colour. texts and semantics walk both View trees and Compose
 * semantics, so text drawn by Compose is printed too.
 */
package com.er.city.bookkeeper

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric: `mvn test -Dtest=StartApp [-Dactivity=<class name>]` launches the launcher
 * activity (or the one named) with the stand-in server running, prints the texts on screen and saves a screenshot under target/screenshots/.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // The local server is started before the launch, so it is already running when the
        // activity starts.
        localserver.LocalServer.start()
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val named = System.getProperty("activity")
        // getLaunchIntentForPackage resolves the manifest's launcher activity. The !! fails the
        // run if the package declares none.
        val intent = if (named.isNullOrBlank()) ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
        else Intent(Intent.ACTION_MAIN).setComponent(ComponentName(ctx, named))
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); Thread.sleep(300) }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                println("== ${activity.javaClass.name}")
                texts(root).forEach { println(it) }
                // The bitmap takes the decor view's laid-out size. A zero width or height would
                // make createBitmap throw.
                val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bmp))
                // The file is named after the activity's simple class name, so a later run for the
                // same activity overwrites it.
                val out = File("target/screenshots").apply { mkdirs() }.resolve("${activity.javaClass.simpleName}.png")
                out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: ${out.absolutePath}")
                // The reference pixel sits on the left edge, half-way down. The check passes as
                // soon as any pixel on an 8 px grid differs from it.
                val first = bmp.getPixel(0, bmp.height / 2)
                assertTrue("blank screen", (0 until bmp.height step 8).any { y ->
                    (0 until bmp.width step 8).any { x -> bmp.getPixel(x, y) != first } })
            }
        }
    }

    private fun texts(view: View): List<String> = when {
        // A Compose root holds its text in semantics rather than TextViews, so its unmerged
        // semantics tree is walked instead of its child views.
        view is RootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
        // Blank TextViews are skipped, and so are those not shown; isShown also needs every
        // ancestor to be visible.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists each node's Text entries before those of its children, taken in child order.
     */
    private fun semantics(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { semantics(it) }
}
