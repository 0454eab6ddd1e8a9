package de.landavel.safes.kid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import de.landavel.safes.kid.presentation.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import standin.server.ChildProfile
import standin.server.PairedDevice
import standin.server.StandInState
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** The pair code the tests' stand-in accepts. */
const val PairCode = "482913"

/** A stand-in state that pairs [PairCode] to the child Noa, with every feature of the subscription. */
fun pairableState() = StandInState().apply {
    pairCodes += PairCode
    child = ChildProfile(id = "kid-7", name = "Noa")
    features += StandInState.allFeatures(true)
}

/** A stand-in state with this device paired as "device-1" under [token], as an old install left it. */
fun pairedState(token: String, configure: StandInState.() -> Unit) = StandInState().apply {
    features += StandInState.allFeatures(true)
    devices += PairedDevice("device-1", token, "000000", null, "android", "test")
    configure()
}

/** MainActivity started from the launcher, as a person starts the app. */
fun launchMain(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()

/** What the app's preference store holds, as the bytes of its file read as text. */
fun storedPreferences(): String =
    File(ApplicationProvider.getApplicationContext<App>().filesDir, "datastore/user_preferences.preferences_pb")
        .readBytes().toString(Charsets.ISO_8859_1)

/** The App component's (or [component]'s) instance of the type named [simpleName] (its provider field). */
@Suppress("UNCHECKED_CAST")
fun <T> provided(simpleName: String, component: Any = ApplicationProvider.getApplicationContext<App>().generatedComponent()): T {
    val field = component.javaClass.declaredFields.first { f ->
        val arg = (f.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull()
        val raw = (arg as? ParameterizedType)?.rawType ?: arg
        Provider::class.java.isAssignableFrom(f.type) && (raw as? Class<*>)?.simpleName == simpleName
    }
    field.isAccessible = true
    return (field.get(component) as Provider<*>).get() as T
}

/** Runs the main looper until it is idle. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets background work and the main looper run for about [millis]. */
fun settle(millis: Long = 1000) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
    idle()
}

/** Waits until [condition] holds, letting background work and the main looper run. */
fun await(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        settle(100)
    }
}

/**
 * Lets the unfinished work under [uniqueName] run (its constraints met, on the test WorkManager) and
 * waits until each has finished or been retried.
 */
fun runPendingWork(context: Context, uniqueName: String) {
    val workManager = WorkManager.getInstance(context)
    val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
    val pending = workManager.getWorkInfosForUniqueWork(uniqueName).get().filter { !it.state.isFinished }
    pending.forEach { driver.setAllConstraintsMet(it.id) }
    await("work $uniqueName") {
        workManager.getWorkInfosForUniqueWork(uniqueName).get()
            .filter { info -> pending.any { it.id == info.id } }
            .all { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 }
    }
}

/**
 * Tells each network callback registration not yet told that a validated, unblocked
 * network is up, as the device does when it is online (Robolectric reports none, so WorkManager
 * would hold every job that needs a network).
 */
fun online() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val network = manager.activeNetwork ?: return
    val capabilities = ShadowNetworkCapabilities.newInstance().also { caps ->
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
            NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
            NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
            NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
        ).forEach { shadowOf(caps).addCapability(it) }
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    }
    // Robolectric's registrations, one per registerNetworkCallback call: WorkManager registers the
    // same callback again each time new work needs a network, and the device tells each anew.
    @Suppress("UNCHECKED_CAST")
    val registrations = ShadowConnectivityManager::class.java.getDeclaredField("networkCallbacks")
        .apply { isAccessible = true }.get(null) as Map<ConnectivityManager.NetworkCallback, Any>
    told.retainAll(registrations.values.toSet())
    val fresh = registrations.filter { told.add(it.value) }.keys
    if (fresh.isEmpty()) return
    shadowOf(manager).setNetworkCapabilities(network, capabilities) // Robolectric posts onAvailable and onCapabilitiesChanged
    fresh.forEach { it.onBlockedStatusChanged(network, false) }
}

/** The registrations told so far. */
private val told = mutableSetOf<Any>()

/** Draws the window once, as a frame would, so that Compose lays out what changed. */
fun Activity.frame() {
    val view = window.decorView
    view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
}

