package app.edgedata;

import app.tasks.c0_2;
import app.tasks.g0_2;

/**
 * No WHERE clause, so every row of EdgeDataStore is removed.
 */
public final class EdgeDataDeleteAllQuery extends g0_2 {
    public EdgeDataDeleteAllQuery(c0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "delete from EdgeDataStore";
    }
}
