package com.solvevia.nahiyehmoghadaseh.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the prayer's lines from the file MainActivity copies the bundled moghadas_db to. No
 * connection is kept open between calls, so the copy can replace the file at any time.
 */
public class DBAdapter {

    private static final String DB_NAME = "moghadas_db";
    private final File dbFile;

    public DBAdapter(Context context) {
        // The path is built by hand and must match the file the first-run copy writes, e.g.
        // /data/data/com.solvevia.nahiyehmoghadaseh/databases/moghadas_db.
        dbFile = new File("/data/data/" + context.getPackageName() + "/databases", DB_NAME);
    }

    /**
     * Makes sure the databases folder exists, since the first-run copy writes into it.
     */
    public void open() {
        // The result of mkdirs is ignored, so an existing folder is no error.
        dbFile.getParentFile().mkdirs();
    }

    /**
     * Every line in order. A missing file or table gives an empty list, which MainActivity takes
     * for a first run.
     */
    public List<Doa> getAllItem() {
        List<Doa> items = new ArrayList<>();
        // A missing file means a first run. Nothing is created here, since a read-only open never
        // creates a database.
        if (!dbFile.exists())
            return items;
        SQLiteDatabase db = null;
        try {
            // Any SQLiteException ends in the catch below, also one from an unreadable file. Rows
            // already added stay in the list.
            db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Ordered by _id so the list follows the recitation. Column 0 is arabi and 1 is farsi,
            // as projected.
            Cursor cursor = db.query("doa", new String[]{"arabi", "farsi"}, null, null, null, null, "_id");
            while (cursor.moveToNext()) {
                items.add(new Doa(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        } catch (SQLiteException e) {
            // No table yet: the list stays empty.
        } finally {
            if (db != null)
                db.close();
        }
        return items;
    }
}
