/*
 * A mutable holder for every setting of one creation, filled once through a long positional
 * constructor and turned into an EdgeData or a HashMap. toSavedTheme, toTemplate and copy all
 * build the same EdgeData, while copyWithId puts a given id in front of the same values. Booleans
 * become 1 or 0 in both outputs, and ratio becomes String.valueOf text in EdgeData but stays a
 * double in the map. schemaVersion is kept only as a field and goes into neither output.
 */
package app.ui;

import app.edgedata.EdgeData;

import java.util.HashMap;

public final class WallpaperSettings {
	public final int schemaVersion;
	public int align;
	public int creationId;

	public final String themeName;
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
	 * In the EdgeData arguments borderStyleId comes near the end, after backgroundSticker, not
	 * beside the other border values; keep that slot when editing the conversions.
	 */
	public int borderStyleId;
	public int colorType;
	public int animationDirection;
	public int textVertical;
	public int textHorizontal;
	public int selectedTextStyle;
	public String animatedName;
	public String animatedIcon;
	public String fontName;
	public String wallpaperPath;
	public String imagePath;
	public String colors;
	public boolean animationEnabled;
	public int speed;
	public String solidColor;
	public int backgroundId;
	public int textSize;
	public int rotationValue;
	public int deviceWidth;
	public int deviceHeight;
	/**
	 * Sent to EdgeData as text, so 0.45 becomes "0.45" and 2.0 becomes "2.0".
	 */
	public final double ratio;
	public String borderStyleSymbol;
	public String borderSticker;
	public String backgroundSticker;
	/**
	 * Goes to EdgeData as 1 or 0 in the slot right after notchBottomRadius, ahead of colorType.
	 */
	public boolean borderEnabled;
	public int tag;
	public boolean timeEnabled;
	public int timeHorizontal;
	public int timeVertical;
	public boolean syncColorsToTime;
	public int timeSize;

	/**
	 * Parameters are positional, and their order differs from both the field order and EdgeData's:
	 * borderEnabled follows borderStyleId, align follows tag, and the time values end the list
	 * with timeEnabled last. Swapping two arguments of the same type still compiles, so callers
	 * must match this order exactly.
	 */
	public WallpaperSettings(int schemaVersion,
	                         int creationId, String themeName, int topRadius, int bottomRadius, int borderSize,
	                         int notchId, int notchHorizontal, int notchVertical,
	                         int circularNotchSize, int notchWidth, int notchHeight, int notchTopRadius,
	                         int notchBottomRadius, int borderStyleId, boolean borderEnabled, int colorType,
	                         int animationDirection, int textVertical, int textHorizontal, int selectedTextStyle,
	                         String animatedName, String animatedIcon, String fontName,
	                         String wallpaperPath, String imagePath, String colors,
	                         boolean animationEnabled, int speed, String solidColor, int backgroundId, int textSize,
	                         int rotationValue, int deviceWidth, int deviceHeight, double ratio, String borderStyleSymbol,
	                         String borderSticker, String backgroundSticker, int tag, int align,
	                         int timeSize, int timeHorizontal, int timeVertical, boolean syncColorsToTime,
	                         boolean timeEnabled) {
		this.schemaVersion = schemaVersion;

		this.align = align;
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
		this.borderStyleId = borderStyleId;
		this.colorType = colorType;
		this.animationDirection = animationDirection;
		this.textVertical = textVertical;
		this.textHorizontal = textHorizontal;
		this.selectedTextStyle = selectedTextStyle;
		this.animatedName = animatedName;
		this.animatedIcon = animatedIcon;
		this.fontName = fontName;
		this.wallpaperPath = wallpaperPath;
		this.imagePath = imagePath;
		this.colors = colors;
		this.animationEnabled = animationEnabled;
		this.speed = speed;
		this.solidColor = solidColor;
		this.backgroundId = backgroundId;
		this.textSize = textSize;
		this.rotationValue = rotationValue;
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;
		this.ratio = ratio;
		this.borderStyleSymbol = borderStyleSymbol;
		this.borderSticker = borderSticker;
		this.backgroundSticker = backgroundSticker;
		this.borderEnabled = borderEnabled;
		this.tag = tag;
		this.timeEnabled = timeEnabled;
		this.timeHorizontal = timeHorizontal;
		this.timeVertical = timeVertical;
		this.syncColorsToTime = syncColorsToTime;
		this.timeSize = timeSize;
	}

	/** The form written to an exported .ue template: the same EdgeData a saved creation holds. */
	public final EdgeData toTemplate() {
		// Delegating keeps export and saving in step, so a value added to toSavedTheme is exported
		// too.
		return toSavedTheme();
	}

