package com.garvozo.bussidadiputro.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.ads.internal.client.p;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.model.AppSummary;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class QueryCallable implements Callable {
    // 1 reads tbl_music rows, every other value reads tbl_buss rows
    private final int queryType;
    private final p source;
    private final RoomSQLiteQuery query;

    /**
     * queryType selects the row mapping. The query is kept and released only in finalize.
     */
    public QueryCallable(p source, RoomSQLiteQuery roomSQLiteQuery, int type) {
        this.queryType = type;
        this.source = source;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        Cursor cursor;
        switch (queryType) {
            case 0:
                // The cursor is not copied and has no cancellation signal.
                cursor = DBUtil.query((AppDatabase_Impl) source.c, query, false, null);
                try {
                    // Indices are looked up by name, so SELECT order does not matter. Each of the
                    // eight tbl_buss columns must still be selected, or this throws.
                    int selectionType = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
                    int selectionArgsCount = CursorUtil.getColumnIndexOrThrow(cursor, "buss_id");
                    int translateId = CursorUtil.getColumnIndexOrThrow(cursor, "category_bus");
                    int translateLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "title_bus");
                    int wordTypes = CursorUtil.getColumnIndexOrThrow(cursor, "image_bus");
                    int wordTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "url_mods");
                    int favoriteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_livery");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Sized from the row count. No rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AppInfo buss = new AppInfo();
                        buss.rowId = cursor.getLong(selectionType);
                        buss.busId = cursor.getInt(selectionArgsCount);
                        // Nullable TEXT columns are checked with isNull, so SQL NULL stays null.
                        buss.category = cursor.isNull(translateId) ? null : cursor.getString(translateId);
                        buss.title = cursor.isNull(translateLanguage) ? null : cursor.getString(translateLanguage);
                        buss.imageUrl = cursor.isNull(wordTypes) ? null : cursor.getString(wordTypes);
                        buss.modUrl = cursor.isNull(wordTranslation) ? null : cursor.getString(wordTranslation);
                        buss.liveryUrl = cursor.isNull(favoriteColumnIndex) ? null : cursor.getString(favoriteColumnIndex);
                        // Any nonzero isFavorite value reads as true.
                        buss.favorite = cursor.getInt(columnIndexOrThrow8) != 0;
                        arrayList.add(buss);
                    }
                    cursor.close();
                    return arrayList;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            case 1:
                cursor = DBUtil.query((AppDatabase_Impl) source.c, query, false, null);
                try {
                    int selectionType = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
                    // music_id fills musicId, title_mp3 fills title and url_mp3 fills url.
                    int selectionArgsCount = CursorUtil.getColumnIndexOrThrow(cursor, "music_id");
                    int translateId = CursorUtil.getColumnIndexOrThrow(cursor, "title_mp3");
                    int translateLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "url_mp3");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AppSummary musicModel = new AppSummary();
                        musicModel.rowId = cursor.getLong(selectionType);
                        musicModel.musicId = cursor.getInt(selectionArgsCount);
                        musicModel.title = cursor.isNull(translateId) ? null : cursor.getString(translateId);
                        musicModel.url = cursor.isNull(translateLanguage) ? null : cursor.getString(translateLanguage);
                        arrayList2.add(musicModel);
                    }
                    cursor.close();
                    return arrayList2;
                } catch (Throwable th3) {
                    cursor.close();
                    throw th3;
                }
            // Same mapping as type 0. Returning inside the try still runs finally, which closes
            // the cursor.
            case 2:
                cursor = DBUtil.query((AppDatabase_Impl) source.c, query, false, null);
                try {
                    int selectionType = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
                    int selectionArgsCount = CursorUtil.getColumnIndexOrThrow(cursor, "buss_id");
                    int translateId = CursorUtil.getColumnIndexOrThrow(cursor, "category_bus");
                    int translateLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "title_bus");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "image_bus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "url_mods");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "url_livery");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    ArrayList arrayList5 = new ArrayList(cursor.getCount());
                    while (true) {
                        if (!cursor.moveToNext()) {
                            return arrayList5;
                        }
                        AppInfo buss = new AppInfo();
                        buss.rowId = cursor.getLong(selectionType);
                        buss.busId = cursor.getInt(selectionArgsCount);
                        buss.category = cursor.isNull(translateId) ? null : cursor.getString(translateId);
                        buss.title = cursor.isNull(translateLanguage) ? null : cursor.getString(translateLanguage);
                        buss.imageUrl = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        buss.modUrl = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        buss.liveryUrl = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        buss.favorite = cursor.getInt(columnIndexOrThrow7) != 0;
                        arrayList5.add(buss);
                    }
                } finally {
                    cursor.close();
                }
            default:
                cursor = DBUtil.query((AppDatabase_Impl) source.c, query, false, null);
                try {
                    int selectionType = CursorUtil.getColumnIndexOrThrow(cursor, "saved_date");
                    int selectionArgsCount = CursorUtil.getColumnIndexOrThrow(cursor, "buss_id");
                    int translateId = CursorUtil.getColumnIndexOrThrow(cursor, "category_bus");
                    int translateLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "title_bus");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "image_bus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "url_mods");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "url_livery");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    ArrayList arrayList4 = new ArrayList(cursor.getCount());
                    while (true) {
                        if (!cursor.moveToNext()) {
                            return arrayList4;
                        }
                        AppInfo buss = new AppInfo();
                        buss.rowId = cursor.getLong(selectionType);
                        buss.busId = cursor.getInt(selectionArgsCount);
                        buss.category = cursor.isNull(translateId) ? null : cursor.getString(translateId);
                        buss.title = cursor.isNull(translateLanguage) ? null : cursor.getString(translateLanguage);
                        buss.imageUrl = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        buss.modUrl = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        buss.liveryUrl = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        buss.favorite = cursor.getInt(columnIndexOrThrow7) != 0;
                        arrayList4.add(buss);
                    }
                } finally {
                    cursor.close();
                }
        }
    }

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
