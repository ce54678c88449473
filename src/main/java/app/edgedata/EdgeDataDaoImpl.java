package app.edgedata;

import android.database.Cursor;

import com.google.android.gms.internal.ads.il0;
import com.google.gson.internal.i_2;

import java.util.ArrayList;

import app.tasks.c0_2;
import app.tasks.e0_2;

import db.sqlite.f_2;

/**
 * Reads and writes rows of the EdgeDataStore table. Every write method runs its statement between
 * database.c() and database.k(). It calls database.o() only after the statement has run without
 * throwing, and puts k() in a finally so it runs on every exit path.
 */
public final class EdgeDataDaoImpl implements EdgeDataDao {
    public final c0_2 database;
    public final EdgeDataInsertAdapter insertAdapter;
    public final EdgeDataDeleteAdapter deleteAdapter;
    public final EdgeDataUpdateAdapter updateAdapter;
    public final EdgeDataDeleteAllQuery deleteAllQuery;
    public final EdgeDataDeleteByCreationQuery deleteByCreationQuery;

    /**
     * All five helpers share the one database passed in here. None is created later, so each
     * helper is reused on every call.
     */
    public EdgeDataDaoImpl(c0_2 database) {
        this.database = database;
        this.insertAdapter = new EdgeDataInsertAdapter(database);
        this.deleteAdapter = new EdgeDataDeleteAdapter(database);
        this.updateAdapter = new EdgeDataUpdateAdapter(database);
        this.deleteAllQuery = new EdgeDataDeleteAllQuery(database);
        this.deleteByCreationQuery = new EdgeDataDeleteByCreationQuery(database);
    }

    @Override
    public final long insert(EdgeData edgeData) {
        // b() runs before c() and outside the try, so if b() throws, neither o() nor k() is
        // reached.
        this.database.b();
        this.database.c();
        try {
            EdgeDataInsertAdapter adapter = this.insertAdapter;
            // The statement is taken inside the outer try, so k() still runs if a() throws.
            f_2 statement = adapter.a();

            long rowId;
            try {
                adapter.d(statement, edgeData);
                rowId = statement.V();
            } finally {
                adapter.c(statement);
            }

            // Reached only when d() and V() both returned normally. An exception skips o() and
            // goes straight to k().
            this.database.o();
            return rowId;
        } finally {
            this.database.k();
        }
    }

    /**
     * Matches on uid = entity id only, and every other field of the entity is ignored. An entity
     * whose id was never set from a stored row may match no row, or an unrelated one.
     */
    @Override
    public final void delete(EdgeData edgeData) {
        // Same order as insert: b() before the guarded section, and the statement is returned in
        // the inner finally before o() and k().
        this.database.b();
        this.database.c();
        try {
            EdgeDataDeleteAdapter adapter = this.deleteAdapter;
            f_2 statement = adapter.a();

            try {
                adapter.d(statement, edgeData);
                statement.i();
            } finally {
                adapter.c(statement);
            }

            this.database.o();
        } finally {
            this.database.k();
        }
    }

    /**
     * Writes every column of the row whose uid equals the entity id. The int from i() is read
     * before o() and k(), and it is returned only if k() completes without throwing.
     */
    @Override
    public final int update(EdgeData edgeData) {
        this.database.b();
        this.database.c();
        int result;
        try {
            EdgeDataUpdateAdapter adapter = this.updateAdapter;
            f_2 statement = adapter.a();

            int updated;
            try {
                adapter.d(statement, edgeData);
                updated = statement.i();
            } finally {
                adapter.c(statement);
            }

            result = updated;
            result += 0;
            this.database.o();
        } finally {
            this.database.k();
        }
        return result;
    }

    @Override
    public final void deleteAll() {
        this.database.b();
        // Unlike insert, delete and update, the statement is taken before c() and outside the try.
        // An exception from a() therefore leaves c() and k() both uncalled. The statement is
        // handed back in the finally only after k().
        f_2 statement = this.deleteAllQuery.a();
        this.database.c();
        try {
            statement.i();
            this.database.o();
        } finally {
            this.database.k();
            this.deleteAllQuery.c(statement);
        }
    }

