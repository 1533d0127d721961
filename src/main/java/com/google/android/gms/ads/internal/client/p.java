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
public final class p implements AppDbSource {
    public final AppDatabase_Impl c;
    // inserts an AppInfo row
    public final androidx.work.impl.model.c d_3;
    // inserts an AppSummary row
    public final androidx.work.impl.model.c f_3;
    // updates an AppInfo row
    public final androidx.work.impl.model.r g_3;
    // updates an AppSummary row
    public final androidx.work.impl.model.r h_2;

    public p(AppDatabase_Impl database) {
        this.c = database;
        this.d_3 = new androidx.work.impl.model.c(database, 0);
        this.f_3 = new androidx.work.impl.model.c(database, 1);
        this.g_3 = new androidx.work.impl.model.r(database, 0);
        this.h_2 = new androidx.work.impl.model.r(database, 1);
    }

    /**
     * Whether the bus with this buss_id is a favourite; false when there is no such row.
     */
    public final boolean b(int bussId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isFavorite FROM tbl_buss WHERE buss_id = ? LIMIT 1", 1);
        query.bindLong(1, bussId);
        c.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(c, query, false, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The favourite buses, read at once.
     */
    public final ArrayList e() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss WHERE isFavorite = 1", 0);
        return (ArrayList) new QueryCallable(this, query, 0).call();
    }

    /**
     * Number of buses.
     */
    public final Integer h() {
        return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tbl_buss", 0));
    }

    /**
     * Number of tracks.
     */
    public final int i() {
        return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tbl_music", 0));
    }

    /**
     * Number of buses of the category whose title contains search ("" matches all).
     */
    public final int j(String category, String search) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tbl_buss WHERE category_bus = ? AND title_bus LIKE '%' || ? || '%'", 2);
        bindText(query, 1, category);
        bindText(query, 2, search);
        return count(query);
    }

    /**
     * Marks the bus with this buss_id as a favourite or not.
     */
    public final void m(int bussId, boolean favorite) {
        c.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = c.compileStatement("UPDATE tbl_buss SET isFavorite = ? WHERE buss_id = ?");
        stmt.bindLong(1, favorite ? 1 : 0);
        stmt.bindLong(2, bussId);
        c.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            c.setTransactionSuccessful();
        } finally {
            c.endTransaction();
        }
    }

    /**
     * One page of buses.
     */
    public final LiveData<List> a(int limit, int offset) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss LIMIT ? OFFSET ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        return c.getInvalidationTracker().createLiveData(new String[]{"tbl_buss"}, false, new QueryCallable(this, query, 0));
    }

    /**
     * One page of tracks.
     */
    public final LiveData<List> f(int limit, int offset) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_music LIMIT ? OFFSET ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        return c.getInvalidationTracker().createLiveData(new String[]{"tbl_music"}, false, new QueryCallable(this, query, 1));
    }

    /**
     * One page of the buses of a category.
     */
    public final LiveData<List> g(String category, int limit, int offset) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss WHERE category_bus = ? LIMIT ? OFFSET ?", 3);
        bindText(query, 1, category);
        query.bindLong(2, limit);
        query.bindLong(3, offset);
        return c.getInvalidationTracker().createLiveData(new String[]{"tbl_buss"}, false, new QueryCallable(this, query, 2));
    }

    /**
     * One page of the buses of a category whose title contains search.
     */
    public final LiveData<List> k(String category, String search, int limit, int offset) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_buss WHERE category_bus = ? AND title_bus LIKE '%' || ? || '%' LIMIT ? OFFSET ?", 4);
        bindText(query, 1, category);
        bindText(query, 2, search);
        query.bindLong(3, limit);
        query.bindLong(4, offset);
        return c.getInvalidationTracker().createLiveData(new String[]{"tbl_buss"}, false, new QueryCallable(this, query, 3));
    }

    private int count(RoomSQLiteQuery query) {
        c.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(c, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private static void bindText(RoomSQLiteQuery query, int index, String text) {
        if (text == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, text);
        }
    }
}
