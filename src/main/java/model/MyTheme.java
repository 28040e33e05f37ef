/*
 * A plain mutable record holding every setting of one edge-light theme, with public fields and
 * Serializable so it can be written whole through Java serialization. The constructor copies its
 * 28 arguments straight into the 28 fields without checks or defaults, so any validation has to
 * happen in the code that builds it.
 */
package model;

import java.io.Serializable;

/**
 * A saved or preset edge-light theme. The constructor takes the values in the order of the Themes
 * table's columns (see app.util.EdgeLightLoader); colors holds seven entries, the last repeating
 * the first.
 */
public final class MyTheme implements Serializable {
    public int id;
    public String themeName;
    public int speed;
    public int size;
    public int top;
    public int bottom;
    /**
     * Stored by reference, not copied: changing the caller's array after construction also changes
     * this theme's colors.
     */
    public int[] colors;
    public String shape;
    public int background;
    public String backgroundColor;
    public String backgroundLink;
    public int notchTop;
    public int notchBottom;
    public int notchHeight;
    public int notchRadiusTop;
    public int notchRadiusBottom;
    public boolean checkNotch;
    public int holeX;
    public int holeY;
    public int holeRadius;
    public int holeRadiusY;
    public int holeCorner;
    public String holeSharp;
    public int infinityWidth;
    public int infinityHeight;
    public int infinityRadius;
    public int infinityRadiusB;
    public String infinitySharp;

    /**
     * The arguments are positional and most share type int, so swapping neighbours such as
     * notchTop and notchBottom still compiles but stores wrong values; keep the order aligned with
     * the table columns.
     */
    public MyTheme(int id, String themeName, int speed, int size, int top, int bottom, int[] colors, String shape,
                   int background, String backgroundColor, String backgroundLink,
                   int notchTop, int notchBottom, int notchHeight, int notchRadiusTop, int notchRadiusBottom,
                   boolean checkNotch, int holeX, int holeY, int holeRadius, int holeRadiusY, int holeCorner,
                   String holeSharp, int infinityWidth, int infinityHeight, int infinityRadius, int infinityRadiusB,
                   String infinitySharp) {
        this.id = id;
        this.themeName = themeName;
        this.speed = speed;
        this.size = size;
        this.top = top;
        this.bottom = bottom;
        this.colors = colors;
        this.shape = shape;
        this.background = background;
        this.backgroundColor = backgroundColor;
        this.backgroundLink = backgroundLink;
        this.notchTop = notchTop;
        this.notchBottom = notchBottom;
        this.notchHeight = notchHeight;
        this.notchRadiusTop = notchRadiusTop;
        this.notchRadiusBottom = notchRadiusBottom;
        this.checkNotch = checkNotch;
        this.holeX = holeX;
        this.holeY = holeY;
        this.holeRadius = holeRadius;
        this.holeRadiusY = holeRadiusY;
        this.holeCorner = holeCorner;
        this.holeSharp = holeSharp;
        this.infinityWidth = infinityWidth;
        this.infinityHeight = infinityHeight;
        this.infinityRadius = infinityRadius;
        this.infinityRadiusB = infinityRadiusB;
        this.infinitySharp = infinitySharp;
    }
}
