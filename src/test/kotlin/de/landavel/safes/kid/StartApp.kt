package de.landavel.safes.kid

import android.content.Intent
import android.net.Uri
import de.landavel.safes.kid.presentation.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer
import standin.server.StandInState
import java.io.File

/**
 * The program's start (README "The start"): the server stand-in with its example state, then App
 * and MainActivity as Android starts them, from the launcher or from -Dstart.link. It prints what
 * the screen shows and saves a screenshot after the start and after each step of -Dstart.steps
 * ("tap:Text;icon:1;check;type:123456;wait:2;back;grant;grant:location"). Not a test: surefire runs
 * it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StandInServer.start(StandInState.example())
        try {
            val link = System.getProperty("start.link").orEmpty()
            val intent = if (link.isEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            else Intent(Intent.ACTION_VIEW, Uri.parse(link))
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val activity = controller.get()
            val shots = File(System.getProperty("start.screenshots", "target/start"))
            fun show(step: Int, title: String) {
                repeat(20) { online(); settle(100); activity.frame() } // the device is online
                val file = File(shots, "screen-$step.png")
                activity.screenshot(file)
                println("\n== $title (screenshot: ${file.absolutePath})\n${activity.describeScreen()}")
            }
            show(0, "start")
            System.getProperty("start.steps").orEmpty().split(';').filter { it.isNotBlank() }.forEachIndexed { i, step ->
                val (verb, arg) = step.split(':', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" } }
                when (verb) {
                    "tap" -> activity.tap(arg)
                    "icon" -> activity.tapIcon(arg.toInt())
                    "type" -> activity.type(arg)
                    "check" -> activity.check()
                    "wait" -> settle(arg.toLong() * 1000)
                    "back" -> activity.onBackPressedDispatcher.onBackPressed()
                    "grant" -> { // turned on in the phone's settings, then back to the app
                        allPermissionTypes.filter { arg.isEmpty() || it.name == arg }.ifEmpty { error("unknown permission $arg") }
                            .forEach { activity.application.grant(it) }
                        controller.pause().stop().restart().resume()
                    }
                    else -> error("unknown step $step")
                }
                show(i + 1, step)
            }
        } finally {
            server.stop()
        }
    }
}
