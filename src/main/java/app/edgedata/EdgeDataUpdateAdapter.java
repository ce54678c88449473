package app.edgedata;

import app.tasks.c0_2;
import app.tasks.f_2;

/**
 * Overwrites all 46 columns of the row whose uid matches the entity id. Under UPDATE OR ABORT, a
 * constraint failure stops this statement and undoes the changes it made.
 */
public final class EdgeDataUpdateAdapter extends f_2<EdgeData> {
    public EdgeDataUpdateAdapter(c0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `EdgeDataStore` SET `uid` = ?,`creationId` = ?,`themeName` = ?,`topRadius` = ?,`bottomRadius` = ?,`borderSize` = ?,`notchId` = ?,`notchHorizontal` = ?,`notchVertical` = ?,`circularNotchSize` = ?,`notchWidth` = ?,`notchHeight` = ?,`notchTopRadius` = ?,`notchBottomRadius` = ?,`borderEnabled` = ?,`colorType` = ?,`animationDirection` = ?,`speed` = ?,`backgroundId` = ?,`textSize` = ?,`textHorizontal` = ?,`textVertical` = ?,`selectedTextStyle` = ?,`animatedName` = ?,`animatedIcon` = ?,`fontName` = ?,`wallpaperPath` = ?,`imagePath` = ?,`colors` = ?,`animationEnabled` = ?,`solidColor` = ?,`deviceWidth` = ?,`deviceHeight` = ?,`rotationValue` = ?,`ratio` = ?,`borderStyleSymbol` = ?,`borderSticker` = ?,`backgroundSticker` = ?,`borderStyleId` = ?,`tag` = ?,`align` = ?,`timeSize` = ?,`timeVertical` = ?,`timeHorizontal` = ?,`syncColorsToTime` = ?,`timeEnabled` = ? WHERE `uid` = ?";
    }

    public final void d(o1.f_2 statement, Object entity) {
        EdgeData edgeData = (EdgeData) entity;
        // Position 1 sets uid to the same id used at position 47, so the row keeps its key.
        // Changing one without the other would give the row a new uid or miss it entirely.
        statement.p(1, edgeData.id);
        statement.p(2, edgeData.creationId);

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
        // WHERE `uid` = ?
        statement.p(47, edgeData.id);
    }
}
