/*
 * Turns one EdgeData into a row for EdgeDataStore. createQuery() supplies the INSERT OR REPLACE
 * text that Room compiles into a statement, and bind() writes the entity's fields into that
 * statement's placeholders. EdgeDataDaoImpl.insert acquires the statement, calls bind() and
 * executeInsert() and then releases it. bind() itself never runs SQL and may be called again on
 * the same statement for the next entity.
 */
package app.edgedata;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Supplies the insert SQL for EdgeDataStore and the values for its 46 positions. When a column is
 * added, the column list in createQuery(), the positions in bind(), EdgeDataUpdateAdapter and the four readers
 * in EdgeDataDaoImpl must all change together.
 */
public final class EdgeDataInsertAdapter extends EntityInsertionAdapter<EdgeData> {
    /**
     * Only hands the database to Room's base class, which uses it to compile the text from
     * createQuery().
     */
    public EdgeDataInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * OR REPLACE makes a conflict on a unique column remove the stored row and insert this one
     * instead of failing. nullif(?, 0) turns a bound id of 0 into NULL. So an entity with id 0 is
     * written with a NULL uid, while one with id 12 is written as uid 12 and replaces a stored row
     * that conflicts with it.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `EdgeDataStore` (`uid`,`creationId`,`themeName`,`topRadius`,`bottomRadius`,`borderSize`,`notchId`,`notchHorizontal`,`notchVertical`,`circularNotchSize`,`notchWidth`,`notchHeight`,`notchTopRadius`,`notchBottomRadius`,`borderEnabled`,`colorType`,`animationDirection`,`speed`,`backgroundId`,`textSize`,`textHorizontal`,`textVertical`,`selectedTextStyle`,`animatedName`,`animatedIcon`,`fontName`,`wallpaperPath`,`imagePath`,`colors`,`animationEnabled`,`solidColor`,`deviceWidth`,`deviceHeight`,`rotationValue`,`ratio`,`borderStyleSymbol`,`borderSticker`,`backgroundSticker`,`borderStyleId`,`tag`,`align`,`timeSize`,`timeVertical`,`timeHorizontal`,`syncColorsToTime`,`timeEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EdgeData edgeData) {
        // Positions follow the column list in createQuery(): 1 is uid, then 2 to 46 in listed order.
        statement.bindLong(1, edgeData.id);
        statement.bindLong(2, edgeData.creationId);

        // Each nullable text field takes the first branch when null, so bindString() is never given a null
        // string.
        if (edgeData.themeName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, edgeData.themeName);
        }

        // Int fields are widened to long by bindLong with no change in value.
        statement.bindLong(4, edgeData.topRadius);
        statement.bindLong(5, edgeData.bottomRadius);
        statement.bindLong(6, edgeData.borderSize);
        statement.bindLong(7, edgeData.notchId);
        statement.bindLong(8, edgeData.notchHorizontal);
        statement.bindLong(9, edgeData.notchVertical);
        statement.bindLong(10, edgeData.circularNotchSize);
        statement.bindLong(11, edgeData.notchWidth);
        statement.bindLong(12, edgeData.notchHeight);
        statement.bindLong(13, edgeData.notchTopRadius);
        statement.bindLong(14, edgeData.notchBottomRadius);
        statement.bindLong(15, edgeData.borderEnabled);
        statement.bindLong(16, edgeData.colorType);
        statement.bindLong(17, edgeData.animationDirection);
        statement.bindLong(18, edgeData.speed);
        statement.bindLong(19, edgeData.backgroundId);
        statement.bindLong(20, edgeData.textSize);
        statement.bindLong(21, edgeData.textHorizontal);
        statement.bindLong(22, edgeData.textVertical);
        statement.bindLong(23, edgeData.selectedTextStyle);

        if (edgeData.animatedName == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, edgeData.animatedName);
        }

        if (edgeData.animatedIcon == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, edgeData.animatedIcon);
        }

        if (edgeData.fontName == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, edgeData.fontName);
        }

        if (edgeData.wallpaperPath == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, edgeData.wallpaperPath);
        }

        if (edgeData.imagePath == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, edgeData.imagePath);
        }

        if (edgeData.colors == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, edgeData.colors);
        }

        // animationEnabled is an int placed between the text columns colors and solidColor, so it
        // takes position 30 rather than sitting with the other ints.
        statement.bindLong(30, edgeData.animationEnabled);

        if (edgeData.solidColor == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, edgeData.solidColor);
        }

        // Positions 32 to 34 are ints again, before the four text columns from ratio to
        // backgroundSticker.
        statement.bindLong(32, edgeData.deviceWidth);
        statement.bindLong(33, edgeData.deviceHeight);
        statement.bindLong(34, edgeData.rotationValue);

        if (edgeData.ratio == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, edgeData.ratio);
        }

        if (edgeData.borderStyleSymbol == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, edgeData.borderStyleSymbol);
        }

        if (edgeData.borderSticker == null) {
            statement.bindNull(37);
        } else {
            statement.bindString(37, edgeData.borderSticker);
        }

        if (edgeData.backgroundSticker == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, edgeData.backgroundSticker);
        }

        // Positions 39 to 46 are the eight int columns that also end the readers' constructor
        // calls, in the same order.
        statement.bindLong(39, edgeData.borderStyleId);
        statement.bindLong(40, edgeData.tag);
        statement.bindLong(41, edgeData.align);
        statement.bindLong(42, edgeData.timeSize);
        statement.bindLong(43, edgeData.timeVertical);
        statement.bindLong(44, edgeData.timeHorizontal);
        statement.bindLong(45, edgeData.syncColorsToTime);
        // Last of the 46 placeholders in the VALUES list; there is no WHERE clause, unlike the
        // update statement.
        statement.bindLong(46, edgeData.timeEnabled);
    }
}
