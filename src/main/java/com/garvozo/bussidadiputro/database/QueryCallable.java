/*
 * Runs one prepared Room query against the database held by the dao and turns the cursor's rows
 * into a list. Depending on queryType, the list holds AppInfo objects for tbl_buss rows or
 * AppSummary objects for tbl_music rows. Each branch looks up column indexes by name first, then
 * walks the cursor once. Nullable TEXT columns are read as null, and isFavorite is read as a
 * boolean. The cursor is closed on both normal and exceptional exit. The query is released in
 * finalize, so call can run the same query more than once.
 */
package com.garvozo.bussidadiputro.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.ads.internal.client.AppDao;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.model.AppSummary;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class QueryCallable implements Callable {
    // 1 reads tbl_music rows, every other value reads tbl_buss rows
    private final int queryType;
    /**
     * Every branch queries through this dao's database field.
     */
    private final AppDao dao;
    /**
     * Bound query that call reuses each time. It is released only in finalize.
     */
    private final RoomSQLiteQuery query;

    public QueryCallable(AppDao dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor;
        // Cases 0 and 2 and the default branch map the same eight tbl_buss columns in the same
        // way. They differ only in how the cursor gets closed.
        switch (queryType) {
            case 0:
                // The null last argument means no cancellation signal is passed.
                cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    // Throws if the result lacks the column. The catch below closes the cursor and
                    // rethrows.
                    int savedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
                    int bussIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buss_id");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_bus");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_bus");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_bus");
                    int urlModsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_mods");
                    int urlLiveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_livery");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Sized to the row count so the list need not grow. An empty result gives an
                    // empty list, not null.
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AppInfo buss = new AppInfo();
                        // saved_date is the table's autoincrement primary key, and it is stored in
                        // rowId.
                        buss.rowId = cursor.getLong(savedDateIndex);
                        buss.busId = cursor.getInt(bussIdIndex);
                        // The isNull check makes SQL NULL become a Java null rather than depending
                        // on what getString returns for NULL.
                        buss.category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        buss.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        buss.imageUrl = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        buss.modUrl = cursor.isNull(urlModsIndex) ? null : cursor.getString(urlModsIndex);
                        buss.liveryUrl = cursor.isNull(urlLiveryIndex) ? null : cursor.getString(urlLiveryIndex);
                        // SQLite has no boolean type, so any nonzero integer reads as true. For
                        // example, 0 gives false, while 1 and 5 both give true.
                        buss.favorite = cursor.getInt(favoriteIndex) != 0;
                        rows.add(buss);
                    }
                    // The success path is not inside a finally, so the cursor must be closed here
                    // before the list is returned.
                    cursor.close();
                    return rows;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            case 1:
                cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int savedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
                    // music_id fills musicId, title_mp3 fills title and url_mp3 fills url.
                    int musicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "music_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_mp3");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_mp3");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AppSummary musicModel = new AppSummary();
                        musicModel.rowId = cursor.getLong(savedDateIndex);
                        // music_id is declared NOT NULL, so it is read without an isNull check.
                        musicModel.musicId = cursor.getInt(musicIdIndex);
                        musicModel.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        musicModel.url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        rows.add(musicModel);
                    }
                    cursor.close();
                    return rows;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            case 2:
                cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int savedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
                    int bussIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buss_id");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_bus");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_bus");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_bus");
                    int urlModsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_mods");
                    int urlLiveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_livery");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    // The loop leaves only through the return when moveToNext reports no more
                    // rows. The finally then closes the cursor after the return value is fixed.
                    while (true) {
                        if (!cursor.moveToNext()) {
                            return rows;
                        }
                        AppInfo buss = new AppInfo();
                        buss.rowId = cursor.getLong(savedDateIndex);
                        buss.busId = cursor.getInt(bussIdIndex);
                        buss.category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        buss.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        buss.imageUrl = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        buss.modUrl = cursor.isNull(urlModsIndex) ? null : cursor.getString(urlModsIndex);
                        buss.liveryUrl = cursor.isNull(urlLiveryIndex) ? null : cursor.getString(urlLiveryIndex);
                        buss.favorite = cursor.getInt(favoriteIndex) != 0;
                        rows.add(buss);
                    }
                } finally {
                    // Also runs when a column lookup or a read throws, so the cursor never stays
                    // open.
                    cursor.close();
                }
            // Any queryType other than 0, 1 or 2 lands here and builds AppInfo rows exactly as
            // case 2 does.
            default:
                cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int savedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
                    int bussIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buss_id");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_bus");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_bus");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_bus");
                    int urlModsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_mods");
                    int urlLiveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_livery");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (true) {
                        if (!cursor.moveToNext()) {
                            return rows;
                        }
                        AppInfo buss = new AppInfo();
                        buss.rowId = cursor.getLong(savedDateIndex);
                        buss.busId = cursor.getInt(bussIdIndex);
                        buss.category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        buss.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        buss.imageUrl = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        buss.modUrl = cursor.isNull(urlModsIndex) ? null : cursor.getString(urlModsIndex);
                        buss.liveryUrl = cursor.isNull(urlLiveryIndex) ? null : cursor.getString(urlLiveryIndex);
                        buss.favorite = cursor.getInt(favoriteIndex) != 0;
                        rows.add(buss);
                    }
                } finally {
                    cursor.close();
                }
        }
    }

    /**
     * Releases the query when the garbage collector finalizes this object. All four branches do
     * the same thing, so queryType makes no difference here.
     */
    @Override
    public void finalize() {
        switch (queryType) {
            case 0:
                query.release();
                break;
            case 1:
                query.release();
                break;
            case 2:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }
}
