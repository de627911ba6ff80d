/*
 * Opens and versions the `places.db` SQLite file, creating the model and past-locations tables on
 * first use and delegating upgrades to each table's own hook. `getInstance` lazily builds one
 * shared instance inside the injector's singleton scope. `getLastModified` reads the database
 * file's modification time.
 */
package com.facebook.places.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.io.File;
import java.util.Date;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlacesDbHelper extends SQLiteOpenHelper {
  private static final String DATABASE_NAME = "places.db";

  /**
   * Passed to `SQLiteOpenHelper`; it is the `newVersion` each table's upgrade hook receives.
   */
  static final int DATABASE_VERSION = 3;

  private final Context context;

  /**
   * Volatile, so the unsynchronized first check in `getInstance` sees a fully built instance.
   */
  private static volatile PlacesDbHelper instance;

  private static PlacesDbHelper buildFromInjector(InjectorLike injector) {
    return new PlacesDbHelper(injector.getScopeAwareInjector().getInstance(Context.class));
  }

  /**
   * Uses double-checked locking. With no instance yet and a null injector, it returns null.
   */
  public static PlacesDbHelper getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PlacesDbHelper.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.getInstance();
          // The default scope flags are applied for the build and restored in `finally`, as is the
          // singleton scope, even if construction throws.
          byte flags = scopeSet.applyDefaultScope();
          try {
            InjectorThreadStack singletonRequestContext =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = buildFromInjector(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(singletonRequestContext);
            }
          } finally {
            scopeSet.restore(flags);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public PlacesDbHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    this.context = context;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    PlacesModelTable.createTable(db);
    PastLocationsTable.createTable(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    PlacesModelTable.upgradeTable(db, newVersion);
    PastLocationsTable.upgradeTable(db, newVersion);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // A downgrade reuses the upgrade path, so with `DATABASE_VERSION` 3 the past-locations table
    // is dropped and recreated in either direction.
    onUpgrade(db, oldVersion, newVersion);
  }

  @Nullable
  public final Date getLastModified() {
    File dbFile = new ContextWrapper(context).getDatabasePath(DATABASE_NAME);
    // A missing database file is not null; `File.lastModified` then yields a zero timestamp.
    if (dbFile == null) {
      return null;
    }
    return new Date(dbFile.lastModified());
  }
}
