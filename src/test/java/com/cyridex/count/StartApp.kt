/*
 * This single test serves as a runnable. It points backend.url at a freshly started BackendStandIn
 * and can first mark onboarding as done in the preferences file. It then launches the app, lets it
 * run for a set span of real time, and draws the decor view into a PNG.
 */
package com.cyridex.count

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (profile "start"): runs the app under Robolectric for
 * -Dstart.millis (default 500 ms) with the backend stand-in running, prints the screen showing and saves it as
 * target/screen.png; -Dstart.returning=true starts as a returning user, whose start screen is the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun run() {
        System.setProperty("backend.url", com.cyridex.backend.BackendStandIn().start().url)
        // -Dstart.returning=true: a returning user, who has reached the main screen before
        if (System.getProperty("start.returning") == "true") {
            // commit writes synchronously, so the flag is on disk before launchApp starts the
            // activity.
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("key_value_storage", 0)
                .edit().putBoolean("KEY_ONBOARDING_SHOWN", true).commit()
        }
        val nav = launchApp()
        // This is wall-clock time: with the default of 500, until is now plus 500 ms, and
        // awaitUntil keeps running the looper in 50 ms steps until that moment passes.
        val until = System.currentTimeMillis() + System.getProperty("start.millis", "500").toLong()
        awaitUntil { System.currentTimeMillis() >= until }
        val fragment = nav.currentDestination
        // The as? cast gives null for a destination that is not a fragment destination, such as a
        // dialog, and the print then shows null.
        println("Showing: ${fragment?.displayName} (${(fragment as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className})")
        val root = nav.activity.window.decorView
        // createBitmap throws when the width or height is zero, so this needs a decor view that
        // has been laid out; native graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        // The quality of 100 is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved: ${file.absolutePath}")
    }
}
