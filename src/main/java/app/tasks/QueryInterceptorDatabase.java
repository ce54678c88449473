package app.tasks;

import androidx.room.RoomDatabase;

/** Room's query-logging database (package-private in room-runtime): the callback its logging tasks report to. */
public final class QueryInterceptorDatabase {
    public final RoomDatabase.QueryCallback queryCallback;

    public QueryInterceptorDatabase(RoomDatabase.QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }
}