	/**
	 * Builds EdgeData with no leading id. EdgeData's order lists textHorizontal before
	 * textVertical and timeVertical before timeHorizontal, the reverse of the constructor's order
	 * here.
	 */
	public final EdgeData toSavedTheme() {
		// speed follows animationDirection here, while the constructor takes it after
		// animationEnabled.
		return new EdgeData(
				creationId, themeName, topRadius, bottomRadius, borderSize,
				notchId, notchHorizontal, notchVertical, circularNotchSize, notchWidth, notchHeight, notchTopRadius, notchBottomRadius,
				borderEnabled ? 1 : 0, colorType, animationDirection, speed, backgroundId, textSize,
				textHorizontal, textVertical, selectedTextStyle, animatedName, animatedIcon, fontName,
				wallpaperPath, imagePath, colors, animationEnabled ? 1 : 0,
				solidColor, deviceWidth, deviceHeight, rotationValue, String.valueOf(ratio),
				borderStyleSymbol, borderSticker, backgroundSticker, borderStyleId, tag, align,
				timeSize, timeVertical, timeHorizontal, syncColorsToTime ? 1 : 0, timeEnabled ? 1 : 0);
	}

	/**
	 * The id goes first and is narrowed to int, so a long beyond int range wraps: 4294967297L
	 * becomes 1. The remaining arguments are those of toSavedTheme.
	 */
	public final EdgeData copyWithId(long id) {
		// creationId is still passed as its own argument after the new id, so the id and the
		// creation id can differ.
		return new EdgeData(
				(int) id, creationId, themeName, topRadius, bottomRadius, borderSize,
				notchId, notchHorizontal, notchVertical, circularNotchSize, notchWidth, notchHeight, notchTopRadius, notchBottomRadius,
				borderEnabled ? 1 : 0, colorType, animationDirection, speed, backgroundId, textSize,
				textHorizontal, textVertical, selectedTextStyle, animatedName, animatedIcon, fontName,
				wallpaperPath, imagePath, colors, animationEnabled ? 1 : 0,
				solidColor, deviceWidth, deviceHeight, rotationValue, String.valueOf(ratio),
				borderStyleSymbol, borderSticker, backgroundSticker, borderStyleId,
				tag, align, timeSize, timeVertical, timeHorizontal, syncColorsToTime ? 1 : 0, timeEnabled ? 1 : 0);
	}

	/** A new, unsaved EdgeData with these settings. */
	public final EdgeData copy() {
		// Gives the same result as toSavedTheme; each call constructs a new EdgeData.
		return toSavedTheme();
	}

	/**
	 * A raw HashMap keyed by field name, holding boxed Integer, String or Double values. The four
	 * booleans are stored as Integer 1 or 0, matching EdgeData. Null strings are stored as null
	 * values, which HashMap allows, so containsKey is true even for them.
	 */
	public final HashMap toMap() {
		HashMap map = new HashMap();

		map.put("creationId", creationId);
		map.put("themeName", themeName);
		map.put("topRadius", topRadius);
		map.put("bottomRadius", bottomRadius);
		map.put("borderSize", borderSize);
		map.put("notchId", notchId);
		map.put("notchHorizontal", notchHorizontal);
		map.put("notchVertical", notchVertical);
		map.put("circularNotchSize", circularNotchSize);
		map.put("notchWidth", notchWidth);
		map.put("notchHeight", notchHeight);
		map.put("notchTopRadius", notchTopRadius);
		map.put("notchBottomRadius", notchBottomRadius);
		map.put("borderEnabled", borderEnabled ? 1 : 0);
		map.put("borderStyleId", borderStyleId);
		map.put("colorType", colorType);
		map.put("animationDirection", animationDirection);
		map.put("textVertical", textVertical);
		map.put("textHorizontal", textHorizontal);
		map.put("selectedTextStyle", selectedTextStyle);
		map.put("animatedName", animatedName);
		map.put("animatedIcon", animatedIcon);
		map.put("fontName", fontName);
		map.put("wallpaperPath", wallpaperPath);
		map.put("imagePath", imagePath);
		map.put("colors", colors);
		map.put("animationEnabled", animationEnabled ? 1 : 0);
		map.put("speed", speed);
		map.put("solidColor", solidColor);
		map.put("backgroundId", backgroundId);
		map.put("textSize", textSize);
		map.put("rotationValue", rotationValue);
		map.put("deviceWidth", deviceWidth);
		map.put("deviceHeight", deviceHeight);
		map.put("ratio", ratio);
		map.put("borderStyleSymbol", borderStyleSymbol);
		map.put("borderSticker", borderSticker);
		map.put("backgroundSticker", backgroundSticker);
		map.put("tag", tag);
		map.put("align", align);
		map.put("timeSize", timeSize);
		map.put("timeHorizontal", timeHorizontal);
		map.put("timeVertical", timeVertical);
		map.put("syncColorsToTime", syncColorsToTime ? 1 : 0);
		map.put("timeEnabled", timeEnabled ? 1 : 0);

		return map;
	}
}
