package app.edgedata;

import app.tasks.c0_2;
import app.tasks.g_2;

import db.sqlite.f_2;

/**
 * Supplies the insert SQL for EdgeDataStore and the values for its 46 positions. When a column is
 * added, the column list in b(), the positions in d(), EdgeDataUpdateAdapter and the four readers
 * in EdgeDataDaoImpl must all change together.
 */
public final class EdgeDataInsertAdapter extends g_2 {
    public EdgeDataInsertAdapter(c0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // OR REPLACE: when the new row conflicts on a uniqueness constraint, such as an existing
        // uid, SQLite deletes the old row and inserts this one instead of failing. nullif(?, 0)
        // sends an id of 0 as NULL rather than 0 for uid.
        return "INSERT OR REPLACE INTO `EdgeDataStore` (`uid`,`creationId`,`themeName`,`topRadius`,`bottomRadius`,`borderSize`,`notchId`,`notchHorizontal`,`notchVertical`,`circularNotchSize`,`notchWidth`,`notchHeight`,`notchTopRadius`,`notchBottomRadius`,`borderEnabled`,`colorType`,`animationDirection`,`speed`,`backgroundId`,`textSize`,`textHorizontal`,`textVertical`,`selectedTextStyle`,`animatedName`,`animatedIcon`,`fontName`,`wallpaperPath`,`imagePath`,`colors`,`animationEnabled`,`solidColor`,`deviceWidth`,`deviceHeight`,`rotationValue`,`ratio`,`borderStyleSymbol`,`borderSticker`,`backgroundSticker`,`borderStyleId`,`tag`,`align`,`timeSize`,`timeVertical`,`timeHorizontal`,`syncColorsToTime`,`timeEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        // Positions follow the column list in b(): 1 is uid, then 2 to 46 in listed order.
        EdgeData edgeData = (EdgeData) entity;
        statement.p(1, edgeData.id);
        statement.p(2, edgeData.creationId);

        // Each nullable text field takes the first branch when null, so c() is never given a null
        // string.
        if (edgeData.themeName == null) {
            statement.C(3);
        } else {
            statement.c(3, edgeData.themeName);
        }

        statement.p(4, edgeData.topRadius);
        statement.p(5, edgeData.bottomRadius);
        statement.p(6, edgeData.borderSize);
        statement.p(7, edgeData.notchId);
        statement.p(8, edgeData.notchHorizontal);
        statement.p(9, edgeData.notchVertical);
        statement.p(10, edgeData.circularNotchSize);
        statement.p(11, edgeData.notchWidth);
        statement.p(12, edgeData.notchHeight);
        statement.p(13, edgeData.notchTopRadius);
        statement.p(14, edgeData.notchBottomRadius);
        statement.p(15, edgeData.borderEnabled);
        statement.p(16, edgeData.colorType);
        statement.p(17, edgeData.animationDirection);
        statement.p(18, edgeData.speed);
        statement.p(19, edgeData.backgroundId);
        statement.p(20, edgeData.textSize);
        statement.p(21, edgeData.textHorizontal);
        statement.p(22, edgeData.textVertical);
        statement.p(23, edgeData.selectedTextStyle);

        if (edgeData.animatedName == null) {
            statement.C(24);
        } else {
            statement.c(24, edgeData.animatedName);
        }

        if (edgeData.animatedIcon == null) {
            statement.C(25);
        } else {
            statement.c(25, edgeData.animatedIcon);
        }

        if (edgeData.fontName == null) {
            statement.C(26);
        } else {
            statement.c(26, edgeData.fontName);
        }

        if (edgeData.wallpaperPath == null) {
            statement.C(27);
        } else {
            statement.c(27, edgeData.wallpaperPath);
        }

        if (edgeData.imagePath == null) {
            statement.C(28);
        } else {
            statement.c(28, edgeData.imagePath);
        }

        if (edgeData.colors == null) {
            statement.C(29);
        } else {
            statement.c(29, edgeData.colors);
        }

        statement.p(30, edgeData.animationEnabled);

        if (edgeData.solidColor == null) {
            statement.C(31);
        } else {
            statement.c(31, edgeData.solidColor);
        }

        statement.p(32, edgeData.deviceWidth);
        statement.p(33, edgeData.deviceHeight);
        statement.p(34, edgeData.rotationValue);

        if (edgeData.ratio == null) {
            statement.C(35);
        } else {
            statement.c(35, edgeData.ratio);
        }

        if (edgeData.borderStyleSymbol == null) {
            statement.C(36);
        } else {
            statement.c(36, edgeData.borderStyleSymbol);
        }

        if (edgeData.borderSticker == null) {
            statement.C(37);
        } else {
            statement.c(37, edgeData.borderSticker);
        }

        if (edgeData.backgroundSticker == null) {
            statement.C(38);
        } else {
            statement.c(38, edgeData.backgroundSticker);
        }

        statement.p(39, edgeData.borderStyleId);
        statement.p(40, edgeData.tag);
        statement.p(41, edgeData.align);
        statement.p(42, edgeData.timeSize);
        statement.p(43, edgeData.timeVertical);
        statement.p(44, edgeData.timeHorizontal);
        statement.p(45, edgeData.syncColorsToTime);
        statement.p(46, edgeData.timeEnabled);
    }
}
