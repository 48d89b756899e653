/*
 * Runs MainActivity through its full start and saves what its window draws as a PNG. Native
 * graphics mode is needed so that drawing into the bitmap produces real pixels.
 */
package com.garrilix.jbwsb

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in its host (not a test; README): Robolectric builds the launcher activity from
 * the manifest, runs it to resumed, lets the page's delayed web view build run, and writes the
 * screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds of looper time covers the one-second delay that the tests expect before the
        // web view appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val screen = activity.window.decorView
        // The decor view's laid-out size must be above zero, or createBitmap throws.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The target directory has to exist relative to the working directory. PNG is lossless, so
        // the quality value 100 has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screen.png")
    }
}
