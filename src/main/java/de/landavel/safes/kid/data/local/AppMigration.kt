/*
 * Holds hand-written Room migrations that step an existing database from schema 2 up to 8, one
 * version at a time. Once registered with the builder, Room chains them: a version-4 file runs
 * 4→5, 5→6, 6→7 and 7→8 in order. Each migrate runs raw SQL, and Room then checks the result
 * against the entity definitions. Column names, types and nullability here must therefore match
 * the entities exactly.
 */
package de.landavel.safes.kid.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AppMigration {

    /**
     * NOT NULL needs DEFAULT 0 so that existing parent rows get a value for is_premium.
     */
    val Migration_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE parent ADD COLUMN is_premium INTEGER NOT NULL DEFAULT 0")
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS downloaded_app_update (
                    version_code INTEGER PRIMARY KEY NOT NULL,
                    download_uri TEXT NOT NULL,
                    progress INTEGER NOT NULL,
                    md5 TEXT NOT NULL,
                    status TEXT NOT NULL,
                    timestamp INTEGER NOT NULL
                )""".trimIndent())
        }
    }

    val Migration_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing child rows receive 'Other', because NOT NULL requires a default when the
            // column is added.
            database.execSQL("ALTER TABLE child ADD COLUMN device_policy TEXT NOT NULL DEFAULT 'Other'")
        }
    }

    val Migration_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column is nullable, so existing rows simply hold NULL.
            database.execSQL("ALTER TABLE child ADD COLUMN student_id TEXT DEFAULT NULL")
        }
    }

    val Migration_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing offline_databases rows start with totalBytes set to 0.
            database.execSQL("ALTER TABLE offline_databases ADD COLUMN totalBytes INTEGER NOT NULL DEFAULT 0")
        }
    }

    val Migration_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS student (
                     id TEXT PRIMARY KEY NOT NULL,
                     name TEXT,
                     grade TEXT,
                     class_name TEXT,
                      student_id TEXT NOT NULL,
                      class_id TEXT NOT NULL
                 )""".trimIndent())
        }
    }

    val Migration_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF EXISTS keeps these drops from failing where a table is absent.
            database.execSQL("DROP TABLE IF EXISTS student")
            database.execSQL("DROP TABLE IF EXISTS location_config")
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS offline_databases_updates_status (
                    type TEXT PRIMARY KEY NOT NULL,
                    version TEXT,
                    outdated INTEGER NOT NULL
                )""".trimIndent())
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS access_features (
                    id TEXT PRIMARY KEY NOT NULL,
                    type TEXT NOT NULL,
                    displayName TEXT NOT NULL,
                    isActive INTEGER NOT NULL 
                )""".trimIndent())
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS access_actions (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    name TEXT NOT NULL,
                    isActive INTEGER NOT NULL,
                    featureId TEXT NOT NULL
                )""".trimIndent())
                // ALTER TABLE cannot drop columns on many Android SQLite versions, so child is
                // rebuilt in four steps: create a copy, copy the rows, drop the old table and
                // rename the copy. Columns left out, such as device_policy and student_id, are
                // discarded.
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS child_temp (child_id TEXT NOT NULL PRIMARY KEY, device_id TEXT NOT NULL, name TEXT NOT NULL, avatar TEXT, birth_year TEXT NOT NULL, gender TEXT NOT NULL, device_name TEXT NOT NULL)""".trimIndent())
            // Columns are named on both sides, so rows are copied by name rather than by their
            // position in the old table.
            database.execSQL("INSERT INTO child_temp (child_id, device_id, name, avatar, birth_year, gender, device_name) SELECT child_id, device_id, name, avatar, birth_year, gender, device_name FROM child")
            database.execSQL("DROP TABLE child")
            database.execSQL("ALTER TABLE child_temp RENAME TO child")
            // The same rebuild is used for parent. Only id, name and is_premium (as isPremium) are carried
            // over.
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS parent_temp (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, isPremium INTEGER NOT NULL)""".trimIndent())
            database.execSQL("INSERT INTO parent_temp ( id,name, isPremium) SELECT  id,name, is_premium FROM parent")
            database.execSQL("DROP TABLE parent")
            // The rename must come after the drop, because the name parent has to be free first.
            database.execSQL("ALTER TABLE parent_temp RENAME TO parent")
        }
    }


}
