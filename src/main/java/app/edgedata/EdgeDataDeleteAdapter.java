package app.edgedata;

import app.tasks.c0_2;
import app.tasks.f_2;

/**
 * Deletes by uid alone; the entity id is the only field used.
 */
public final class EdgeDataDeleteAdapter extends f_2<EdgeData> {
    public EdgeDataDeleteAdapter(c0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `EdgeDataStore` WHERE `uid` = ?";
    }

    public final void d(o1.f_2 statement, Object entity) {
        statement.p(1, ((EdgeData) entity).id);
    }
}
