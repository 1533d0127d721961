/*
 * Implements the Room database over two tables, tbl_buss and tbl_music, and hands out one lazily
 * created DAO. createOpenHelper wraps an AppDatabaseSchemaDelegate in a RoomOpenHelper. That
 * delegate uses the exposed callbacks, setOpenedDatabase and internalInitInvalidationTracker while
 * the database opens. The invalidation tracker watches the same two tables that clearAllTables
 * empties. No auto-migrations are declared, and the DAO type is registered with no type
 * converters.
 */
package com.garvozo.bussidadiputro.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.google.android.gms.ads.internal.client.AppDao

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    private var dao: AppDbSource? = null

    override fun clearAllTables() {
        // Room throws here when called on the main thread unless the database allows main-thread
        // queries.
        assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            beginTransaction()
            db.execSQL("DELETE FROM `tbl_buss`")
            db.execSQL("DELETE FROM `tbl_music`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This runs in finally, so the checkpoint and VACUUM happen even when a delete throws.
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    // AppDatabaseSchemaDelegate is a class of its own, so it reaches the protected members of
    // RoomDatabase through these three.
    val callbacks: List<Callback>?
        get() = mCallbacks

    fun setOpenedDatabase(db: SupportSQLiteDatabase) {
        mDatabase = db
    }

    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        super.internalInitInvalidationTracker(db)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        // Only the DAO type appears in the map, and its list of required converters is empty.
        _typeConvertersMap[AppDbSource::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Room watches only these two table names for change notifications, with no shadow tables
        // or views.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "tbl_buss", "tbl_music")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback =
            RoomOpenHelper(
                config,
                AppDatabaseSchemaDelegate(this),
                "2e76a05130452996627169215c6caf7e",
                "0c677b957b3d7b28925b44c1a8bb1200"
            )
        // The platform helper gets the database name from config and the Room callback, and
        // config's factory creates the actual helper.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    // Lazily creates the DAO with double-checked locking
    override fun get(): AppDbSource {
        if (this.dao != null) {
            return this.dao!!
        } else {
            synchronized(this) {
                // The null check is repeated under the lock so that two threads that both saw null
                // do not each create an AppDao.
                if (this.dao == null) {
                    this.dao = AppDao(this)
                }
                return this.dao!!
            }
        }
    }
}
