/*
 * Tells Room how to write one PartnerApps row. createQuery gives the INSERT OR REPLACE text, and
 * bind copies an EventListener's fields into its ten placeholders.
 */
package app.partner.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import entities.EventListener;

import com.valmenex.database.AppDatabase;

public final class PartnerAppInsertAdapter extends EntityInsertionAdapter {
    public PartnerAppInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        EventListener app = (EventListener)value;
        statement.bindLong(1, app.taskOfferId);
        if(app.taskOfferName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, app.taskOfferName);
        }

        if(app.packageId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, app.packageId);
        }

        statement.bindLong(4, app.isInstalled);
        if(app.installTime == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, app.installTime);
        }

        statement.bindLong(6, app.conversionId);
        if(app.lastCompletionTime == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, app.lastCompletionTime);
        }

        if(app.offerTypeId == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, app.offerTypeId);
        }

        statement.bindLong(9, app.isCompleted);
        statement.bindLong(10, app.clickTime);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `PartnerApps` (`task_offer_id`,`task_offer_name`,`package_id`,`is_installed`,`install_time`,`conversion_id`,`last_completion_time`,`offer_type_id`,`is_completed`,`click_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
