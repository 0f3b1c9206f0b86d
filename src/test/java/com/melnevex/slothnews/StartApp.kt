package com.melnevex.slothnews

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: `mvn -q test -Dtest=StartApp`. Starts the backend stand-in and the
 * app from its launcher under Robolectric, grants the permission the splash asks for, and prints
 * each screen it reaches with its visible texts. Not a test: surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val driver = AppDriver()
        println("backend stand-in at ${driver.server.baseUrl()}")
        driver.launch()
        var shown: Activity? = null
        driver.pump(System.getProperty("start.seconds", "12").toLong() * 1000) {
            if (driver.current !== shown) {
                driver.pump(1500)
                shown = driver.current
                println("screen ${driver.screen()}")
            }
            false
        }
        driver.stop()
    }
}
