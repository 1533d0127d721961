/*
 * Gives Room's open helper the SQL and checks for schema version 2. It creates tbl_buss, tbl_music
 * and Room's master table with its identity hash, and drops both data tables on destructive
 * migration. On each open it compares the live tables with the expected column layouts. Create,
 * open and destructive-migration events go to the callbacks registered on the held
 * AppDatabase_Impl. onOpen also hands the opened SQLite database to that instance and starts its
 * invalidation tracking.
 */
package com.garvozo.bussidadiputro.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AppDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public AppDatabaseSchemaDelegate(AppDatabase_Impl database) {
        // Schema version 2, the same number declared on AppDatabase.
        super(2);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `tbl_buss` (`saved_date` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `buss_id` INTEGER NOT NULL, `category_bus` TEXT, `title_bus` TEXT, `image_bus` TEXT, `url_mods` TEXT, `url_livery` TEXT, `isFavorite` INTEGER NOT NULL)");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `tbl_music` (`saved_date` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `music_id` INTEGER NOT NULL, `title_mp3` TEXT, `url_mp3` TEXT)");
        // Room's bookkeeping table, which stores the identity hash of this schema.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, so running creation again replaces
        // the row rather than adding one.
        db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e76a05130452996627169215c6caf7e')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tbl_buss`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_music`");
        // Callbacks run after both tables are gone, so they see the emptied database.
        List<RoomDatabase.Callback> list = database.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> list = database.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The instance receives the opened database before invalidation tracking starts and before
        // the callbacks run, so those steps can use it.
        database.setOpenedDatabase(db);
        database.internalInitInvalidationTracker(db);
        List<RoomDatabase.Callback> list = database.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears any full-text sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> busColumns = new HashMap<>(8);
        // The fourth argument is the position in the primary key: 1 marks saved_date as the only
        // key column, and 0 marks every other column as outside the key.
        busColumns.put("saved_date", new TableInfo.Column("saved_date", "INTEGER", true, 1, null, 1));
        busColumns.put("buss_id", new TableInfo.Column("buss_id", "INTEGER", true, 0, null, 1));
        busColumns.put("category_bus", new TableInfo.Column("category_bus", "TEXT", false, 0, null, 1));
        busColumns.put("title_bus", new TableInfo.Column("title_bus", "TEXT", false, 0, null, 1));
        busColumns.put("image_bus", new TableInfo.Column("image_bus", "TEXT", false, 0, null, 1));
        busColumns.put("url_mods", new TableInfo.Column("url_mods", "TEXT", false, 0, null, 1));
        busColumns.put("url_livery", new TableInfo.Column("url_livery", "TEXT", false, 0, null, 1));
        busColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        // The foreign-key and index sets are empty, so a found table that has either of them fails
        // the equality check.
        TableInfo busTable = new TableInfo("tbl_buss", busColumns, new HashSet(0),
                new HashSet(0));
        TableInfo foundBusTable = TableInfo.read(db, "tbl_buss");
        // Returns on the first mismatch, so tbl_music is checked only once tbl_buss matches.
        if (!busTable.equals(foundBusTable)) {
            return new RoomOpenHelper.ValidationResult(false, "tbl_buss(com.garvozo.bussidadiputro.model.BussModel).\n Expected:\n" + busTable + "\n Found:\n" + foundBusTable);
        }
        HashMap<String, TableInfo.Column> musicColumns = new HashMap<>(4);
        musicColumns.put("saved_date", new TableInfo.Column("saved_date", "INTEGER", true, 1, null, 1));
        musicColumns.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, 1));
        musicColumns.put("title_mp3", new TableInfo.Column("title_mp3", "TEXT", false, 0, null, 1));
        musicColumns.put("url_mp3", new TableInfo.Column("url_mp3", "TEXT", false, 0, null, 1));
        TableInfo musicTable = new TableInfo("tbl_music", musicColumns, new HashSet(0),
                new HashSet(0));
        TableInfo foundMusicTable = TableInfo.read(db, "tbl_music");
        if (!musicTable.equals(foundMusicTable)) {
            return new RoomOpenHelper.ValidationResult(false, "tbl_music(com.garvozo.bussidadiputro.model.MusicModel).\n Expected:\n" + musicTable + "\n Found:\n" + foundMusicTable);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