/** Runs the device online, drawing frames, until the screen shows [text] (fails after [millis]). */
fun Activity.waitFor(text: String, millis: Long = 15_000) {
    val end = System.currentTimeMillis() + millis
    while (text !in screenTexts()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for \"$text\"; screen:\n${describeScreen()}" }
        online()
        settle(100)
        frame()
    }
}

/** A fresh install's first run up to the pairing code: onboarding, terms and the pairing steps. */
fun Activity.toPairCode() {
    waitFor("Get started"); tap("Get started")
    waitFor("Continue"); tap("Continue")
    waitFor("How to pair"); tap("Continue")
    waitFor("Enter the pairing code")
}

/** Pairs a fresh install by [code], up to the paired confirmation. */
fun Activity.pairByCode(code: String) {
    toPairCode()
    type(code); tap("Pair")
    waitFor("Successfully paired")
}

/** The texts the activity's Compose content shows (dialogs included), in layout order. */
fun Activity.screenTexts(): List<String> = nodes().flatMap { it.texts() }

/** What the screen shows, one line each: texts, `[button] ...` for what can be tapped, `[field] ...`. */
fun Activity.describeScreen(): String {
    idle()
    val lines = mutableListOf<String>()
    fun walk(n: SemanticsNode) {
        when {
            n.config.getOrNull(SemanticsActions.SetText) != null -> lines += "[field] " + n.subtreeTexts().joinToString(" | ")
            n.config.getOrNull(SemanticsActions.OnClick) != null -> lines += "[button] " + n.subtreeTexts().joinToString(" | ")
            else -> {
                n.texts().takeIf { it.isNotEmpty() }?.let { lines += it.joinToString(" | ") }
                n.children.forEach(::walk)
            }
        }
    }
    roots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return lines.joinToString("\n")
}

/** Clicks the first clickable node that shows [text] (or holds a child that does). */
fun Activity.tap(text: String) {
    val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.subtreeTexts().any { it == text } }
        ?: error("nothing to tap shows \"$text\"; screen:\n${describeScreen()}")
    click(node)
}

/** Taps the [index]th tappable node in the activity's window that shows no text (an icon), in layout order. */
fun Activity.tapIcon(index: Int) {
    idle()
    click(composeRoots(window.decorView).flatMap { it.nodes() }
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.subtreeTexts().isEmpty() }[index])
}

/** Taps what shows [text] in the dialog on top. */
fun Activity.tapInDialog(text: String) {
    idle()
    click(composeRoots(ShadowDialog.getShownDialogs().last().window!!.decorView).flatMap { it.nodes() }
        .first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.subtreeTexts() })
}

private fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action?.invoke()
    idle()
}

/** Clicks the first checkbox or switch. */
fun Activity.check() {
    val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ToggleableState) != null && n.config.getOrNull(SemanticsActions.OnClick) != null }
        ?: error("nothing to check; screen:\n${describeScreen()}")
    click(node)
}

/** Types [text] into the first text field (or the one showing [into]). */
fun Activity.type(text: String, into: String? = null) {
    val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && (into == null || into in n.subtreeTexts()) }
        ?: error("no text field; screen:\n${describeScreen()}")
    node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    idle()
}

/** Draws the window into a PNG at [file]. */
fun Activity.screenshot(file: File) {
    val view = window.decorView.rootView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

private fun SemanticsNode.subtreeTexts(): List<String> = texts() + children.flatMap { it.subtreeTexts() }

private fun Activity.nodes(): List<SemanticsNode> {
    idle()
    return roots().flatMap { it.nodes() }
}

/** Every semantics node under the root, in layout order. */
private fun ViewRootForTest.nodes(): List<SemanticsNode> {
    fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::subtree)
    return subtree(semanticsOwner.unmergedRootSemanticsNode)
}

/** The Compose roots of the activity's window and of its dialogs. */
private fun Activity.roots(): List<ViewRootForTest> =
    (listOf(window.decorView) + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView })
        .flatMap { composeRoots(it.rootView) }

private fun composeRoots(v: View): List<ViewRootForTest> =
    (v as? ViewRootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }
        ?: emptyList()
