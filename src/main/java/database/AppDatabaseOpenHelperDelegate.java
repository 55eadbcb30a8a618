/*
 * Room open-helper delegate for a single-table database at schema version 1. It creates and drops
 * the PartnerApps table, checks that the table on disk matches the expected columns, and forwards
 * lifecycle events to callbacks held by the owning database object. Room drives it:
 * createAllTables and onCreate run on a fresh file, dropAllTables on destructive migration,
 * onPreMigrate and onPostMigrate around migrations, onValidateSchema to verify, and onOpen once
 * the connection is ready. The columns in createAllTables and onValidateSchema must stay in step,
 * because any difference makes validation fail.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valmenex.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {

  /**
   * Owning database whose callback lists this delegate reads and whose connection it sets on open.
   */
  public final AppDatabase_Impl appDatabase;

  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase aDatabase) {
    // Column arguments are name, SQL type, not-null flag, primary-key position (0 when the column
    // is outside the key) and default value. The map capacity matches the ten columns.
    final HashMap<String, TableInfo.Column> _columnsPartnerApps = new HashMap<String, TableInfo.Column>(10);
    // task_offer_id alone forms the primary key at position 1, matching PRIMARY KEY in
    // createAllTables.
    _columnsPartnerApps.put("task_offer_id", new TableInfo.Column("task_offer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerApps.put("task_offer_name", new TableInfo.Column("task_offer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerApps.put("package_id", new TableInfo.Column("package_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerApps.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerApps.put("install_time", new TableInfo.Column("install_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerApps.put("conversion_id", new TableInfo.Column("conversion_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerApps.put("last_completion_time", new TableInfo.Column("last_completion_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerApps.put("offer_type_id", new TableInfo.Column("offer_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerApps.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPartnerApps.put("click_time", new TableInfo.Column("click_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // No foreign keys or indices are declared, so the live table must have none either for
    // equality to hold.
    final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerApps = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPartnerApps = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPartnerApps = new TableInfo("PartnerApps", _columnsPartnerApps, _foreignKeysPartnerApps, _indicesPartnerApps);
    final TableInfo _existingPartnerApps = TableInfo.read(aDatabase, "PartnerApps");
    // TableInfo equality covers name, columns, foreign keys and indices. On a mismatch the invalid
    // result carries both versions in its message, and Room refuses to open the database.
    if (!_infoPartnerApps.equals(_existingPartnerApps)) {
      return new RoomOpenHelper.ValidationResult(false, "PartnerApps(com.valmenex.database.PartnerApps).\n"
              + " Expected:\n" + _infoPartnerApps + "\n"
              + " Found:\n" + _existingPartnerApps);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  public AppDatabaseOpenHelperDelegate(final AppDatabase_Impl appDatabase) {
    // Room compares this version with the one stored in the file to decide whether migration is
    // needed.
    super(1);
    this.appDatabase = appDatabase;
  }

  @Override
  public final void createAllTables(final SupportSQLiteDatabase aDatabase) {
    // The nullable TEXT columns and NOT NULL INTEGER columns here mirror the not-null flags
    // checked in onValidateSchema.
    aDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PartnerApps` (`task_offer_id` INTEGER NOT NULL, `task_offer_name` TEXT, `package_id` TEXT, `is_installed` INTEGER NOT NULL, `install_time` TEXT, `conversion_id` INTEGER NOT NULL, `last_completion_time` TEXT, `offer_type_id` TEXT, `is_completed` INTEGER NOT NULL, `click_time` INTEGER NOT NULL, PRIMARY KEY(`task_offer_id`))");
    // Room's bookkeeping table stores the schema identity hash, which Room checks on open to
    // detect a schema that changed without a version bump.
    aDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    aDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb142d6d8d0aefb7ed574ef7baadb509')");
  }

  @Override
  public final void dropAllTables(final SupportSQLiteDatabase aDatabase) {
    aDatabase.execSQL("DROP TABLE IF EXISTS `PartnerApps`");
    // Callbacks run after the drop, so each one sees the emptied database; a null list means none
    // are registered.
    final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbacksForDrop(appDatabase);
    if (null != _callbacks) {
      for (RoomDatabase.Callback callback: _callbacks) {
        callback.onDestructiveMigration(aDatabase);
      }
    }
  }

  @Override
  public final void onCreate(final SupportSQLiteDatabase aDatabase) {
    final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbacksForCreate(appDatabase);
    if (null != _callbacks) {
      for (RoomDatabase.Callback callback: _callbacks) {
        callback.onCreate(aDatabase);
      }
    }
  }

  @Override
  public final void onOpen(final SupportSQLiteDatabase aDatabase) {
    // The connection is stored and invalidation tracking is set up before the onOpen callbacks
    // run, so those callbacks can already work through the database object.
    AppDatabase_Impl.setDatabase(appDatabase, aDatabase);
    appDatabase.internalInitInvalidationTracker(aDatabase);
    final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.getCallbacksForOpen(appDatabase);
    if (null != _callbacks) {
      for (RoomDatabase.Callback callback: _callbacks) {
        callback.onOpen(aDatabase);
      }
    }
  }

  @Override
  public final void onPreMigrate(final SupportSQLiteDatabase aDatabase) {
    // Removes any full-text-search sync triggers Room created, before the migration steps run.
    DBUtil.dropFtsSyncTriggers(aDatabase);
  }

  /**
   * Does nothing after a migration for this schema.
   */
  @Override
  public final void onPostMigrate(final SupportSQLiteDatabase aDatabase) {

  }
}
