/*
 * SQLite helper for the saved themes database. onCreate builds the Themes table from COLUMNS,
 * typing each column as TEXT or INTEGER by its position. insert and update both turn a MyTheme
 * into ContentValues through values, open a writable database and close it again when the call
 * ends. id is never written: on insert the table's AUTOINCREMENT key assigns it, and on update it
 * is used only in the where clause.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.MyTheme;

/**
 * The database of saved themes: one table, Themes, whose columns follow MyTheme's constructor.
 * Colours are stored as six hex digits without '#', in the slots of MyTheme.colors (slot 3, 4 and 5
 * under the settings names color5, color6 and color4); checkNotch is stored as 1 or 0.
 */
public final class EdgeLightLoader extends SQLiteOpenHelper {
    /**
     * The order matters: onCreate picks column types by index, and values writes the six colours
     * to indices 6 to 11, so inserting or moving a name shifts both.
     */
    public static final String[] COLUMNS = {"id", "title", "speed", "size", "top", "bottom",
            "color1", "color2", "color3", "color5", "color6", "color4", "shape", "background", "backgroundColor",
            "backgroundLink", "notchTop", "notchBottom", "notchHeight", "notchRadiusTop", "notchRadiusBottom",
            "checkNotch", "holeX", "holeY", "holeRadius", "holeRadiusY", "holeCorner", "holeSharp", "infinityWidth",
            "infinityHeight", "infinityRadius", "infinityRadiusB", "infinitySharp"};

    /**
     * File EdgeLight.db, schema version 1, default cursor factory.
     */
    public EdgeLightLoader(Context context) {
        super(context, "EdgeLight.db", null, 1);
    }

    /**
     * Runs only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // COLUMNS[0] is written here by hand as the key, so the loop below starts at 1.
        StringBuilder sql = new StringBuilder("CREATE TABLE Themes (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (int i = 1; i < COLUMNS.length; i++) {
            // The TEXT columns are title (1), color1 to color4 and shape (6 to 12),
            // backgroundColor (14), backgroundLink (15), holeSharp (27) and infinitySharp (32).
            // Every other column is INTEGER, including checkNotch.
            boolean text = i == 1 || (i >= 6 && i <= 12) || i == 14 || i == 15 || i == 27 || i == 32;
            sql.append(", ").append(COLUMNS[i]).append(text ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Saves a new row for the theme and returns its id. */
    public long insert(MyTheme theme) {
        // try-with-resources closes the database after each call, so each insert or update opens
        // it anew.
        try (SQLiteDatabase db = getWritableDatabase()) {
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
            return db.insert("Themes", null, values(theme));
        }
    }

    /** Writes the theme over the row with its id. */
    public int update(MyTheme theme) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            // Returns the number of rows changed: 0 when no row has theme.id.
            return db.update("Themes", values(theme), "id = ?", new String[]{String.valueOf(theme.id)});
        }
    }

    /**
     * Builds the column values for every column except id.
     */
    static ContentValues values(MyTheme theme) {
        ContentValues values = new ContentValues();
        values.put("title", theme.themeName);
        values.put("speed", theme.speed);
        values.put("size", theme.size);
        values.put("top", theme.top);
        values.put("bottom", theme.bottom);
        // Needs at least six colours. Alpha is dropped: 0xFFFF8800 is masked to 0xFF8800 and
        // stored as "FF8800". Slot 3 goes to column color5, slot 4 to color6 and slot 5 to color4.
        for (int slot = 0; slot < 6; slot++) {
            values.put(COLUMNS[6 + slot], String.format("%06X", theme.colors[slot] & 0xFFFFFF));
        }
        values.put("shape", theme.shape);
        values.put("background", theme.background);
        // "#1A2B3C" is stored as "1A2B3C"; null stays null.
        values.put("backgroundColor", theme.backgroundColor == null ? null : theme.backgroundColor.replace("#", ""));
        values.put("backgroundLink", theme.backgroundLink);
        values.put("notchTop", theme.notchTop);
        values.put("notchBottom", theme.notchBottom);
        values.put("notchHeight", theme.notchHeight);
        values.put("notchRadiusTop", theme.notchRadiusTop);
        values.put("notchRadiusBottom", theme.notchRadiusBottom);
        // The boolean is stored as 1 or 0.
        values.put("checkNotch", theme.checkNotch ? 1 : 0);
        values.put("holeX", theme.holeX);
        values.put("holeY", theme.holeY);
        values.put("holeRadius", theme.holeRadius);
        values.put("holeRadiusY", theme.holeRadiusY);
        values.put("holeCorner", theme.holeCorner);
        values.put("holeSharp", theme.holeSharp);
        values.put("infinityWidth", theme.infinityWidth);
        values.put("infinityHeight", theme.infinityHeight);
        values.put("infinityRadius", theme.infinityRadius);
        values.put("infinityRadiusB", theme.infinityRadiusB);
        values.put("infinitySharp", theme.infinitySharp);
        return values;
    }
}
