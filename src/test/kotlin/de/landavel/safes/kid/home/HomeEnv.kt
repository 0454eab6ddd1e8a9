package de.landavel.safes.kid.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.kid.App
import de.landavel.safes.kid.application.data.local.dao.ApplicationDayUsageHistoryDao
import de.landavel.safes.kid.application.data.local.entity.ApplicationDayUsageHistoryEntity
import de.landavel.safes.kid.application.util.ApplicationDateAndTimeUtil
import de.landavel.safes.kid.base.domain.model.WeekDay
import de.landavel.safes.kid.idle
import de.landavel.safes.kid.network.domain.manager.SocketManager
import de.landavel.safes.kid.permission.allPermissionTypes
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.permission.grant
import de.landavel.safes.kid.presentation.ui.MainActivity
import de.landavel.safes.kid.pairByCode
import de.landavel.safes.kid.tap
import de.landavel.safes.kid.waitFor
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.ParameterizedType
import javax.inject.Provider

/** The pair code the tests' stand-in accepts. */
const val PairCode = "482913"

/**
 * A fresh install from MainActivity up to home, as a person goes: onboarding, terms, pair code,
 * the paired confirmation, the permission screen (every permission but accessibility is already
 * granted; the user turns accessibility on in the settings and comes back), all set, home.
 */
fun pairAndOpenHome(): ActivityController<MainActivity> {
    val app: App = ApplicationProvider.getApplicationContext()
    allPermissionTypes.filter { it != PermissionType.Accessibility }.forEach { app.grant(it) }
    val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
    controller.get().apply {
        pairByCode(PairCode)
        tap("Continue")
        waitFor("Turn on the accessibility service")
        app.grant(PermissionType.Accessibility)
        controller.pause().resume()
        waitFor("All set!")
        tap("Let's go")
    }
    return controller
}

/** Closes the app's socket, so that it does not reconnect to the next test's stand-in with its old token. */
fun closeAppSocket() = provided<SocketManager>("SocketManager").terminate()

/** Taps the [index]th tappable node that shows no text (an icon), in layout order. */
fun Activity.tapIcon(index: Int) = tapWhere(index, dialog = false) { it.isEmpty() }

/** Taps what shows [text] in the dialog on top. */
fun Activity.tapInDialog(text: String) = tapWhere(0, dialog = true) { text in it }

private fun Activity.tapWhere(index: Int, dialog: Boolean, match: (List<String>) -> Boolean) {
    idle()
    val root = if (dialog) ShadowDialog.getShownDialogs().last().window!!.decorView else window.decorView
    val found = mutableListOf<SemanticsNode>()
    fun collect(n: SemanticsNode) {
        if (n.config.getOrNull(SemanticsActions.OnClick) != null && match(n.texts())) found += n
        n.children.forEach(::collect)
    }
    composeRoots(root).forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
    found[index].config[SemanticsActions.OnClick].action?.invoke()
    idle()
}

private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

private fun composeRoots(v: View): List<ViewRootForTest> =
    (v as? ViewRootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }
        ?: emptyList()

/** Sets today's screen usage in the usage table, as the device's usage tracking leaves it. */
fun usedToday(seconds: Int) = runBlocking {
    val dao = provided<ApplicationDayUsageHistoryDao>("ApplicationDayUsageHistoryDao")
    dao.removeAll()
    val id = dao.maybeInsert(
        ApplicationDayUsageHistoryEntity.create(
            WeekDay.getCurrentWeekDay(), ApplicationDateAndTimeUtil.getCurrentCompleteDateFormat(),
            System.currentTimeMillis()
        )
    )
    dao.appendDayDuration(id, seconds)
}

/** The App component's instance of the type named [simpleName] (its provider field). */
@Suppress("UNCHECKED_CAST")
fun <T> provided(simpleName: String): T {
    val component = ApplicationProvider.getApplicationContext<App>().generatedComponent()
    val field = component.javaClass.declaredFields.first { f ->
        val arg = (f.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull()
        val raw = (arg as? ParameterizedType)?.rawType ?: arg
        Provider::class.java.isAssignableFrom(f.type) && (raw as? Class<*>)?.simpleName == simpleName
    }
    field.isAccessible = true
    return (field.get(component) as Provider<*>).get() as T
}
