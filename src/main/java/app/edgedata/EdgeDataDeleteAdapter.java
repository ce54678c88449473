/*
 * Deletes one EdgeDataStore row chosen by uid, binding the entity's id into its single
 * placeholder; delete in EdgeDataDaoImpl borrows it through acquire() and release().
 */
package app.edgedata;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EdgeDataDeleteAdapter extends EntityDeletionOrUpdateAdapter<EdgeData> {
    public EdgeDataDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `EdgeDataStore` WHERE `uid` = ?";
    }

    public final void bind(SupportSQLiteStatement statement, EdgeData entity) {
        statement.bindLong(1, entity.id);
    }
}
