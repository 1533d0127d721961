/*
 * Builds the INSERT statement and binds one entity into it. Kind 0 writes to tbl_buss and any
 * other kind writes to tbl_music. The binding comes from RowUpdateAdapter's helpers, so both
 * adapters fill the columns in the same order.
 */
package androidx.work.impl.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.model.AppSummary;

/**
 * The DAO's insert adapter: kind 0 inserts AppInfo rows into tbl_buss, kind 1 AppSummary rows into
 * tbl_music.
 */
@SuppressWarnings("rawtypes")
public final class RowInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public RowInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns a rowId of 0 into NULL for saved_date. OR REPLACE replaces a
                // row that conflicts on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `tbl_buss` (`saved_date`,`buss_id`,`category_bus`,`title_bus`,`image_bus`,`url_mods`,`url_livery`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tbl_music` (`saved_date`,`music_id`,`title_mp3`,`url_mp3`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Object value) {
        switch (kind) {
            case 0:
                // The helper binds placeholders 1 to 8 in the same order as the column list above.
                RowUpdateAdapter.bindBus(stmt, (AppInfo) value);
                return;
            default:
                RowUpdateAdapter.bindMusic(stmt, (AppSummary) value);
        }
    }
}
