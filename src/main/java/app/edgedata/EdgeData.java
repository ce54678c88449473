/*
 * Room entity for one row of EdgeDataStore and its conversion to the editor's WallpaperSettings.
 * Room builds rows through the constructor that is not marked @Ignore, the second constructor adds
 * a known uid, and toSettings turns the stored ints and strings into the editor's types: each int
 * flag becomes a boolean by comparing with 0, and ratio is parsed from text. The four @Ignore
 * fields live only in memory and hold their defaults after a load.
 */
package app.edgedata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.ui.WallpaperSettings;

/**
 * One saved theme: a template (creationId 0) or the user's creation (creationId 1). Fields are
 * the columns of EdgeDataStore in column order; flags are stored as 1 or 0.
 */
@Entity(tableName = "EdgeDataStore")
public class EdgeData {
    /**
     * Left at 0 by the first constructor, so an insert lets SQLite assign the next uid;
     * EdgeDataDao.insert uses REPLACE, so a non-zero id that already exists overwrites that row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    public int id;
    public int creationId;
    public String themeName;
    public int topRadius;
    public int bottomRadius;
    public int borderSize;
    public int notchId;
    public int notchHorizontal;
    public int notchVertical;
    public int circularNotchSize;
    public int notchWidth;
    public int notchHeight;
    public int notchTopRadius;
    public int notchBottomRadius;
    /**
     * Stored as an int; toSettings treats any non-zero value as true, the same as for
     * animationEnabled, syncColorsToTime and timeEnabled.
     */
    public int borderEnabled;
    public int colorType;
    public int animationDirection;
    public int speed;
    public int backgroundId;
    public int textSize;
    public int textHorizontal;
    public int textVertical;
    public int selectedTextStyle;
    public String animatedName;
    public String animatedIcon;
    public String fontName;
    public String wallpaperPath;
    public String imagePath;
    public String colors;
    public int animationEnabled;
    public String solidColor;
    public int deviceWidth;
    public int deviceHeight;
    public int rotationValue;
    /**
     * Kept as text and read with Double.parseDouble in toSettings, so "0.5" becomes 0.5, while a
     * null or non-numeric value makes toSettings throw.
     */
    public String ratio;
    public String borderStyleSymbol;
    public String borderSticker;
    public String backgroundSticker;
    /**
     * Passed to WallpaperSettings right after notchBottomRadius, ahead of borderEnabled, unlike
     * its place among the fields.
     */
    public int borderStyleId;
    /**
     * getByTag selects templates by this value together with creationId 0.
     */
    public int tag;
    public int align;
    public int timeSize;
    public int timeVertical;
    public int timeHorizontal;
    public int syncColorsToTime;
    public int timeEnabled;

    /** Look of a list placeholder item (CreationAdapter); not stored. */
    @Ignore
    public int displayMode;
    /**
     * Like displayMode, not a column, so it is 0 after Room loads a row.
     */
    @Ignore
    public int shapeType;
    @Ignore
    public int styleIndex;
    /**
     * Not a column, so it is null after a load.
     */
    @Ignore
    public String colorValue;

    /**
     * Leaves id at 0; Room uses this constructor for loaded rows and then sets id through the
     * public field.
     */
    public EdgeData(int creationId, String themeName, int topRadius, int bottomRadius, int borderSize,
                    int notchId, int notchHorizontal, int notchVertical, int circularNotchSize,
                    int notchWidth, int notchHeight, int notchTopRadius, int notchBottomRadius,
                    int borderEnabled, int colorType, int animationDirection, int speed, int backgroundId,
                    int textSize, int textHorizontal, int textVertical, int selectedTextStyle,
                    String animatedName, String animatedIcon, String fontName, String wallpaperPath,
                    String imagePath, String colors, int animationEnabled, String solidColor,
                    int deviceWidth, int deviceHeight, int rotationValue, String ratio,
                    String borderStyleSymbol, String borderSticker, String backgroundSticker,
                    int borderStyleId, int tag, int align, int timeSize, int timeVertical,
                    int timeHorizontal, int syncColorsToTime, int timeEnabled) {
        this.creationId = creationId;
        this.themeName = themeName;
        this.topRadius = topRadius;
        this.bottomRadius = bottomRadius;
        this.borderSize = borderSize;
        this.notchId = notchId;
        this.notchHorizontal = notchHorizontal;
        this.notchVertical = notchVertical;
        this.circularNotchSize = circularNotchSize;
        this.notchWidth = notchWidth;
        this.notchHeight = notchHeight;
        this.notchTopRadius = notchTopRadius;
        this.notchBottomRadius = notchBottomRadius;
        this.borderEnabled = borderEnabled;
        this.colorType = colorType;
        this.animationDirection = animationDirection;
        this.speed = speed;
        this.backgroundId = backgroundId;
        this.textSize = textSize;
        this.textHorizontal = textHorizontal;
        this.textVertical = textVertical;
        this.selectedTextStyle = selectedTextStyle;
        this.animatedName = animatedName;
        this.animatedIcon = animatedIcon;
        this.fontName = fontName;
        this.wallpaperPath = wallpaperPath;
        this.imagePath = imagePath;
        this.colors = colors;
        this.animationEnabled = animationEnabled;
        this.solidColor = solidColor;
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
        this.rotationValue = rotationValue;
        this.ratio = ratio;
        this.borderStyleSymbol = borderStyleSymbol;
        this.borderSticker = borderSticker;
        this.backgroundSticker = backgroundSticker;
        this.borderStyleId = borderStyleId;
        this.tag = tag;
        this.align = align;
        this.timeSize = timeSize;
        this.timeVertical = timeVertical;
        this.timeHorizontal = timeHorizontal;
        this.syncColorsToTime = syncColorsToTime;
        this.timeEnabled = timeEnabled;
    }

