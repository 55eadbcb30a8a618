package app.partner.db;

import java.util.ArrayList;

/**
 * The Playtime kit's DAO of table PartnerApps, as com.valmenex.database.AppDatabase.c() hands it
 * out; PartnerAppRepository is its Room implementation.
 */
public interface PartnerAppDao {
    /** INSERT OR REPLACE of every row, in one transaction. */
    void insertAll(ArrayList apps);

    /** Deletes every row (a sync then inserts the new ones). */
    void deleteAll();

    /** Rows of offer types 2/3 not completed yet. */
    ArrayList queryIncomplete();

    /** Rows of offer types 2/3 not completed, installed or clicked within the window. */
    ArrayList queryVisible(long clickWindowMillis, long currentTimeMillis);
}