    @Override
    public final void deleteCreationIdOne() {
        this.database.b();
        f_2 statement = this.deleteByCreationQuery.a();
        int creationId = 1;
        // The value is set before c(), so a failure here also happens before the guarded section
        // opens.
        statement.p(1, (long) creationId);
        this.database.c();

        try {
            statement.i();
            this.database.o();
        } finally {
            this.database.k();
            this.deleteByCreationQuery.c(statement);
        }
    }

    @Override
    public final EdgeData findByUid(int uid) {
        // In SQLite == and = are the same operator. limit 1 means at most one entity comes back,
        // even if several rows match.
        String sql = "select * from EdgeDataStore where uid == ? limit 1";
        e0_2 query = e0_2.k(1, sql);
        query.p(1, uid);
        this.database.b();
        Cursor cursor = i_2.i(this.database, query);
        try {
            // Every column position is fetched once, before the row is read, and reused for each
            // value below.
            int _cursorIndexOfUid = il0.b(cursor, "uid");
            int _cursorIndexOfCreationId = il0.b(cursor, "creationId");
            int _cursorIndexOfThemeName = il0.b(cursor, "themeName");
            int _cursorIndexOfTopRadius = il0.b(cursor, "topRadius");
            int _cursorIndexOfBottomRadius = il0.b(cursor, "bottomRadius");
            int _cursorIndexOfBorderSize = il0.b(cursor, "borderSize");
            int _cursorIndexOfNotchId = il0.b(cursor, "notchId");
            int _cursorIndexOfNotchHorizontal = il0.b(cursor, "notchHorizontal");
            int _cursorIndexOfNotchVertical = il0.b(cursor, "notchVertical");
            int _cursorIndexOfCircularNotchSize = il0.b(cursor, "circularNotchSize");
            int _cursorIndexOfNotchWidth = il0.b(cursor, "notchWidth");
            int _cursorIndexOfNotchHeight = il0.b(cursor, "notchHeight");
            int _cursorIndexOfNotchTopRadius = il0.b(cursor, "notchTopRadius");
            int _cursorIndexOfNotchBottomRadius = il0.b(cursor, "notchBottomRadius");
            int _cursorIndexOfBorderEnabled = il0.b(cursor, "borderEnabled");
            int _cursorIndexOfColorType = il0.b(cursor, "colorType");
            int _cursorIndexOfAnimationDirection = il0.b(cursor, "animationDirection");
            int _cursorIndexOfSpeed = il0.b(cursor, "speed");
            int _cursorIndexOfBackgroundId = il0.b(cursor, "backgroundId");
            int _cursorIndexOfTextSize = il0.b(cursor, "textSize");
            int _cursorIndexOfTextHorizontal = il0.b(cursor, "textHorizontal");
            int _cursorIndexOfTextVertical = il0.b(cursor, "textVertical");
            int _cursorIndexOfSelectedTextStyle = il0.b(cursor, "selectedTextStyle");
            int _cursorIndexOfAnimatedName = il0.b(cursor, "animatedName");
            int _cursorIndexOfAnimatedIcon = il0.b(cursor, "animatedIcon");
            int _cursorIndexOfFontName = il0.b(cursor, "fontName");
            int _cursorIndexOfWallpaperPath = il0.b(cursor, "wallpaperPath");
            int _cursorIndexOfImagePath = il0.b(cursor, "imagePath");
            int _cursorIndexOfColors = il0.b(cursor, "colors");
            int _cursorIndexOfAnimationEnabled = il0.b(cursor, "animationEnabled");
            int _cursorIndexOfSolidColor = il0.b(cursor, "solidColor");
            int _cursorIndexOfDeviceWidth = il0.b(cursor, "deviceWidth");
            int _cursorIndexOfDeviceHeight = il0.b(cursor, "deviceHeight");
            int _cursorIndexOfRotationValue = il0.b(cursor, "rotationValue");
            int _cursorIndexOfRatio = il0.b(cursor, "ratio");
            int _cursorIndexOfBorderStyleSymbol = il0.b(cursor, "borderStyleSymbol");
            int _cursorIndexOfBorderSticker = il0.b(cursor, "borderSticker");
            int _cursorIndexOfBackgroundSticker = il0.b(cursor, "backgroundSticker");
            int _cursorIndexOfBorderStyleId = il0.b(cursor, "borderStyleId");
            int _cursorIndexOfTag = il0.b(cursor, "tag");
            int _cursorIndexOfAlign = il0.b(cursor, "align");
            int _cursorIndexOfTimeSize = il0.b(cursor, "timeSize");
            int _cursorIndexOfTimeVertical = il0.b(cursor, "timeVertical");
            int _cursorIndexOfTimeHorizontal = il0.b(cursor, "timeHorizontal");
            int _cursorIndexOfSyncColorsToTime = il0.b(cursor, "syncColorsToTime");
            int _cursorIndexOfTimeEnabled = il0.b(cursor, "timeEnabled");
            // moveToFirst is false on an empty result, and that is the only path that returns
            // null.
            if (cursor.moveToFirst()) {
                int cCreationId = cursor.getInt(_cursorIndexOfCreationId);
                // Text columns are checked with isNull, so a stored NULL stays null in the entity.
                // Int columns have no such check.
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

                // The argument order must match the EdgeData constructor's parameter order
                // exactly. It follows the insert column list without uid. Many neighbouring
                // parameters are ints, so a swap still compiles and silently mixes fields. The
                // same order is repeated in the other three readers.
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
                // uid is not a constructor argument, so it is copied into id after construction.
                // Without this line, update and delete, which match uid against id, would not find
                // the row this entity came from.
                edgeData.id = cursor.getInt(_cursorIndexOfUid);

                return edgeData;
            } else {
                return null;
            }
        } finally {
            // Both calls run on every exit, including the null return and exceptions. The cursor
            // is closed before n() is called on the query.
            cursor.close();
            query.n();
        }
    }