    /** The same with the row id (uid) first. */
    @Ignore
    public EdgeData(int id, int creationId, String themeName, int topRadius, int bottomRadius, int borderSize,
                    int notchId, int notchHorizontal, int notchVertical, int circularNotchSize,
                    int notchWidth, int notchHeight, int notchTopRadius, int notchBottomRadius,
                    int borderEnabled, int colorType, int animationDirection, int speed, int backgroundId,
                    int textSize, int textHorizontal, int textVertical, int selectedTextStyle,
                    String animatedName, String animatedIcon, String fontName, String wallpaperPath,
                    String imagePath, String colors, int animationEnabled, String solidColor,
                    int deviceWidth, int deviceHeight, int rotationValue, String ratio,
                    String borderStyleSymbol, String borderSticker, String backgroundSticker,
                    int borderStyleId, int tag, int align, int timeSize, int timeVertical,
                    int timeHorizontal, int syncColorsToTime, int timeEnabled) {
        // Every other value goes through the main constructor first, so both constructors fill the
        // same fields the same way.
        this(creationId, themeName, topRadius, bottomRadius, borderSize, notchId, notchHorizontal,
                notchVertical, circularNotchSize, notchWidth, notchHeight, notchTopRadius, notchBottomRadius,
                borderEnabled, colorType, animationDirection, speed, backgroundId, textSize, textHorizontal,
                textVertical, selectedTextStyle, animatedName, animatedIcon, fontName, wallpaperPath,
                imagePath, colors, animationEnabled, solidColor, deviceWidth, deviceHeight, rotationValue,
                ratio, borderStyleSymbol, borderSticker, backgroundSticker, borderStyleId, tag, align,
                timeSize, timeVertical, timeHorizontal, syncColorsToTime, timeEnabled);
        // Set after delegation, since the delegated constructor has no id parameter and leaves it
        // at 0.
        this.id = id;
    }

    /** The editor's settings for this theme; schemaVersion carries the row id. */
    public WallpaperSettings toSettings() {
        // Arguments follow the WallpaperSettings parameter order, not field order: borderStyleId
        // comes after notchBottomRadius, textVertical precedes textHorizontal, speed follows the
        // animation flag and timeHorizontal precedes timeVertical, so a reordering here would swap
        // values of the same type without a compile error.
        return new WallpaperSettings(id, creationId, themeName, topRadius, bottomRadius, borderSize,
                notchId, notchHorizontal, notchVertical, circularNotchSize, notchWidth, notchHeight,
                notchTopRadius, notchBottomRadius, borderStyleId, borderEnabled != 0, colorType,
                animationDirection, textVertical, textHorizontal, selectedTextStyle, animatedName,
                animatedIcon, fontName, wallpaperPath, imagePath, colors, animationEnabled != 0, speed,
                solidColor, backgroundId, textSize, rotationValue, deviceWidth, deviceHeight,
                Double.parseDouble(ratio), borderStyleSymbol, borderSticker, backgroundSticker, tag, align,
                timeSize, timeHorizontal, timeVertical, syncColorsToTime != 0, timeEnabled != 0);
    }

    /**
     * Like getData and copy, returns a new WallpaperSettings from toSettings on each call, so
     * edits to the result leave this row's fields unchanged.
     */
    public WallpaperSettings getSettings() {
        return toSettings();
    }

    public WallpaperSettings getData() {
        return toSettings();
    }

    public WallpaperSettings copy() {
        return toSettings();
    }
}
