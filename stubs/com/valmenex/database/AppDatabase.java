// Stands in for the Playtime (ValmeNex) offer-wall kit's Room database: one table, PartnerApps,
// read and written through the DAO app.partner.db.PartnerAppDao. A real Room database: Room finds
// the hand-written generated part, com.valmenex.database.AppDatabase_Impl (src/main/java, beside
// the first commit's database/AppDatabaseOpenHelperDelegate and app/partner/db DAO code), by name.
package com.valmenex.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.partner.db.PartnerAppDao;

public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    /** The one database of the process (file "valmenex_playtime.db"). */
    public static AppDatabase a(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The kit reads the table from the offer wall's click handlers too, which run
                    // on the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "valmenex_playtime.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    /** The PartnerApps DAO. */
    public abstract PartnerAppDao c();
}
