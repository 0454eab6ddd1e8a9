package de.landavel.safes.kid

import android.app.Application
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Modifier

/**
 * Every field of every checked-in R class (one per former module package) names a resource that
 * the app's Resources can load by its type, under the id the R class holds. Native graphics, so
 * that fonts and drawables are really parsed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResourcesTest {

    private val packages = listOf(
        "", "access", "accessibility", "amt", "analytics", "application", "authentication", "base",
        "battery", "chat", "child", "chromebook", "compatibility", "core", "credential",
        "ex_device_admin", "features", "home", "instant_block", "main", "network", "notification",
        "offline_database", "onboarding", "parent", "permission", "smart_screen", "update",
        "watchdog", "web",
    ).map { if (it.isEmpty()) "de.landavel.safes.kid" else "de.landavel.safes.kid.$it" }

    @Test
    fun everyRFieldLoadsThroughTheAppResources() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val res = context.resources
        var loaded = 0
        for (pkg in packages) {
            for (typeClass in Class.forName("$pkg.R").declaredClasses) {
                val type = typeClass.simpleName
                for (field in typeClass.declaredFields) {
                    if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
                    val id = field.getInt(null)
                    val where = "$pkg.R.$type.${field.name} (0x${Integer.toHexString(id)})"
                    try {
                        assertEquals(where, type, res.getResourceTypeName(id))
                        assertEquals(where, field.name, res.getResourceEntryName(id).replace('.', '_'))
                        load(context, res, type, id, where)
                    } catch (e: Resources.NotFoundException) {
                        throw AssertionError(where, e)
                    }
                    loaded++
                }
            }
        }
        assertTrue("only $loaded fields loaded", loaded >= 425)
    }

    private fun load(context: Application, res: Resources, type: String, id: Int, where: String) {
        when (type) {
            "string" -> assertTrue(where, res.getString(id).isNotBlank())
            "color" -> res.getColor(id, context.theme)
            "drawable", "mipmap" -> assertNotNull(where, ResourcesCompat.getDrawable(res, id, context.theme))
            "font" -> assertNotNull(where, ResourcesCompat.getFont(context, id))
            "xml", "layout" -> {
                val parser = if (type == "xml") res.getXml(id) else res.getLayout(id)
                try {
                    while (parser.next() != XmlPullParser.END_DOCUMENT) Unit
                } finally {
                    parser.close()
                }
            }
            "style" -> res.newTheme().applyStyle(id, true)
            "raw" -> res.openRawResource(id).use { assertTrue(where, it.readBytes().isNotEmpty()) }
            "array" -> res.obtainTypedArray(id).recycle()
            "dimen" -> res.getDimension(id)
            "integer" -> res.getInteger(id)
            "bool" -> res.getBoolean(id)
            else -> fail("$where: no loader for resource type $type")
        }
    }
}
