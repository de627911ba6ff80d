/*
 * Checks the places SQLite database: a fresh database is at version 3 with exactly past_locations
 * and places_model, an upgrade from version 2 leaves both tables empty, and stored past locations
 * are capped. The upgrade test relies on PlacesDbHelper opening the same file name, places.db,
 * that the old helper writes.
 */
package com.facebook.places.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlacesDbTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void createsVersion3WithItsTables() {
    SQLiteDatabase db = new PlacesDbHelper(context).getWritableDatabase();

    assertEquals(3, db.getVersion());
    // SQLite's own bookkeeping tables are left out and the names are sorted, so the result is the
    // app's two tables in alphabetical order.
    assertEquals("past_locations,places_model", DatabaseUtils.stringForQuery(db,
        "SELECT group_concat(name) FROM (SELECT name FROM sqlite_master WHERE type = 'table'"
            + " AND name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name)", null));
  }

  @Test
  public void upgradeFromVersion2RebuildsTheTables() {
    // A plain helper at version 2 creates a file with one past_locations row and no places_model
    // table. Opening that file with PlacesDbHelper at version 3 then runs its upgrade.
    SQLiteOpenHelper oldHelper = new SQLiteOpenHelper(context, "places.db", null, 2) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE past_locations (_id INTEGER PRIMARY KEY, location TEXT);");
        db.execSQL("INSERT INTO past_locations (location) VALUES ('1.0,2.0');");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    // Opening the database creates the file and runs onCreate, and closing it lets the newer
    // helper open the file afresh.
    oldHelper.getWritableDatabase();
    oldHelper.close();

    SQLiteDatabase db = new PlacesDbHelper(context).getWritableDatabase();

    assertEquals(3, db.getVersion());
    assertEquals(0, DatabaseUtils.queryNumEntries(db, "past_locations"));
    assertEquals(0, DatabaseUtils.queryNumEntries(db, "places_model"));
  }

  @Test
  public void pastLocationsKeepOnlyTheLatest50() {
    PastLocationsTable table = PastLocationsTable.getInstance(FbInjector.get(context));
    // Sixty inserts against a cap of 50 must drop the ten oldest, locations 0 to 9. The first
    // remaining row by _id is therefore location 10 and the last is location 59.
    for (int i = 0; i < 60; i++) {
      table.insertLocation("location " + i);
    }

    SQLiteDatabase db = new PlacesDbHelper(context).getReadableDatabase();
    try (Cursor cursor = db.rawQuery("SELECT location FROM past_locations ORDER BY _id", null)) {
      assertEquals(50, cursor.getCount());
      cursor.moveToFirst();
      assertEquals("location 10", cursor.getString(0));
      cursor.moveToLast();
      assertEquals("location 59", cursor.getString(0));
    }
  }
}
