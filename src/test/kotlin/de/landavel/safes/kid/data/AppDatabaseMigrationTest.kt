package de.landavel.safes.kid.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.kid.data.local.AppDatabase
import de.landavel.safes.kid.di.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseMigrationTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /** The tables Room creates for version 8, by name. */
    private fun version8Tables(): Map<String, String> {
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val tables = db.openHelper.readableDatabase.query("SELECT name, sql FROM sqlite_master WHERE type = 'table'").use { c ->
            buildMap { while (c.moveToNext()) put(c.getString(0), c.getString(1)) }
        }
        db.close()
        return tables
    }

    /** A version-2 file: the tables before the steps 2→3 … 7→8 added, rebuilt or dropped theirs. */
    private fun writeVersion2File() {
        val v8 = version8Tables()
        val file = context.getDatabasePath(AppDatabase.DatabaseName).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf("child", "applications", "amt_blocked_call_numbers", "offline_databases").forEach { db.execSQL(v8.getValue(it)) }
            db.execSQL("ALTER TABLE offline_databases DROP COLUMN totalBytes")
            db.execSQL("CREATE TABLE parent (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT)")
            db.execSQL("CREATE TABLE location_config (id INTEGER PRIMARY KEY NOT NULL)")
            db.execSQL("INSERT INTO child (child_id, device_id, name, avatar, birth_year, gender, device_name) " +
                "VALUES ('child-1', 'device-1', 'Noa', NULL, '2015', 'female', 'Pixel')")
            db.execSQL("INSERT INTO parent (id, name) VALUES (0, 'Alex')")
            db.version = 2
        }
    }

    @Test
    fun aVersion2FileOpensAtVersion8ThroughTheMigrationsWithItsRowsKept() {
        writeVersion2File()

        val db = DatabaseModule().providesAppDatabase(context)
        val child = runBlocking { db.childDao().getChild() }!!
        val parentName = runBlocking { db.parentDao().getName() }
        val premium = runBlocking { db.parentDao().parentAccountPremium().first() }
        val features = runBlocking { db.featureDao().features().first() }
        val version = db.openHelper.readableDatabase.version
        val tables = db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0)) }
        }
        db.close()

        assertEquals(8, version)
        assertEquals("Noa" to "Pixel", child.name to child.deviceName)
        assertEquals("Alex", parentName)
        assertEquals(false, premium)
        assertEquals(emptyList<Any>(), features)
        // Tables of the school variant and the old location config are gone.
        assertFalse("location_config" in tables || "student" in tables)
    }
}
