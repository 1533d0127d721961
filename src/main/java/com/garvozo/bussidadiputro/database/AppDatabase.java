/*
 * Keeps one Room database instance for the whole process. getDb builds it on the first call and
 * returns the same instance after that. Queries may run on the main thread. If the stored schema
 * version has no migration, Room drops the tables and creates them again.
 */
package com.garvozo.bussidadiputro.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.model.AppSummary;

@Database(version = 2, entities = {AppInfo.class, AppSummary.class}, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase appDatabase;

    // Returns the data source, whose interface AppDbSource declares no methods.
    public abstract AppDbSource get();

    public static void destroyInstance() {
        // Closes the instance and clears the reference, so the next getDb call builds a new one.
        if (appDatabase != null) {
            appDatabase.close();
        }
        appDatabase = null;
    }

    public static AppDatabase getDb(Context context) {
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(context, AppDatabase.class, "buss_model.database")
                    .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return appDatabase;
    }
}