    @Override
    public final ArrayList<EdgeData> findByCreationId(int creationId) {
        String sql = "select * from EdgeDataStore where creationId == ?";
        e0_2 query = e0_2.k(1, sql);
        query.p(1, creationId);
        this.database.b();
        Cursor cursor = i_2.i(this.database, query);
        try {
            int _cursorIndexOfUid = il0.b(cursor, "uid");
            int _cursorIndexOfCreationId = il0.b(cursor, "creationId");
            int _cursorIndexOfThemeName = il0.b(cursor, "themeName");
            int _cursorIndexOfTopRadius = il0.b(cursor, "topRadius");
            int _cursorIndexOfBottomRadius = il0.b(cursor, "bottomRadius");
            int _cursorIndexOfBorderSize = il0.b(cursor, "borderSize");
            int _cursorIndexOfNotchId = il0.b(cursor, "notchId");
            int _cursorIndexOfNotchHorizontal = il0.b(cursor, "notchHorizontal");
            int _cursorIndexOfNotchVertical = il0.b(cursor, "notchVertical");
            int _cursorIndexOfCircularNotchSize = il0.b(cursor, "circularNotchSize");
            int _cursorIndexOfNotchWidth = il0.b(cursor, "notchWidth");
            int _cursorIndexOfNotchHeight = il0.b(cursor, "notchHeight");
            int _cursorIndexOfNotchTopRadius = il0.b(cursor, "notchTopRadius");
            int _cursorIndexOfNotchBottomRadius = il0.b(cursor, "notchBottomRadius");
            int _cursorIndexOfBorderEnabled = il0.b(cursor, "borderEnabled");
            int _cursorIndexOfColorType = il0.b(cursor, "colorType");
            int _cursorIndexOfAnimationDirection = il0.b(cursor, "animationDirection");
            int _cursorIndexOfSpeed = il0.b(cursor, "speed");
            int _cursorIndexOfBackgroundId = il0.b(cursor, "backgroundId");
            int _cursorIndexOfTextSize = il0.b(cursor, "textSize");
            int _cursorIndexOfTextHorizontal = il0.b(cursor, "textHorizontal");
            int _cursorIndexOfTextVertical = il0.b(cursor, "textVertical");
            int _cursorIndexOfSelectedTextStyle = il0.b(cursor, "selectedTextStyle");
            int _cursorIndexOfAnimatedName = il0.b(cursor, "animatedName");
            int _cursorIndexOfAnimatedIcon = il0.b(cursor, "animatedIcon");
            int _cursorIndexOfFontName = il0.b(cursor, "fontName");
            int _cursorIndexOfWallpaperPath = il0.b(cursor, "wallpaperPath");
            int _cursorIndexOfImagePath = il0.b(cursor, "imagePath");
            int _cursorIndexOfColors = il0.b(cursor, "colors");
            int _cursorIndexOfAnimationEnabled = il0.b(cursor, "animationEnabled");
            int _cursorIndexOfSolidColor = il0.b(cursor, "solidColor");
            int _cursorIndexOfDeviceWidth = il0.b(cursor, "deviceWidth");
            int _cursorIndexOfDeviceHeight = il0.b(cursor, "deviceHeight");
            int _cursorIndexOfRotationValue = il0.b(cursor, "rotationValue");
            int _cursorIndexOfRatio = il0.b(cursor, "ratio");
            int _cursorIndexOfBorderStyleSymbol = il0.b(cursor, "borderStyleSymbol");
            int _cursorIndexOfBorderSticker = il0.b(cursor, "borderSticker");
            int _cursorIndexOfBackgroundSticker = il0.b(cursor, "backgroundSticker");
            int _cursorIndexOfBorderStyleId = il0.b(cursor, "borderStyleId");
            int _cursorIndexOfTag = il0.b(cursor, "tag");
            int _cursorIndexOfAlign = il0.b(cursor, "align");
            int _cursorIndexOfTimeSize = il0.b(cursor, "timeSize");
            int _cursorIndexOfTimeVertical = il0.b(cursor, "timeVertical");
            int _cursorIndexOfTimeHorizontal = il0.b(cursor, "timeHorizontal");
            int _cursorIndexOfSyncColorsToTime = il0.b(cursor, "syncColorsToTime");
            int _cursorIndexOfTimeEnabled = il0.b(cursor, "timeEnabled");
            // Sized from getCount so that adding every row needs no growth.
            ArrayList<EdgeData> result = new ArrayList<>(cursor.getCount());
            // moveToNext starts from before the first row, so each row is visited once, and an
            // empty cursor skips the loop entirely.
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
                // Same reason as in findByUid: id is not a constructor argument.
                edgeData.id = cursor.getInt(_cursorIndexOfUid);
                result.add(edgeData);
            }
            return result;
        } finally {
            cursor.close();
            query.n();
        }
    }

    @Override
    public final ArrayList<EdgeData> findLatestByCreationId() {
        // The SQL sorts only by uid. Which rows count as latest therefore depends on uid values
        // alone.
        e0_2 query = e0_2.k(2, "select * from EdgeDataStore where creationId == ? order by uid desc limit ?");
        int creationId = 1;
        query.p(1, creationId);
        // If fewer than 5 rows match, all of them are returned. The list is empty, never null,
        // when none match.
        int limit = 5;
        query.p(2, limit);
        this.database.b();
        Cursor cursor = i_2.i(this.database, query);

        try {
            int _cursorIndexOfUid = il0.b(cursor, "uid");
            int _cursorIndexOfCreationId = il0.b(cursor, "creationId");
            int _cursorIndexOfThemeName = il0.b(cursor, "themeName");
            int _cursorIndexOfTopRadius = il0.b(cursor, "topRadius");
            int _cursorIndexOfBottomRadius = il0.b(cursor, "bottomRadius");
            int _cursorIndexOfBorderSize = il0.b(cursor, "borderSize");
            int _cursorIndexOfNotchId = il0.b(cursor, "notchId");
            int _cursorIndexOfNotchHorizontal = il0.b(cursor, "notchHorizontal");
            int _cursorIndexOfNotchVertical = il0.b(cursor, "notchVertical");
            int _cursorIndexOfCircularNotchSize = il0.b(cursor, "circularNotchSize");
            int _cursorIndexOfNotchWidth = il0.b(cursor, "notchWidth");
            int _cursorIndexOfNotchHeight = il0.b(cursor, "notchHeight");
            int _cursorIndexOfNotchTopRadius = il0.b(cursor, "notchTopRadius");
            int _cursorIndexOfNotchBottomRadius = il0.b(cursor, "notchBottomRadius");
            int _cursorIndexOfBorderEnabled = il0.b(cursor, "borderEnabled");
            int _cursorIndexOfColorType = il0.b(cursor, "colorType");
            int _cursorIndexOfAnimationDirection = il0.b(cursor, "animationDirection");
            int _cursorIndexOfSpeed = il0.b(cursor, "speed");
            int _cursorIndexOfBackgroundId = il0.b(cursor, "backgroundId");
            int _cursorIndexOfTextSize = il0.b(cursor, "textSize");
            int _cursorIndexOfTextHorizontal = il0.b(cursor, "textHorizontal");
            int _cursorIndexOfTextVertical = il0.b(cursor, "textVertical");
            int _cursorIndexOfSelectedTextStyle = il0.b(cursor, "selectedTextStyle");
            int _cursorIndexOfAnimatedName = il0.b(cursor, "animatedName");
            int _cursorIndexOfAnimatedIcon = il0.b(cursor, "animatedIcon");
            int _cursorIndexOfFontName = il0.b(cursor, "fontName");
            int _cursorIndexOfWallpaperPath = il0.b(cursor, "wallpaperPath");
            int _cursorIndexOfImagePath = il0.b(cursor, "imagePath");
            int _cursorIndexOfColors = il0.b(cursor, "colors");
            int _cursorIndexOfAnimationEnabled = il0.b(cursor, "animationEnabled");
            int _cursorIndexOfSolidColor = il0.b(cursor, "solidColor");
            int _cursorIndexOfDeviceWidth = il0.b(cursor, "deviceWidth");
            int _cursorIndexOfDeviceHeight = il0.b(cursor, "deviceHeight");
            int _cursorIndexOfRotationValue = il0.b(cursor, "rotationValue");
            int _cursorIndexOfRatio = il0.b(cursor, "ratio");
            int _cursorIndexOfBorderStyleSymbol = il0.b(cursor, "borderStyleSymbol");
            int _cursorIndexOfBorderSticker = il0.b(cursor, "borderSticker");
            int _cursorIndexOfBackgroundSticker = il0.b(cursor, "backgroundSticker");
            int _cursorIndexOfBorderStyleId = il0.b(cursor, "borderStyleId");
            int _cursorIndexOfTag = il0.b(cursor, "tag");
            int _cursorIndexOfAlign = il0.b(cursor, "align");
            int _cursorIndexOfTimeSize = il0.b(cursor, "timeSize");
            int _cursorIndexOfTimeVertical = il0.b(cursor, "timeVertical");
            int _cursorIndexOfTimeHorizontal = il0.b(cursor, "timeHorizontal");
            int _cursorIndexOfSyncColorsToTime = il0.b(cursor, "syncColorsToTime");
            int _cursorIndexOfTimeEnabled = il0.b(cursor, "timeEnabled");
            ArrayList<EdgeData> result = new ArrayList<>(cursor.getCount());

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
                edgeData.id = cursor.getInt(_cursorIndexOfUid);
                result.add(edgeData);
            }

            return result;
        } finally {
            cursor.close();
            query.n();
        }
    }

    @Override
    public final ArrayList<EdgeData> findByTagUnassigned(int tag) {
        e0_2 query = e0_2.k(1, "select * from EdgeDataStore where tag == ? and creationId =0");
        query.p(1, tag);
        this.database.b();
        Cursor cursor = i_2.i(this.database, query);

        try {
            int _cursorIndexOfUid = il0.b(cursor, "uid");
            int _cursorIndexOfCreationId = il0.b(cursor, "creationId");
            int _cursorIndexOfThemeName = il0.b(cursor, "themeName");
            int _cursorIndexOfTopRadius = il0.b(cursor, "topRadius");
            int _cursorIndexOfBottomRadius = il0.b(cursor, "bottomRadius");
            int _cursorIndexOfBorderSize = il0.b(cursor, "borderSize");
            int _cursorIndexOfNotchId = il0.b(cursor, "notchId");
            int _cursorIndexOfNotchHorizontal = il0.b(cursor, "notchHorizontal");
            int _cursorIndexOfNotchVertical = il0.b(cursor, "notchVertical");
            int _cursorIndexOfCircularNotchSize = il0.b(cursor, "circularNotchSize");
            int _cursorIndexOfNotchWidth = il0.b(cursor, "notchWidth");
            int _cursorIndexOfNotchHeight = il0.b(cursor, "notchHeight");
            int _cursorIndexOfNotchTopRadius = il0.b(cursor, "notchTopRadius");
            int _cursorIndexOfNotchBottomRadius = il0.b(cursor, "notchBottomRadius");
            int _cursorIndexOfBorderEnabled = il0.b(cursor, "borderEnabled");
            int _cursorIndexOfColorType = il0.b(cursor, "colorType");
            int _cursorIndexOfAnimationDirection = il0.b(cursor, "animationDirection");
            int _cursorIndexOfSpeed = il0.b(cursor, "speed");
            int _cursorIndexOfBackgroundId = il0.b(cursor, "backgroundId");
            int _cursorIndexOfTextSize = il0.b(cursor, "textSize");
            int _cursorIndexOfTextHorizontal = il0.b(cursor, "textHorizontal");
            int _cursorIndexOfTextVertical = il0.b(cursor, "textVertical");
            int _cursorIndexOfSelectedTextStyle = il0.b(cursor, "selectedTextStyle");
            int _cursorIndexOfAnimatedName = il0.b(cursor, "animatedName");
            int _cursorIndexOfAnimatedIcon = il0.b(cursor, "animatedIcon");
            int _cursorIndexOfFontName = il0.b(cursor, "fontName");
            int _cursorIndexOfWallpaperPath = il0.b(cursor, "wallpaperPath");
            int _cursorIndexOfImagePath = il0.b(cursor, "imagePath");
            int _cursorIndexOfColors = il0.b(cursor, "colors");
            int _cursorIndexOfAnimationEnabled = il0.b(cursor, "animationEnabled");
            int _cursorIndexOfSolidColor = il0.b(cursor, "solidColor");
            int _cursorIndexOfDeviceWidth = il0.b(cursor, "deviceWidth");
            int _cursorIndexOfDeviceHeight = il0.b(cursor, "deviceHeight");
            int _cursorIndexOfRotationValue = il0.b(cursor, "rotationValue");
            int _cursorIndexOfRatio = il0.b(cursor, "ratio");
            int _cursorIndexOfBorderStyleSymbol = il0.b(cursor, "borderStyleSymbol");
            int _cursorIndexOfBorderSticker = il0.b(cursor, "borderSticker");
            int _cursorIndexOfBackgroundSticker = il0.b(cursor, "backgroundSticker");
            int _cursorIndexOfBorderStyleId = il0.b(cursor, "borderStyleId");
            int _cursorIndexOfTag = il0.b(cursor, "tag");
            int _cursorIndexOfAlign = il0.b(cursor, "align");
            int _cursorIndexOfTimeSize = il0.b(cursor, "timeSize");
            int _cursorIndexOfTimeVertical = il0.b(cursor, "timeVertical");
            int _cursorIndexOfTimeHorizontal = il0.b(cursor, "timeHorizontal");
            int _cursorIndexOfSyncColorsToTime = il0.b(cursor, "syncColorsToTime");
            int _cursorIndexOfTimeEnabled = il0.b(cursor, "timeEnabled");

            ArrayList<EdgeData> result = new ArrayList<>(cursor.getCount());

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
                edgeData.id = cursor.getInt(_cursorIndexOfUid);
                result.add(edgeData);
            }

            return result;
        } finally {
            cursor.close();
            query.n();
        }
    }
}
