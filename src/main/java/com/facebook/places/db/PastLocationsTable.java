/*
 * Stores past search location keys in the `past_locations` table of the places database, capping
 * it at about 50 rows on each insert. Provides static create and upgrade hooks called by
 * `PlacesDbHelper`.
 */
package com.facebook.places.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * CREATE TABLE past_locations (
 *   _id INTEGER PRIMARY KEY,
 *   location TEXT)
 *
 * Used to remember past search locations.
 */
public class PastLocationsTable {
  private Context context;

  private static PastLocationsTable buildFromInjector(InjectorLike injector) {
    return new PastLocationsTable(injector.getInstance(Context.class));
  }

  public static PastLocationsTable getInstance(InjectorLike injector) {
    return buildFromInjector(injector);
  }

  @Inject
  public PastLocationsTable(Context context) {
    this.context = context;
  }

  /**
   * Opens its own `PlacesDbHelper` for each call and closes it in `finally`, even if the insert or
   * trim throws.
   */
  public final void insertLocation(String locationKey) {
    PlacesDbHelper dbHelper = new PlacesDbHelper(context);
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("location", locationKey);

    try {
      // `_id` is not supplied, so SQLite assigns a new id and the replace rule has no row to
      // conflict with.
      long id = db.insertWithOnConflict("past_locations", null, values,
          SQLiteDatabase.CONFLICT_REPLACE);

      // Keep at most 50 items in the table
      long maxRowsToKeep = 50;
      Cursor firstRowCursor = db.rawQuery(
          "SELECT _id FROM past_locations LIMIT 1;", null);
      try {
        firstRowCursor.moveToFirst();
        int firstRowId = firstRowCursor.getInt(0);
        // Deletes one row when the new id is at least 50 past the first row returned; first id 1
        // and new id 51 gives 50, so row 1 goes and ids 2 to 51 remain.
        if (id - firstRowId >= maxRowsToKeep) {
          db.execSQL("DELETE FROM past_locations WHERE _id=" + firstRowId + ";");
        }
      } finally {
        if (firstRowCursor != null && !firstRowCursor.isClosed()) {
          firstRowCursor.close();
        }
      }
    } finally {
      dbHelper.close();
    }
  }

  public static void createTable(SQLiteDatabase db) {
    db.execSQL(
        "CREATE TABLE past_locations (  " +
            "_id INTEGER PRIMARY KEY, " +
            "location TEXT);");
  }

  public static void upgradeTable(SQLiteDatabase db, int version) {
    // Only a target version of 3 triggers the rebuild, which drops every stored location.
    if (3 == version) {
      db.execSQL("DROP TABLE IF EXISTS past_locations;");
      createTable(db);
    }
  }
}
