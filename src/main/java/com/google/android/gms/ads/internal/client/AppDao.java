/*
 * Room data access for buses and tracks: each read acquires a pooled RoomSQLiteQuery, binds its
 * arguments and either reads a cursor at once or hands the query to a QueryCallable, whose kind
 * number picks how rows are mapped. Page queries come back as LiveData that Room re-runs when
 * their table changes, while the favourite flag is written through a compiled statement inside a
 * transaction.
 */
package com.google.android.gms.ads.internal.client;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvozo.bussidadiputro.database.AppDatabase_Impl;
import com.garvozo.bussidadiputro.database.AppDbSource;
import com.garvozo.bussidadiputro.database.QueryCallable;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Room DAO over tbl_buss (AppInfo rows) and tbl_music (AppSummary rows).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppDao implements AppDbSource {
    public final AppDatabase_Impl database;
    // inserts an AppInfo row
    public final androidx.work.impl.model.RowInsertAdapter busInsertAdapter;
    // inserts an AppSummary row
    public final androidx.work.impl.model.RowInsertAdapter musicInsertAdapter;
    // updates an AppInfo row
    public final androidx.work.impl.model.RowUpdateAdapter busUpdateAdapter;
    // updates an AppSummary row
    public final androidx.work.impl.model.RowUpdateAdapter musicUpdateAdapter;

    public AppDao(AppDatabase_Impl database) {
        this.database = database;
        this.busInsertAdapter = new androidx.work.impl.model.RowInsertAdapter(database, 0);
        this.musicInsertAdapter = new androidx.work.impl.model.RowInsertAdapter(database, 1);
        this.busUpdateAdapter = new androidx.work.impl.model.RowUpdateAdapter(database, 0);
        this.musicUpdateAdapter = new androidx.work.impl.model.RowUpdateAdapter(database, 1);
    }

    /**
     * Whether the bus with this buss_id is a favourite; false when there is no such row.
     */
    public final boolean isFavorite(int bussId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isFavorite FROM tbl_buss WHERE buss_id = ? LIMIT 1", 1);
        query.bindLong(1, bussId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // moveToFirst is false when no row has this id, so a missing bus reads as not a
            // favourite; any non-zero stored value counts as true.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            // Closing the cursor and releasing the query in finally returns the query to Room's
            // pool even if reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * The favourite buses, read at once.
     */
    public final ArrayList getFavorites() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss WHERE isFavorite = 1", 0);
        // Uses the same mapping kind as getBusPage, but runs synchronously on the calling thread
        // rather than through LiveData.
        return (ArrayList) new QueryCallable(this, query, 0).call();
    }

    /**
     * Number of buses.
     */
    public final Integer countBuses() {
        return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tbl_buss", 0));
    }

    /**
     * Number of tracks.
     */
    public final int countTracks() {
        return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tbl_music", 0));
    }

    /**
     * Number of buses of the category whose title contains search ("" matches all).
     */
    public final int countCategoryBuses(String category, String search) {
        // The search is wrapped as '%' || search || '%', so search "ala" becomes the pattern %ala%
        // and matches any title containing ala, ignoring ASCII case as SQLite's LIKE does by
        // default. A NULL category or search makes the condition NULL, so no rows are counted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tbl_buss WHERE category_bus = ? AND title_bus LIKE '%' || ? || '%'", 2);
        bindText(query, 1, category);
        bindText(query, 2, search);
        return count(query);
    }

    /**
     * Marks the bus with this buss_id as a favourite or not.
     */
    public final void setFavorite(int bussId, boolean favorite) {
        database.assertNotSuspendingTransaction();
        // A new statement is compiled on each call; an id with no matching row updates nothing and
        // raises no error.
        SupportSQLiteStatement stmt = database.compileStatement("UPDATE tbl_buss SET isFavorite = ? WHERE buss_id = ?");
        stmt.bindLong(1, favorite ? 1 : 0);
        stmt.bindLong(2, bussId);
        // Binding happens before the transaction opens; setTransactionSuccessful marks the update
        // for commit, and endTransaction in finally commits it or rolls it back.
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * One page of buses.
     */
    public final LiveData<List> getBusPage(int limit, int offset) {
        // The query has no ORDER BY, so which rows fall on a page is left to SQLite; with limit 10
        // and offset 20 it skips 20 rows and returns the next 10.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss LIMIT ? OFFSET ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        // The table array tells the invalidation tracker which table's changes re-run the
        // callable; false means the query is not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"tbl_buss"}, false, new QueryCallable(this, query, 0));
    }

    /**
     * One page of tracks.
     */
    public final LiveData<List> getTrackPage(int limit, int offset) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_music LIMIT ? OFFSET ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        return database.getInvalidationTracker().createLiveData(new String[]{"tbl_music"}, false, new QueryCallable(this, query, 1));
    }

    /**
     * One page of the buses of a category.
     */
    public final LiveData<List> getCategoryPage(String category, int limit, int offset) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss WHERE category_bus = ? LIMIT ? OFFSET ?", 3);
        bindText(query, 1, category);
        query.bindLong(2, limit);
        query.bindLong(3, offset);
        return database.getInvalidationTracker().createLiveData(new String[]{"tbl_buss"}, false, new QueryCallable(this, query, 2));
    }

    /**
     * One page of the buses of a category whose title contains search.
     */
    public final LiveData<List> searchCategoryPage(String category, String search, int limit, int offset) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss WHERE category_bus = ? AND title_bus LIKE '%' || ? || '%' LIMIT ? OFFSET ?", 4);
        bindText(query, 1, category);
        bindText(query, 2, search);
        query.bindLong(3, limit);
        query.bindLong(4, offset);
        return database.getInvalidationTracker().createLiveData(new String[]{"tbl_buss"}, false, new QueryCallable(this, query, 3));
    }

    private int count(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // An empty cursor yields 0 instead of throwing.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private static void bindText(RoomSQLiteQuery query, int index, String text) {
        // A null argument is bound as SQL NULL instead of being passed to bindString.
        if (text == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, text);
        }
    }
}
