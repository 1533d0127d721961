/*
 * Builds the UPDATE statement and binds one entity into it. Kind 0 updates tbl_buss and any other
 * kind updates tbl_music. The table's columns are bound first, and the entity's rowId is bound
 * last into the WHERE placeholder. The static binders are shared with RowInsertAdapter, so
 * changing a column's order means changing the query strings of both adapters.
 */
package androidx.work.impl.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.model.AppSummary;

/**
 * The DAO's update adapter: kind 0 updates a tbl_buss row from an AppInfo, kind 1 a tbl_music row
 * from an AppSummary, each found by saved_date.
 */
@SuppressWarnings("rawtypes")
public final class RowUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public RowUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                // OR ABORT stops this statement on a constraint violation and leaves earlier
                // changes in the transaction in place.
                return "UPDATE OR ABORT `tbl_buss` SET `saved_date` = ?,`buss_id` = ?,`category_bus` = ?,`title_bus` = ?,`image_bus` = ?,`url_mods` = ?,`url_livery` = ?,`isFavorite` = ? WHERE `saved_date` = ?";
            default:
                return "UPDATE OR ABORT `tbl_music` SET `saved_date` = ?,`music_id` = ?,`title_mp3` = ?,`url_mp3` = ? WHERE `saved_date` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Object value) {
        switch (kind) {
            case 0:
                AppInfo bus = (AppInfo) value;
                bindBus(stmt, bus);
                // Placeholder 9 is the WHERE saved_date. Binding the same rowId as placeholder 1
                // keeps the key unchanged and picks out the row to update.
                stmt.bindLong(9, bus.rowId);
                return;
            default:
                AppSummary music = (AppSummary) value;
                bindMusic(stmt, music);
                // Placeholder 5 is the WHERE saved_date of the four-column music update.
                stmt.bindLong(5, music.rowId);
        }
    }

    // Binds the eight tbl_buss columns in table order; a null string binds NULL.
    static void bindBus(SupportSQLiteStatement stmt, AppInfo value) {
        // The rowId fills the saved_date column.
        stmt.bindLong(1, value.rowId);
        stmt.bindLong(2, value.busId);
        bindText(stmt, 3, value.category);
        bindText(stmt, 4, value.title);
        bindText(stmt, 5, value.imageUrl);
        bindText(stmt, 6, value.modUrl);
        bindText(stmt, 7, value.liveryUrl);
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(8, value.favorite ? 1 : 0);
    }

    // Binds the four tbl_music columns in table order.
    static void bindMusic(SupportSQLiteStatement stmt, AppSummary value) {
        stmt.bindLong(1, value.rowId);
        stmt.bindLong(2, value.musicId);
        bindText(stmt, 3, value.title);
        bindText(stmt, 4, value.url);
    }

    /**
     * SupportSQLiteStatement.bindString does not accept null, so a null string is bound through
     * bindNull instead.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }
}
