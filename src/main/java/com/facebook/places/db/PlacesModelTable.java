/*
 * Static helpers for the places_model table, a store of text by name. They create the table,
 * rebuild it on upgrade, read one value by name, and write one value, replacing any earlier one.
 */
package com.facebook.places.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import javax.annotation.Nullable;

/**
 * CREATE TABLE places_model (
 *   name TEXT PRIMARY KEY,
 *   model TEXT)
 *
 * Holds place models stored under a name, as JSON (see CheckinHistoryStore).
 */
public class PlacesModelTable {
  private static final String TABLE_NAME = "places_model";

  public static void createTable(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE places_model (name TEXT PRIMARY KEY, model TEXT);");
  }

  public static void upgradeTable(SQLiteDatabase db, int version) {
    // Like past_locations, the table is rebuilt on the move to version 3.
    if (3 == version) {
      db.execSQL("DROP TABLE IF EXISTS places_model;");
      createTable(db);
    }
  }

  /** The model stored under the name, or null when there is none. */
  @Nullable
  public static String getModel(SQLiteDatabase db, String name) {
    // try-with-resources closes the cursor even when reading throws.
    try (Cursor cursor = db.query(TABLE_NAME, new String[] {"model"}, "name = ?",
        new String[] {name}, null, null, null)) {
      // name is the primary key, so at most one row matches.
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    }
  }

  /** Stores the model under the name, replacing the one stored before. */
  public static void putModel(SQLiteDatabase db, String name, String model) {
    ContentValues values = new ContentValues();
    values.put("name", name);
    values.put("model", model);
    // CONFLICT_REPLACE deletes the row with the same name and inserts the new one.
    db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }
}
