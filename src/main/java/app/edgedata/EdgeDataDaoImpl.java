/*
 * Stores and loads EdgeData entities in the EdgeDataStore table of a Room database. The write
 * methods borrow a compiled statement from one of the five helpers held in the fields, bind an
 * entity or a fixed value into it, run it and hand it back. The read methods build a pooled
 * RoomSQLiteQuery and run it outside any transaction. They map each cursor row onto the
 * 45-argument EdgeData constructor and then set id from uid. The helpers and the readers share one
 * column order, so the SQL text, the bind positions and the constructor arguments have to agree.
 * The creationId values 1 and 0 are fixed inside clearAll, getAll and getByTag rather than passed
 * in.
 */
package app.edgedata;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;


/**
 * Reads and writes rows of the EdgeDataStore table. Every write method runs its statement between
 * database.beginTransaction() and database.endTransaction(). It calls database.setTransactionSuccessful() only after the statement has run without
 * throwing, and puts endTransaction() in a finally so it runs on every exit path.
 */
public final class EdgeDataDaoImpl implements EdgeDataDao {
    /**
     * The one database every helper below was built against; the methods use it for transactions,
     * for the suspending-transaction check and for the read queries.
     */
    public final RoomDatabase database;
    /**
     * Hands out the compiled insert statement through acquire(). Room reuses one cached statement
     * while it is free and compiles a fresh one while it is still held, so each acquire() is
     * paired with a release().
     */
    public final EdgeDataInsertAdapter insertAdapter;
    /**
     * Binds only the entity id into its DELETE, so the other fields of an entity passed to delete
     * have no effect on which row goes.
     */
    public final EdgeDataDeleteAdapter deleteAdapter;
    /**
     * Binds all 46 columns and then the id a second time for the WHERE clause of its UPDATE.
     */
    public final EdgeDataUpdateAdapter updateAdapter;
    /**
     * Its SQL has no placeholder, so deleteAll executes it without binding anything.
     */
    public final EdgeDataDeleteAllQuery deleteAllQuery;
    /**
     * Its SQL has one placeholder for creationId, which clearAll fills with 1 on each call.
     */
    public final EdgeDataDeleteByCreationQuery deleteByCreationQuery;

