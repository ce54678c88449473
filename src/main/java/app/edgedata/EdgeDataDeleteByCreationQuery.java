package app.edgedata;

import app.tasks.c0_2;
import app.tasks.g0_2;

/**
 * One placeholder: the caller must set creationId at position 1 before running it.
 */
public final class EdgeDataDeleteByCreationQuery extends g0_2 {
    public EdgeDataDeleteByCreationQuery(c0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "delete from EdgeDataStore where creationId =?";
    }
}
