package de.landavel.safes.kid.base

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import de.landavel.safes.kid.base.domain.error.Error
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import de.landavel.safes.kid.base.domain.error.Errors
import de.landavel.safes.kid.base.domain.usecase.UseCase
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.screenTexts
import de.landavel.safesbase.presentation.ui.component.util.SnackbarType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLayerTest {
    private val errors = Errors("io", "network", "server", "not found", "not authenticated", "denied", "no internet", "unknown")

    @Test
    fun scaffoldShowsContentAndAnErrorSnackbarWithItsTitle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BaseScaffold { controller ->
                Text("Body", style = Typography.h5)
                LaunchedEffect(Unit) { controller.show(type = SnackbarType.Error, message = "Pairing failed") }
            }
        }
        val texts = activity.screenTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Body", activity.getString(R.string.snackbar_title_error), "Pairing failed")))
    }

    private class Failing(handler: ErrorHandler, private val failure: Exception) : UseCase<Unit, String>(handler) {
        override suspend fun execute(param: Unit): String = throw failure
    }

    private fun failureOf(e: Exception): Error = runBlocking {
        try {
            Failing(ErrorHandler(errors), e)(Unit).first()
            error("no failure")
        } catch (error: Error) {
            error
        }
    }

    @Test
    fun useCaseFailuresAreMappedByTheErrorHandler() {
        val noInternet = failureOf(UnknownHostException("api.example"))
        assertEquals(Errors.NO_INTERNET to "no internet", noInternet.code to noInternet.errorMessage)
        val io = failureOf(IOException("disk"))
        assertEquals(Errors.NETWORK to "io", io.code to io.errorMessage)
        val other = failureOf(IllegalStateException())
        assertEquals(Errors.UNKNOWN to "unknown", other.code to other.errorMessage)
    }
}