    /**
     * Builds the five helpers against the same database, so every statement they hand out takes
     * part in the transactions begun on that database by the methods below.
     */
    public EdgeDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EdgeDataInsertAdapter(database);
        this.deleteAdapter = new EdgeDataDeleteAdapter(database);
        this.updateAdapter = new EdgeDataUpdateAdapter(database);
        this.deleteAllQuery = new EdgeDataDeleteAllQuery(database);
        this.deleteByCreationQuery = new EdgeDataDeleteByCreationQuery(database);
    }

    /**
     * Returns what executeInsert() reports, which SQLite gives as the rowid of the new row. The id
     * of the passed entity is not updated with it, so a caller that needs the new uid must take it
     * from the return value. For example, an entity with id 0 is written with a NULL uid through
     * the nullif in the insert SQL. Its new rowid comes back here, while its id field stays 0.
     */
    @Override
    public final long insert(EdgeData edgeData) {
        // assertNotSuspendingTransaction() runs before beginTransaction() and outside the try, so if assertNotSuspendingTransaction() throws, neither setTransactionSuccessful() nor endTransaction() is
        // reached.
        this.database.assertNotSuspendingTransaction();
        // When the caller already holds a transaction, this one nests inside it. Ending it without
        // setTransactionSuccessful() makes the whole outer transaction roll back when the outer
        // one ends.
        this.database.beginTransaction();
        try {
            // A local alias of the field; the statement from acquire() has to go back to this same
            // adapter for its cached statement to be freed.
            EdgeDataInsertAdapter adapter = this.insertAdapter;
            // The statement is taken inside the outer try, so endTransaction() still runs if acquire() throws.
            SupportSQLiteStatement statement = adapter.acquire();

            long rowId;
            try {
                // bind() sets all 46 positions on every call, so values bound by an earlier insert
                // on the reused statement cannot carry over into this row.
                adapter.bind(statement, edgeData);
                // A result of -1 is passed on unchanged; this method adds no check of its own.
                rowId = statement.executeInsert();
            } finally {
                // Frees the statement even when bind() or executeInsert() throws, before the outer
                // finally ends the transaction.
                adapter.release(statement);
            }

            // Reached only when bind() and executeInsert() both returned normally. An exception skips setTransactionSuccessful() and
            // goes straight to endTransaction().
            this.database.setTransactionSuccessful();
            // Returned from inside the try; the outer finally still runs endTransaction() before
            // the caller receives the value.
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes the row whose uid equals entity.id and nothing else. An entity with id 0, or one
     * whose row is already gone, matches nothing, and the transaction still commits. The row count
     * from executeUpdateDelete() is discarded, so callers cannot tell whether anything was
     * deleted.
     */
    @Override
    public final void delete(EdgeData edgeData) {
        // Same order as insert: assertNotSuspendingTransaction() before the guarded section, and the statement is returned in
        // the inner finally before setTransactionSuccessful() and endTransaction().
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            EdgeDataDeleteAdapter adapter = this.deleteAdapter;
            SupportSQLiteStatement statement = adapter.acquire();

            try {
                // Fills the single placeholder of DELETE FROM EdgeDataStore WHERE uid = ? with the
                // entity id.
                adapter.bind(statement, edgeData);
                statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }

            // Marked successful even when zero rows matched; only an exception from bind() or the
            // execution skips it.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes every column of the row whose uid equals the entity id. The int from executeUpdateDelete() is read
     * before setTransactionSuccessful() and endTransaction(), and it is returned only if endTransaction() completes without throwing.
     */
    @Override
    public final int update(EdgeData edgeData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // Declared outside the try so it can be returned after endTransaction(). Any exception
        // before the assignment leaves the method, so the return below always sees a value.
        int result;
        try {
            EdgeDataUpdateAdapter adapter = this.updateAdapter;
            SupportSQLiteStatement statement = adapter.acquire();

            int updated;
            try {
                // Fills 47 positions: the 46 SET values and the id again for the WHERE clause, so
                // uid is rewritten with the value it is matched on.
                adapter.bind(statement, edgeData);
                // Counts the rows whose uid equals the entity id. For an id that matches no row
                // this is 0, and that 0 is what update returns.
                updated = statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }

            // Copied out of the inner block so the count outlives both finally clauses and reaches
            // the return.
            result = updated;
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return result;
    }

    /**
     * Empties the whole table whatever the creationId or tag of its rows, unlike clearAll, which
     * removes only creationId 1 rows. On an empty table it finishes normally, and no row count is
     * reported.
     */
    @Override
    public final void deleteAll() {
        // Checked before the statement is taken, so a call from a suspending transaction throws
        // without holding the shared statement.
        this.database.assertNotSuspendingTransaction();
        // Unlike insert, delete and update, the statement is taken before beginTransaction() and outside the try.
        // An exception from acquire() therefore leaves beginTransaction() and endTransaction() both uncalled. The statement is
        // handed back in the finally only after endTransaction().
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            // The statement has no parameters, so it runs exactly as compiled.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Frees the shared statement only after the transaction has ended, so it stays held
            // for the whole of it.
            this.deleteAllQuery.release(statement);
        }
    }

    /**
     * Deletes only the rows whose creationId is 1. For example, with rows of creationId 0, 1, 1
     * and 2, the two rows with 1 go and the rows with 0 and 2 stay. Those creationId 1 rows are
     * the ones getAll reads, while getByTag reads creationId 0 rows that this method never
     * touches.
     */
    @Override
    public final void clearAll() {
        // As in deleteAll, the check comes before acquire(), so a throw here leaves the shared
        // statement untouched.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByCreationQuery.acquire();
        // A fixed value, not a parameter of the method; getAll binds the same 1, so the two
        // methods act on the same rows.
        int creationId = 1;
        // The value is set before beginTransaction(), so a failure here also happens before the guarded section
        // opens.
        statement.bindLong(1, creationId);
        // Opened only after the value is bound, so the transaction covers just the execution.
        this.database.beginTransaction();

        try {
            // Removes the matching rows; when none have creationId 1 it completes with nothing
            // deleted.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Freed after endTransaction(), as in deleteAll. Position 1 is bound again on every
            // call, so the value left on the shared statement is never relied on.
            this.deleteByCreationQuery.release(statement);
        }
    }

    /**
     * Looks up one entity by uid and returns null when no row has that uid. It opens no
     * transaction and uses a query taken from Room's pool instead of a field. It maps the row with
     * the same column order as getItems, getAll and getByTag.
     */
    @Override
    public final EdgeData getItem(int uid) {
        // limit 1 keeps the cursor to at most one row, so only the first row is mapped.
        String sql = "select * from EdgeDataStore where uid == ? limit 1";
        // The second argument is the number of placeholders, here the one for uid; the query
        // returns to the pool through release() in the finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // The int uid is widened to a long to fill the single placeholder.
        query.bindLong(1, uid);
        // Runs after binding but before the query, so a call from inside a suspending transaction
        // throws before any cursor exists.
        this.database.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is read directly, and the null cancellation
        // signal leaves the query with no way to be cancelled.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Every column index is looked up by name once, before any row is read. A column
            // missing from the result makes getColumnIndexOrThrow throw, and the finally still
            // closes the cursor and releases the query.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfCreationId = CursorUtil.getColumnIndexOrThrow(cursor, "creationId");
            int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(cursor, "themeName");
            int _cursorIndexOfTopRadius = CursorUtil.getColumnIndexOrThrow(cursor, "topRadius");
            int _cursorIndexOfBottomRadius = CursorUtil.getColumnIndexOrThrow(cursor, "bottomRadius");
            int _cursorIndexOfBorderSize = CursorUtil.getColumnIndexOrThrow(cursor, "borderSize");
            int _cursorIndexOfNotchId = CursorUtil.getColumnIndexOrThrow(cursor, "notchId");
            int _cursorIndexOfNotchHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "notchHorizontal");
            int _cursorIndexOfNotchVertical = CursorUtil.getColumnIndexOrThrow(cursor, "notchVertical");
            int _cursorIndexOfCircularNotchSize = CursorUtil.getColumnIndexOrThrow(cursor, "circularNotchSize");
            int _cursorIndexOfNotchWidth = CursorUtil.getColumnIndexOrThrow(cursor, "notchWidth");
            int _cursorIndexOfNotchHeight = CursorUtil.getColumnIndexOrThrow(cursor, "notchHeight");
            int _cursorIndexOfNotchTopRadius = CursorUtil.getColumnIndexOrThrow(cursor, "notchTopRadius");
            int _cursorIndexOfNotchBottomRadius = CursorUtil.getColumnIndexOrThrow(cursor, "notchBottomRadius");
            int _cursorIndexOfBorderEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "borderEnabled");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(cursor, "colorType");
            int _cursorIndexOfAnimationDirection = CursorUtil.getColumnIndexOrThrow(cursor, "animationDirection");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
            int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundId");
            int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "textSize");
            int _cursorIndexOfTextHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "textHorizontal");
            int _cursorIndexOfTextVertical = CursorUtil.getColumnIndexOrThrow(cursor, "textVertical");
            int _cursorIndexOfSelectedTextStyle = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTextStyle");
            int _cursorIndexOfAnimatedName = CursorUtil.getColumnIndexOrThrow(cursor, "animatedName");
            int _cursorIndexOfAnimatedIcon = CursorUtil.getColumnIndexOrThrow(cursor, "animatedIcon");
            int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(cursor, "fontName");
            int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaperPath");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
            int _cursorIndexOfAnimationEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "animationEnabled");
            int _cursorIndexOfSolidColor = CursorUtil.getColumnIndexOrThrow(cursor, "solidColor");
            int _cursorIndexOfDeviceWidth = CursorUtil.getColumnIndexOrThrow(cursor, "deviceWidth");
            int _cursorIndexOfDeviceHeight = CursorUtil.getColumnIndexOrThrow(cursor, "deviceHeight");
            int _cursorIndexOfRotationValue = CursorUtil.getColumnIndexOrThrow(cursor, "rotationValue");
            int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(cursor, "ratio");
            int _cursorIndexOfBorderStyleSymbol = CursorUtil.getColumnIndexOrThrow(cursor, "borderStyleSymbol");
            int _cursorIndexOfBorderSticker = CursorUtil.getColumnIndexOrThrow(cursor, "borderSticker");
            int _cursorIndexOfBackgroundSticker = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundSticker");
            int _cursorIndexOfBorderStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "borderStyleId");
            int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(cursor, "align");
            int _cursorIndexOfTimeSize = CursorUtil.getColumnIndexOrThrow(cursor, "timeSize");
            int _cursorIndexOfTimeVertical = CursorUtil.getColumnIndexOrThrow(cursor, "timeVertical");
            int _cursorIndexOfTimeHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "timeHorizontal");
            int _cursorIndexOfSyncColorsToTime = CursorUtil.getColumnIndexOrThrow(cursor, "syncColorsToTime");
            int _cursorIndexOfTimeEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "timeEnabled");
            // moveToFirst() is false on an empty result, which leads to the null return.
            if (cursor.moveToFirst()) {
                // creationId is read first, but uid is left until after construction because the
                // constructor does not take it.
                int cCreationId = cursor.getInt(_cursorIndexOfCreationId);
                // Text columns are tested with isNull() first so a SQL NULL becomes a Java null;
                // the int columns are read with getInt() and have no such test.
                String cThemeName = cursor.isNull(_cursorIndexOfThemeName) ? null : cursor.getString(_cursorIndexOfThemeName);
                int cTopRadius = cursor.getInt(_cursorIndexOfTopRadius);
                int cBottomRadius = cursor.getInt(_cursorIndexOfBottomRadius);
                int cBorderSize = cursor.getInt(_cursorIndexOfBorderSize);
                int cNotchId = cursor.getInt(_cursorIndexOfNotchId);
                int cNotchHorizontal = cursor.getInt(_cursorIndexOfNotchHorizontal);
                int cNotchVertical = cursor.getInt(_cursorIndexOfNotchVertical);
                int cCircularNotchSize = cursor.getInt(_cursorIndexOfCircularNotchSize);
                int cNotchWidth = cursor.getInt(_cursorIndexOfNotchWidth);
                int cNotchHeight = cursor.getInt(_cursorIndexOfNotchHeight);
                int cNotchTopRadius = cursor.getInt(_cursorIndexOfNotchTopRadius);
                int cNotchBottomRadius = cursor.getInt(_cursorIndexOfNotchBottomRadius);
                int cBorderEnabled = cursor.getInt(_cursorIndexOfBorderEnabled);
                int cColorType = cursor.getInt(_cursorIndexOfColorType);
                int cAnimationDirection = cursor.getInt(_cursorIndexOfAnimationDirection);
                int cSpeed = cursor.getInt(_cursorIndexOfSpeed);
                int cBackgroundId = cursor.getInt(_cursorIndexOfBackgroundId);
                int cTextSize = cursor.getInt(_cursorIndexOfTextSize);
                int cTextHorizontal = cursor.getInt(_cursorIndexOfTextHorizontal);
                int cTextVertical = cursor.getInt(_cursorIndexOfTextVertical);
                int cSelectedTextStyle = cursor.getInt(_cursorIndexOfSelectedTextStyle);
                String cAnimatedName = cursor.isNull(_cursorIndexOfAnimatedName) ? null : cursor.getString(_cursorIndexOfAnimatedName);
                String cAnimatedIcon = cursor.isNull(_cursorIndexOfAnimatedIcon) ? null : cursor.getString(_cursorIndexOfAnimatedIcon);
                String cFontName = cursor.isNull(_cursorIndexOfFontName) ? null : cursor.getString(_cursorIndexOfFontName);
                String cWallpaperPath = cursor.isNull(_cursorIndexOfWallpaperPath) ? null : cursor.getString(_cursorIndexOfWallpaperPath);
                String cImagePath = cursor.isNull(_cursorIndexOfImagePath) ? null : cursor.getString(_cursorIndexOfImagePath);
                String cColors = cursor.isNull(_cursorIndexOfColors) ? null : cursor.getString(_cursorIndexOfColors);
                // animationEnabled is an int read between the text columns, matching its place in
                // the constructor between colors and solidColor.
                int cAnimationEnabled = cursor.getInt(_cursorIndexOfAnimationEnabled);
                String cSolidColor = cursor.isNull(_cursorIndexOfSolidColor) ? null : cursor.getString(_cursorIndexOfSolidColor);
                int cDeviceWidth = cursor.getInt(_cursorIndexOfDeviceWidth);
                int cDeviceHeight = cursor.getInt(_cursorIndexOfDeviceHeight);
                int cRotationValue = cursor.getInt(_cursorIndexOfRotationValue);
                // ratio is held as text, not as a number, so it is read with getString() and may
                // come back null.
                String cRatio = cursor.isNull(_cursorIndexOfRatio) ? null : cursor.getString(_cursorIndexOfRatio);
                String cBorderStyleSymbol = cursor.isNull(_cursorIndexOfBorderStyleSymbol) ? null : cursor.getString(_cursorIndexOfBorderStyleSymbol);
                String cBorderSticker = cursor.isNull(_cursorIndexOfBorderSticker) ? null : cursor.getString(_cursorIndexOfBorderSticker);
                String cBackgroundSticker = cursor.isNull(_cursorIndexOfBackgroundSticker) ? null : cursor.getString(_cursorIndexOfBackgroundSticker);

                // Arguments are matched by position, so their order must follow the EdgeData
                // constructor. The last eight are read inline as the call is built, and Java
                // evaluates them left to right in the listed order.
                EdgeData edgeData = new EdgeData(cCreationId, cThemeName, cTopRadius, cBottomRadius,
                        cBorderSize, cNotchId, cNotchHorizontal, cNotchVertical, cCircularNotchSize,
                        cNotchWidth, cNotchHeight, cNotchTopRadius, cNotchBottomRadius,
                        cBorderEnabled, cColorType, cAnimationDirection, cSpeed, cBackgroundId,
                        cTextSize, cTextHorizontal, cTextVertical, cSelectedTextStyle, cAnimatedName,
                        cAnimatedIcon, cFontName, cWallpaperPath, cImagePath, cColors, cAnimationEnabled, cSolidColor, cDeviceWidth,
                        cDeviceHeight, cRotationValue, cRatio, cBorderStyleSymbol, cBorderSticker, cBackgroundSticker,
                        cursor.getInt(_cursorIndexOfBorderStyleId),
                        cursor.getInt(_cursorIndexOfTag), cursor.getInt(_cursorIndexOfAlign),
                        cursor.getInt(_cursorIndexOfTimeSize), cursor.getInt(_cursorIndexOfTimeVertical),
                        cursor.getInt(_cursorIndexOfTimeHorizontal), cursor.getInt(_cursorIndexOfSyncColorsToTime),
                        cursor.getInt(_cursorIndexOfTimeEnabled));
                // uid is not a constructor argument, so it is set on the field afterwards. update
                // and delete later bind this id to find the row, so it must carry the stored uid.
                edgeData.id = cursor.getInt(_cursorIndexOfUid);

                return edgeData;
            } else {
                // Reached when no row has the given uid; callers get null rather than an
                // exception.
                return null;
            }
        } finally {
            // Both calls run on every exit, including the null return and exceptions. The cursor
            // is closed before release() is called on the query.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every row whose creationId equals the argument, in the order SQLite yields them,
     * since the SQL has no order by. A creationId that matches nothing gives an empty list, never
     * null. Unlike getAll, there is no limit on the count.
     */
    @Override
    public final ArrayList<EdgeData> getItems(int creationId) {
        // Matches on equality only, so every row with that creationId is read. This includes the
        // creationId 1 rows that getAll caps at five and the creationId 0 rows that getByTag
        // filters by tag.
        String sql = "select * from EdgeDataStore where creationId == ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // Only the creationId is bound; otherwise the query has the same shape as in getItem.
        query.bindLong(1, creationId);
        this.database.assertNotSuspendingTransaction();
        // Same direct, uncancellable cursor as in getItem.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // The name lookups repeat those of getItem and run once per call, not once per row.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfCreationId = CursorUtil.getColumnIndexOrThrow(cursor, "creationId");
            int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(cursor, "themeName");
            int _cursorIndexOfTopRadius = CursorUtil.getColumnIndexOrThrow(cursor, "topRadius");
            int _cursorIndexOfBottomRadius = CursorUtil.getColumnIndexOrThrow(cursor, "bottomRadius");
            int _cursorIndexOfBorderSize = CursorUtil.getColumnIndexOrThrow(cursor, "borderSize");
            int _cursorIndexOfNotchId = CursorUtil.getColumnIndexOrThrow(cursor, "notchId");
            int _cursorIndexOfNotchHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "notchHorizontal");
            int _cursorIndexOfNotchVertical = CursorUtil.getColumnIndexOrThrow(cursor, "notchVertical");
            int _cursorIndexOfCircularNotchSize = CursorUtil.getColumnIndexOrThrow(cursor, "circularNotchSize");
            int _cursorIndexOfNotchWidth = CursorUtil.getColumnIndexOrThrow(cursor, "notchWidth");
            int _cursorIndexOfNotchHeight = CursorUtil.getColumnIndexOrThrow(cursor, "notchHeight");
            int _cursorIndexOfNotchTopRadius = CursorUtil.getColumnIndexOrThrow(cursor, "notchTopRadius");
            int _cursorIndexOfNotchBottomRadius = CursorUtil.getColumnIndexOrThrow(cursor, "notchBottomRadius");
            int _cursorIndexOfBorderEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "borderEnabled");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(cursor, "colorType");
            int _cursorIndexOfAnimationDirection = CursorUtil.getColumnIndexOrThrow(cursor, "animationDirection");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
            int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundId");
            int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "textSize");
            int _cursorIndexOfTextHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "textHorizontal");
            int _cursorIndexOfTextVertical = CursorUtil.getColumnIndexOrThrow(cursor, "textVertical");
            int _cursorIndexOfSelectedTextStyle = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTextStyle");
            int _cursorIndexOfAnimatedName = CursorUtil.getColumnIndexOrThrow(cursor, "animatedName");
            int _cursorIndexOfAnimatedIcon = CursorUtil.getColumnIndexOrThrow(cursor, "animatedIcon");
            int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(cursor, "fontName");
            int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaperPath");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
            int _cursorIndexOfAnimationEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "animationEnabled");
            int _cursorIndexOfSolidColor = CursorUtil.getColumnIndexOrThrow(cursor, "solidColor");
            int _cursorIndexOfDeviceWidth = CursorUtil.getColumnIndexOrThrow(cursor, "deviceWidth");
            int _cursorIndexOfDeviceHeight = CursorUtil.getColumnIndexOrThrow(cursor, "deviceHeight");
            int _cursorIndexOfRotationValue = CursorUtil.getColumnIndexOrThrow(cursor, "rotationValue");
            int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(cursor, "ratio");
            int _cursorIndexOfBorderStyleSymbol = CursorUtil.getColumnIndexOrThrow(cursor, "borderStyleSymbol");
            int _cursorIndexOfBorderSticker = CursorUtil.getColumnIndexOrThrow(cursor, "borderSticker");
            int _cursorIndexOfBackgroundSticker = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundSticker");
            int _cursorIndexOfBorderStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "borderStyleId");
            int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(cursor, "align");
            int _cursorIndexOfTimeSize = CursorUtil.getColumnIndexOrThrow(cursor, "timeSize");
            int _cursorIndexOfTimeVertical = CursorUtil.getColumnIndexOrThrow(cursor, "timeVertical");
            int _cursorIndexOfTimeHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "timeHorizontal");
            int _cursorIndexOfSyncColorsToTime = CursorUtil.getColumnIndexOrThrow(cursor, "syncColorsToTime");
            int _cursorIndexOfTimeEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "timeEnabled");
            // getCount() sizes the list before the loop so it does not grow while rows are added;
            // with zero rows it stays empty and is still returned.
            ArrayList<EdgeData> result = new ArrayList<>(cursor.getCount());
            // A new cursor sits before the first row, so moveToNext() reaches row one first and
            // returns false after the last row, ending the loop.
            while (cursor.moveToNext()) {
                // Each pass reads only the current row, reusing the indexes found above for every
                // row.
                int cCreationId = cursor.getInt(_cursorIndexOfCreationId);
                String cThemeName = cursor.isNull(_cursorIndexOfThemeName) ? null : cursor.getString(_cursorIndexOfThemeName);
                int cTopRadius = cursor.getInt(_cursorIndexOfTopRadius);
                int cBottomRadius = cursor.getInt(_cursorIndexOfBottomRadius);
                int cBorderSize = cursor.getInt(_cursorIndexOfBorderSize);
                int cNotchId = cursor.getInt(_cursorIndexOfNotchId);
                int cNotchHorizontal = cursor.getInt(_cursorIndexOfNotchHorizontal);
                int cNotchVertical = cursor.getInt(_cursorIndexOfNotchVertical);
                int cCircularNotchSize = cursor.getInt(_cursorIndexOfCircularNotchSize);
                int cNotchWidth = cursor.getInt(_cursorIndexOfNotchWidth);
                int cNotchHeight = cursor.getInt(_cursorIndexOfNotchHeight);
                int cNotchTopRadius = cursor.getInt(_cursorIndexOfNotchTopRadius);
                int cNotchBottomRadius = cursor.getInt(_cursorIndexOfNotchBottomRadius);
                int cBorderEnabled = cursor.getInt(_cursorIndexOfBorderEnabled);
                int cColorType = cursor.getInt(_cursorIndexOfColorType);
                int cAnimationDirection = cursor.getInt(_cursorIndexOfAnimationDirection);
                int cSpeed = cursor.getInt(_cursorIndexOfSpeed);
                int cBackgroundId = cursor.getInt(_cursorIndexOfBackgroundId);
                int cTextSize = cursor.getInt(_cursorIndexOfTextSize);
                int cTextHorizontal = cursor.getInt(_cursorIndexOfTextHorizontal);
                int cTextVertical = cursor.getInt(_cursorIndexOfTextVertical);
                int cSelectedTextStyle = cursor.getInt(_cursorIndexOfSelectedTextStyle);
                String cAnimatedName = cursor.isNull(_cursorIndexOfAnimatedName) ? null : cursor.getString(_cursorIndexOfAnimatedName);
                String cAnimatedIcon = cursor.isNull(_cursorIndexOfAnimatedIcon) ? null : cursor.getString(_cursorIndexOfAnimatedIcon);
                String cFontName = cursor.isNull(_cursorIndexOfFontName) ? null : cursor.getString(_cursorIndexOfFontName);
                String cWallpaperPath = cursor.isNull(_cursorIndexOfWallpaperPath) ? null : cursor.getString(_cursorIndexOfWallpaperPath);
                String cImagePath = cursor.isNull(_cursorIndexOfImagePath) ? null : cursor.getString(_cursorIndexOfImagePath);
                String cColors = cursor.isNull(_cursorIndexOfColors) ? null : cursor.getString(_cursorIndexOfColors);
                int cAnimationEnabled = cursor.getInt(_cursorIndexOfAnimationEnabled);
                String cSolidColor = cursor.isNull(_cursorIndexOfSolidColor) ? null : cursor.getString(_cursorIndexOfSolidColor);
                int cDeviceWidth = cursor.getInt(_cursorIndexOfDeviceWidth);
                int cDeviceHeight = cursor.getInt(_cursorIndexOfDeviceHeight);
                int cRotationValue = cursor.getInt(_cursorIndexOfRotationValue);
                String cRatio = cursor.isNull(_cursorIndexOfRatio) ? null : cursor.getString(_cursorIndexOfRatio);
                String cBorderStyleSymbol = cursor.isNull(_cursorIndexOfBorderStyleSymbol) ? null : cursor.getString(_cursorIndexOfBorderStyleSymbol);
                String cBorderSticker = cursor.isNull(_cursorIndexOfBorderSticker) ? null : cursor.getString(_cursorIndexOfBorderSticker);
                String cBackgroundSticker = cursor.isNull(_cursorIndexOfBackgroundSticker) ? null : cursor.getString(_cursorIndexOfBackgroundSticker);
                // The eight int columns that close the constructor call are read into locals here,
                // where getItem reads them inline.
                int cBorderStyleId = cursor.getInt(_cursorIndexOfBorderStyleId);
                int cTag = cursor.getInt(_cursorIndexOfTag);
                int cAlign = cursor.getInt(_cursorIndexOfAlign);
                int cTimeSize = cursor.getInt(_cursorIndexOfTimeSize);
                int cTimeVertical = cursor.getInt(_cursorIndexOfTimeVertical);
                int cTimeHorizontal = cursor.getInt(_cursorIndexOfTimeHorizontal);
                int cSyncColorsToTime = cursor.getInt(_cursorIndexOfSyncColorsToTime);
                int cTimeEnabled = cursor.getInt(_cursorIndexOfTimeEnabled);

                // Positional mapping as in getItem; a change to the EdgeData constructor has to be
                // repeated in all four readers.
                EdgeData edgeData = new EdgeData(cCreationId, cThemeName, cTopRadius, cBottomRadius, cBorderSize, cNotchId,
                        cNotchHorizontal, cNotchVertical, cCircularNotchSize, cNotchWidth, cNotchHeight, cNotchTopRadius,
                        cNotchBottomRadius, cBorderEnabled, cColorType, cAnimationDirection, cSpeed, cBackgroundId,
                        cTextSize, cTextHorizontal, cTextVertical, cSelectedTextStyle, cAnimatedName, cAnimatedIcon,
                        cFontName, cWallpaperPath, cImagePath, cColors, cAnimationEnabled, cSolidColor, cDeviceWidth,
                        cDeviceHeight, cRotationValue, cRatio, cBorderStyleSymbol, cBorderSticker, cBackgroundSticker,
                        cBorderStyleId, cTag, cAlign, cTimeSize, cTimeVertical, cTimeHorizontal, cSyncColorsToTime,
                        cTimeEnabled);
                // Set after construction so each listed entity can be passed back to update or
                // delete and match its row by uid.
                edgeData.id = cursor.getInt(_cursorIndexOfUid);
                result.add(edgeData);
            }
            return result;
        } finally {
            cursor.close();
            // Runs after the cursor is closed, on the normal return and on any exception inside
            // the try.
            query.release();
        }
    }

    /**
     * Returns at most five rows with creationId 1, highest uid first. For example, if such rows
     * have uids 3, 8, 10, 12, 15 and 20, the result is 20, 15, 12, 10, 8, and the row with uid 3
     * is left out. With no creationId 1 rows the list is empty.
     */
    @Override
    public final ArrayList<EdgeData> getAll() {
        // Two placeholders, so acquire() is given 2: the first takes the creationId and the second
        // the row limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from EdgeDataStore where creationId == ? order by uid desc limit ?", 2);
        // A fixed value that matches the creationId clearAll deletes, so the rows read here are
        // among those clearAll removes.
        int creationId = 1;
        query.bindLong(1, creationId);
        // SQLite applies the limit after sorting by uid descending, so the five highest uids are
        // kept and the rest dropped.
        int limit = 5;
        query.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();
        // Read outside any transaction, like the other readers; the cursor is closed and the query
        // released in the finally below.
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfCreationId = CursorUtil.getColumnIndexOrThrow(cursor, "creationId");
            int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(cursor, "themeName");
            int _cursorIndexOfTopRadius = CursorUtil.getColumnIndexOrThrow(cursor, "topRadius");
            int _cursorIndexOfBottomRadius = CursorUtil.getColumnIndexOrThrow(cursor, "bottomRadius");
            int _cursorIndexOfBorderSize = CursorUtil.getColumnIndexOrThrow(cursor, "borderSize");
            int _cursorIndexOfNotchId = CursorUtil.getColumnIndexOrThrow(cursor, "notchId");
            int _cursorIndexOfNotchHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "notchHorizontal");
            int _cursorIndexOfNotchVertical = CursorUtil.getColumnIndexOrThrow(cursor, "notchVertical");
            int _cursorIndexOfCircularNotchSize = CursorUtil.getColumnIndexOrThrow(cursor, "circularNotchSize");
            int _cursorIndexOfNotchWidth = CursorUtil.getColumnIndexOrThrow(cursor, "notchWidth");
            int _cursorIndexOfNotchHeight = CursorUtil.getColumnIndexOrThrow(cursor, "notchHeight");
            int _cursorIndexOfNotchTopRadius = CursorUtil.getColumnIndexOrThrow(cursor, "notchTopRadius");
            int _cursorIndexOfNotchBottomRadius = CursorUtil.getColumnIndexOrThrow(cursor, "notchBottomRadius");
            int _cursorIndexOfBorderEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "borderEnabled");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(cursor, "colorType");
            int _cursorIndexOfAnimationDirection = CursorUtil.getColumnIndexOrThrow(cursor, "animationDirection");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
            int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundId");
            int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "textSize");
            int _cursorIndexOfTextHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "textHorizontal");
            int _cursorIndexOfTextVertical = CursorUtil.getColumnIndexOrThrow(cursor, "textVertical");
            int _cursorIndexOfSelectedTextStyle = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTextStyle");
            int _cursorIndexOfAnimatedName = CursorUtil.getColumnIndexOrThrow(cursor, "animatedName");
            int _cursorIndexOfAnimatedIcon = CursorUtil.getColumnIndexOrThrow(cursor, "animatedIcon");
            int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(cursor, "fontName");
            int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaperPath");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
            int _cursorIndexOfAnimationEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "animationEnabled");
            int _cursorIndexOfSolidColor = CursorUtil.getColumnIndexOrThrow(cursor, "solidColor");
            int _cursorIndexOfDeviceWidth = CursorUtil.getColumnIndexOrThrow(cursor, "deviceWidth");
            int _cursorIndexOfDeviceHeight = CursorUtil.getColumnIndexOrThrow(cursor, "deviceHeight");
            int _cursorIndexOfRotationValue = CursorUtil.getColumnIndexOrThrow(cursor, "rotationValue");
            int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(cursor, "ratio");
            int _cursorIndexOfBorderStyleSymbol = CursorUtil.getColumnIndexOrThrow(cursor, "borderStyleSymbol");
            int _cursorIndexOfBorderSticker = CursorUtil.getColumnIndexOrThrow(cursor, "borderSticker");
            int _cursorIndexOfBackgroundSticker = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundSticker");
            int _cursorIndexOfBorderStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "borderStyleId");
            int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(cursor, "align");
            int _cursorIndexOfTimeSize = CursorUtil.getColumnIndexOrThrow(cursor, "timeSize");
            int _cursorIndexOfTimeVertical = CursorUtil.getColumnIndexOrThrow(cursor, "timeVertical");
            int _cursorIndexOfTimeHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "timeHorizontal");
            int _cursorIndexOfSyncColorsToTime = CursorUtil.getColumnIndexOrThrow(cursor, "syncColorsToTime");
            int _cursorIndexOfTimeEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "timeEnabled");
            // Because of the limit, getCount() is at most five here, so the list never needs more
            // room than that.
            ArrayList<EdgeData> result = new ArrayList<>(cursor.getCount());

            // Rows arrive already in descending uid order, and the loop appends them in that
            // order, so the list keeps it.
            while (cursor.moveToNext()) {
                int cCreationId = cursor.getInt(_cursorIndexOfCreationId);
                String cThemeName = cursor.isNull(_cursorIndexOfThemeName) ? null : cursor.getString(_cursorIndexOfThemeName);
                int cTopRadius = cursor.getInt(_cursorIndexOfTopRadius);
                int cBottomRadius = cursor.getInt(_cursorIndexOfBottomRadius);
                int cBorderSize = cursor.getInt(_cursorIndexOfBorderSize);
                int cNotchId = cursor.getInt(_cursorIndexOfNotchId);
                int cNotchHorizontal = cursor.getInt(_cursorIndexOfNotchHorizontal);
                int cNotchVertical = cursor.getInt(_cursorIndexOfNotchVertical);
                int cCircularNotchSize = cursor.getInt(_cursorIndexOfCircularNotchSize);
                int cNotchWidth = cursor.getInt(_cursorIndexOfNotchWidth);
                int cNotchHeight = cursor.getInt(_cursorIndexOfNotchHeight);
                int cNotchTopRadius = cursor.getInt(_cursorIndexOfNotchTopRadius);
                int cNotchBottomRadius = cursor.getInt(_cursorIndexOfNotchBottomRadius);
                int cBorderEnabled = cursor.getInt(_cursorIndexOfBorderEnabled);
                int cColorType = cursor.getInt(_cursorIndexOfColorType);
                int cAnimationDirection = cursor.getInt(_cursorIndexOfAnimationDirection);
                int cSpeed = cursor.getInt(_cursorIndexOfSpeed);
                int cBackgroundId = cursor.getInt(_cursorIndexOfBackgroundId);
                int cTextSize = cursor.getInt(_cursorIndexOfTextSize);
                int cTextHorizontal = cursor.getInt(_cursorIndexOfTextHorizontal);
                int cTextVertical = cursor.getInt(_cursorIndexOfTextVertical);
                int cSelectedTextStyle = cursor.getInt(_cursorIndexOfSelectedTextStyle);
                String cAnimatedName = cursor.isNull(_cursorIndexOfAnimatedName) ? null : cursor.getString(_cursorIndexOfAnimatedName);
                String cAnimatedIcon = cursor.isNull(_cursorIndexOfAnimatedIcon) ? null : cursor.getString(_cursorIndexOfAnimatedIcon);
                String cFontName = cursor.isNull(_cursorIndexOfFontName) ? null : cursor.getString(_cursorIndexOfFontName);
                String cWallpaperPath = cursor.isNull(_cursorIndexOfWallpaperPath) ? null : cursor.getString(_cursorIndexOfWallpaperPath);
                String cImagePath = cursor.isNull(_cursorIndexOfImagePath) ? null : cursor.getString(_cursorIndexOfImagePath);
                String cColors = cursor.isNull(_cursorIndexOfColors) ? null : cursor.getString(_cursorIndexOfColors);
                int cAnimationEnabled = cursor.getInt(_cursorIndexOfAnimationEnabled);
                String cSolidColor = cursor.isNull(_cursorIndexOfSolidColor) ? null : cursor.getString(_cursorIndexOfSolidColor);
                int cDeviceWidth = cursor.getInt(_cursorIndexOfDeviceWidth);
                int cDeviceHeight = cursor.getInt(_cursorIndexOfDeviceHeight);
                int cRotationValue = cursor.getInt(_cursorIndexOfRotationValue);
                String cRatio = cursor.isNull(_cursorIndexOfRatio) ? null : cursor.getString(_cursorIndexOfRatio);
                String cBorderStyleSymbol = cursor.isNull(_cursorIndexOfBorderStyleSymbol) ? null : cursor.getString(_cursorIndexOfBorderStyleSymbol);
                String cBorderSticker = cursor.isNull(_cursorIndexOfBorderSticker) ? null : cursor.getString(_cursorIndexOfBorderSticker);
                String cBackgroundSticker = cursor.isNull(_cursorIndexOfBackgroundSticker) ? null : cursor.getString(_cursorIndexOfBackgroundSticker);
                int cBorderStyleId = cursor.getInt(_cursorIndexOfBorderStyleId);
                int cTag = cursor.getInt(_cursorIndexOfTag);
                int cAlign = cursor.getInt(_cursorIndexOfAlign);
                int cTimeSize = cursor.getInt(_cursorIndexOfTimeSize);
                int cTimeVertical = cursor.getInt(_cursorIndexOfTimeVertical);
                int cTimeHorizontal = cursor.getInt(_cursorIndexOfTimeHorizontal);
                int cSyncColorsToTime = cursor.getInt(_cursorIndexOfSyncColorsToTime);
                int cTimeEnabled = cursor.getInt(_cursorIndexOfTimeEnabled);
                EdgeData edgeData = new EdgeData(cCreationId, cThemeName, cTopRadius, cBottomRadius, cBorderSize, cNotchId,
                        cNotchHorizontal, cNotchVertical, cCircularNotchSize, cNotchWidth, cNotchHeight, cNotchTopRadius,
                        cNotchBottomRadius, cBorderEnabled, cColorType, cAnimationDirection, cSpeed, cBackgroundId,
                        cTextSize, cTextHorizontal, cTextVertical, cSelectedTextStyle, cAnimatedName, cAnimatedIcon,
                        cFontName, cWallpaperPath, cImagePath, cColors, cAnimationEnabled, cSolidColor, cDeviceWidth,
                        cDeviceHeight, cRotationValue, cRatio, cBorderStyleSymbol, cBorderSticker, cBackgroundSticker,
                        cBorderStyleId, cTag, cAlign, cTimeSize, cTimeVertical, cTimeHorizontal, cSyncColorsToTime,
                        cTimeEnabled);
                // uid goes into the id field after construction, as in the other readers.
                edgeData.id = cursor.getInt(_cursorIndexOfUid);
                result.add(edgeData);
            }

            // The list is never null; it is empty when no creationId 1 row exists.
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the rows that have the given tag and creationId 0, with no order by and no limit.
     * creationId is written into the SQL as a literal rather than bound, so acquire() declares one
     * argument. A tag with no such rows gives an empty list.
     */
    @Override
    public final ArrayList<EdgeData> getByTag(int tag) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from EdgeDataStore where tag == ? and creationId =0", 1);
        // Fills the only placeholder with the tag; a row with the right tag but creationId 1 is
        // not returned.
        query.bindLong(1, tag);
        this.database.assertNotSuspendingTransaction();
        // Read outside any transaction, with the same direct cursor as the other readers.
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            // Column indexes come from the result by name, so the table's physical column order
            // does not change the mapping below.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfCreationId = CursorUtil.getColumnIndexOrThrow(cursor, "creationId");
            int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(cursor, "themeName");
            int _cursorIndexOfTopRadius = CursorUtil.getColumnIndexOrThrow(cursor, "topRadius");
            int _cursorIndexOfBottomRadius = CursorUtil.getColumnIndexOrThrow(cursor, "bottomRadius");
            int _cursorIndexOfBorderSize = CursorUtil.getColumnIndexOrThrow(cursor, "borderSize");
            int _cursorIndexOfNotchId = CursorUtil.getColumnIndexOrThrow(cursor, "notchId");
            int _cursorIndexOfNotchHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "notchHorizontal");
            int _cursorIndexOfNotchVertical = CursorUtil.getColumnIndexOrThrow(cursor, "notchVertical");
            int _cursorIndexOfCircularNotchSize = CursorUtil.getColumnIndexOrThrow(cursor, "circularNotchSize");
            int _cursorIndexOfNotchWidth = CursorUtil.getColumnIndexOrThrow(cursor, "notchWidth");
            int _cursorIndexOfNotchHeight = CursorUtil.getColumnIndexOrThrow(cursor, "notchHeight");
            int _cursorIndexOfNotchTopRadius = CursorUtil.getColumnIndexOrThrow(cursor, "notchTopRadius");
            int _cursorIndexOfNotchBottomRadius = CursorUtil.getColumnIndexOrThrow(cursor, "notchBottomRadius");
            int _cursorIndexOfBorderEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "borderEnabled");
            int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(cursor, "colorType");
            int _cursorIndexOfAnimationDirection = CursorUtil.getColumnIndexOrThrow(cursor, "animationDirection");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
            int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundId");
            int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(cursor, "textSize");
            int _cursorIndexOfTextHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "textHorizontal");
            int _cursorIndexOfTextVertical = CursorUtil.getColumnIndexOrThrow(cursor, "textVertical");
            int _cursorIndexOfSelectedTextStyle = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTextStyle");
            int _cursorIndexOfAnimatedName = CursorUtil.getColumnIndexOrThrow(cursor, "animatedName");
            int _cursorIndexOfAnimatedIcon = CursorUtil.getColumnIndexOrThrow(cursor, "animatedIcon");
            int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(cursor, "fontName");
            int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaperPath");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
            int _cursorIndexOfAnimationEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "animationEnabled");
            int _cursorIndexOfSolidColor = CursorUtil.getColumnIndexOrThrow(cursor, "solidColor");
            int _cursorIndexOfDeviceWidth = CursorUtil.getColumnIndexOrThrow(cursor, "deviceWidth");
            int _cursorIndexOfDeviceHeight = CursorUtil.getColumnIndexOrThrow(cursor, "deviceHeight");
            int _cursorIndexOfRotationValue = CursorUtil.getColumnIndexOrThrow(cursor, "rotationValue");
            int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(cursor, "ratio");
            int _cursorIndexOfBorderStyleSymbol = CursorUtil.getColumnIndexOrThrow(cursor, "borderStyleSymbol");
            int _cursorIndexOfBorderSticker = CursorUtil.getColumnIndexOrThrow(cursor, "borderSticker");
            int _cursorIndexOfBackgroundSticker = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundSticker");
            int _cursorIndexOfBorderStyleId = CursorUtil.getColumnIndexOrThrow(cursor, "borderStyleId");
            int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(cursor, "align");
            int _cursorIndexOfTimeSize = CursorUtil.getColumnIndexOrThrow(cursor, "timeSize");
            int _cursorIndexOfTimeVertical = CursorUtil.getColumnIndexOrThrow(cursor, "timeVertical");
            int _cursorIndexOfTimeHorizontal = CursorUtil.getColumnIndexOrThrow(cursor, "timeHorizontal");
            int _cursorIndexOfSyncColorsToTime = CursorUtil.getColumnIndexOrThrow(cursor, "syncColorsToTime");
            int _cursorIndexOfTimeEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "timeEnabled");

            // Sized from getCount(), the number of rows with that tag and creationId 0.
            ArrayList<EdgeData> result = new ArrayList<>(cursor.getCount());

            // Visits each matching row once, from before the first row to past the last.
            while (cursor.moveToNext()) {
                int cCreationId = cursor.getInt(_cursorIndexOfCreationId);
                String cThemeName = cursor.isNull(_cursorIndexOfThemeName) ? null : cursor.getString(_cursorIndexOfThemeName);
                int cTopRadius = cursor.getInt(_cursorIndexOfTopRadius);
                int cBottomRadius = cursor.getInt(_cursorIndexOfBottomRadius);
                int cBorderSize = cursor.getInt(_cursorIndexOfBorderSize);
                int cNotchId = cursor.getInt(_cursorIndexOfNotchId);
                int cNotchHorizontal = cursor.getInt(_cursorIndexOfNotchHorizontal);
                int cNotchVertical = cursor.getInt(_cursorIndexOfNotchVertical);
                int cCircularNotchSize = cursor.getInt(_cursorIndexOfCircularNotchSize);
                int cNotchWidth = cursor.getInt(_cursorIndexOfNotchWidth);
                int cNotchHeight = cursor.getInt(_cursorIndexOfNotchHeight);
                int cNotchTopRadius = cursor.getInt(_cursorIndexOfNotchTopRadius);
                int cNotchBottomRadius = cursor.getInt(_cursorIndexOfNotchBottomRadius);
                int cBorderEnabled = cursor.getInt(_cursorIndexOfBorderEnabled);
                int cColorType = cursor.getInt(_cursorIndexOfColorType);
                int cAnimationDirection = cursor.getInt(_cursorIndexOfAnimationDirection);
                int cSpeed = cursor.getInt(_cursorIndexOfSpeed);
                int cBackgroundId = cursor.getInt(_cursorIndexOfBackgroundId);
                int cTextSize = cursor.getInt(_cursorIndexOfTextSize);
                int cTextHorizontal = cursor.getInt(_cursorIndexOfTextHorizontal);
                int cTextVertical = cursor.getInt(_cursorIndexOfTextVertical);
                int cSelectedTextStyle = cursor.getInt(_cursorIndexOfSelectedTextStyle);
                String cAnimatedName = cursor.isNull(_cursorIndexOfAnimatedName) ? null : cursor.getString(_cursorIndexOfAnimatedName);
                String cAnimatedIcon = cursor.isNull(_cursorIndexOfAnimatedIcon) ? null : cursor.getString(_cursorIndexOfAnimatedIcon);
                String cFontName = cursor.isNull(_cursorIndexOfFontName) ? null : cursor.getString(_cursorIndexOfFontName);
                String cWallpaperPath = cursor.isNull(_cursorIndexOfWallpaperPath) ? null : cursor.getString(_cursorIndexOfWallpaperPath);
                String cImagePath = cursor.isNull(_cursorIndexOfImagePath) ? null : cursor.getString(_cursorIndexOfImagePath);
                String cColors = cursor.isNull(_cursorIndexOfColors) ? null : cursor.getString(_cursorIndexOfColors);
                int cAnimationEnabled = cursor.getInt(_cursorIndexOfAnimationEnabled);
                String cSolidColor = cursor.isNull(_cursorIndexOfSolidColor) ? null : cursor.getString(_cursorIndexOfSolidColor);
                int cDeviceWidth = cursor.getInt(_cursorIndexOfDeviceWidth);
                int cDeviceHeight = cursor.getInt(_cursorIndexOfDeviceHeight);
                int cRotationValue = cursor.getInt(_cursorIndexOfRotationValue);
                String cRatio = cursor.isNull(_cursorIndexOfRatio) ? null : cursor.getString(_cursorIndexOfRatio);
                String cBorderStyleSymbol = cursor.isNull(_cursorIndexOfBorderStyleSymbol) ? null : cursor.getString(_cursorIndexOfBorderStyleSymbol);
                String cBorderSticker = cursor.isNull(_cursorIndexOfBorderSticker) ? null : cursor.getString(_cursorIndexOfBorderSticker);
                String cBackgroundSticker = cursor.isNull(_cursorIndexOfBackgroundSticker) ? null : cursor.getString(_cursorIndexOfBackgroundSticker);
                int cBorderStyleId = cursor.getInt(_cursorIndexOfBorderStyleId);
                // Matches the requested tag for each row, as the WHERE clause requires.
                int cTag = cursor.getInt(_cursorIndexOfTag);
                int cAlign = cursor.getInt(_cursorIndexOfAlign);
                int cTimeSize = cursor.getInt(_cursorIndexOfTimeSize);
                int cTimeVertical = cursor.getInt(_cursorIndexOfTimeVertical);
                int cTimeHorizontal = cursor.getInt(_cursorIndexOfTimeHorizontal);
                int cSyncColorsToTime = cursor.getInt(_cursorIndexOfSyncColorsToTime);
                int cTimeEnabled = cursor.getInt(_cursorIndexOfTimeEnabled);
                EdgeData edgeData = new EdgeData(cCreationId, cThemeName, cTopRadius, cBottomRadius, cBorderSize, cNotchId,
                        cNotchHorizontal, cNotchVertical, cCircularNotchSize, cNotchWidth, cNotchHeight, cNotchTopRadius,
                        cNotchBottomRadius, cBorderEnabled, cColorType, cAnimationDirection, cSpeed, cBackgroundId,
                        cTextSize, cTextHorizontal, cTextVertical, cSelectedTextStyle, cAnimatedName, cAnimatedIcon,
                        cFontName, cWallpaperPath, cImagePath, cColors, cAnimationEnabled, cSolidColor, cDeviceWidth,
                        cDeviceHeight, cRotationValue, cRatio, cBorderStyleSymbol, cBorderSticker, cBackgroundSticker,
                        cBorderStyleId, cTag, cAlign, cTimeSize, cTimeVertical, cTimeHorizontal, cSyncColorsToTime,
                        cTimeEnabled);
                // uid is copied into id after construction so these entities can be updated or
                // deleted by uid.
                edgeData.id = cursor.getInt(_cursorIndexOfUid);
                result.add(edgeData);
            }

            // An empty list, not null, when nothing matches.
            return result;
        } finally {
            // Closes the cursor and then releases the query on every exit from the try, including
            // a thrown exception.
            cursor.close();
            query.release();
        }
    }
}
