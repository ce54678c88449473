package app.tasks;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/** Room's query-logging statement (package-private in room-runtime): its SQL, bound values and callback. */
public final class QueryInterceptorStatement {
    public final RoomDatabase.QueryCallback queryCallback;
    public final String sql;
    public final List<Object> bindArgs = new ArrayList<>();

    public QueryInterceptorStatement(RoomDatabase.QueryCallback queryCallback, String sql) {
        this.queryCallback = queryCallback;
        this.sql = sql;
    }
}
