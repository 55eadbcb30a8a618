package com.valmenex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.partner.db.PartnerAppDao;
import app.partner.db.PartnerAppRepository;
import database.AppDatabaseOpenHelperDelegate;

/**
 * Room's generated implementation of the Playtime kit's AppDatabase, written by hand the way Room
 * 2.6 generates it: the open helper runs the first commit's AppDatabaseOpenHelperDelegate (schema
 * version 1, table PartnerApps) and the DAO is the first commit's PartnerAppRepository. The static
 * accessors are the ones R8 made for the delegate (it reads mCallbacks and sets mDatabase).
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile PartnerAppDao _partnerAppDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Identity hash as the delegate writes it; the legacy hash is Room's older form, the MD5 of
        // the table's CREATE statement (only a database made by an old Room is checked against it).
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenHelperDelegate(this), "fb142d6d8d0aefb7ed574ef7baadb509", "c8b5b82b3fc0465da7ed1a152594b750");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PartnerApps");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PartnerApps`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PartnerAppDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public PartnerAppDao c() {
        if (_partnerAppDao != null) {
            return _partnerAppDao;
        }
        synchronized (this) {
            if (_partnerAppDao == null) {
                _partnerAppDao = new PartnerAppRepository(this);
            }
            return _partnerAppDao;
        }
    }

    /** Public here: the delegate, in another package, calls it from onOpen. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    public static List<RoomDatabase.Callback> getCallbacksForDrop(AppDatabase_Impl db) {
        return (List<RoomDatabase.Callback>) db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksForCreate(AppDatabase_Impl db) {
        return (List<RoomDatabase.Callback>) db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksForOpen(AppDatabase_Impl db) {
        return (List<RoomDatabase.Callback>) db.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }
}
