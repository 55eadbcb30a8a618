/*
 * Gives Room either the delete or the update statement for a PartnerApps row keyed on
 * task_offer_id, and binds an EventListener entity into it. bind passes every entity to
 * bindEntity, which picks its placeholders by the same mode that createQuery uses to pick the SQL
 * text, so the two must stay in agreement.
 */
package app.partner.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import entities.EventListener;

import com.valmenex.database.AppDatabase;

public final class PartnerAppUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, any other value the update statement
    public final int mode;
    public PartnerAppUpdateAdapter(AppDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Mode 0 fills only the WHERE placeholder. In update mode, positions 1 to 10 follow the SET
     * list and 11 is the WHERE key. Both 1 and 11 take taskOfferId, so the row is found by the
     * entity's current id and keeps that id. Null text fields are bound as NULL.
     */
    public final void bindEntity(SupportSQLiteStatement statement, EventListener value) {
        switch(mode) {
            case 0: {
                statement.bindLong(1, value.taskOfferId);
                break;
            }
            default: {
                statement.bindLong(1, value.taskOfferId);
                if(value.taskOfferName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.taskOfferName);
                }

                if(value.packageId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.packageId);
                }

                statement.bindLong(4, value.isInstalled);
                if(value.installTime == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.installTime);
                }

                statement.bindLong(6, value.conversionId);
                if(value.lastCompletionTime == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.lastCompletionTime);
                }

                if(value.offerTypeId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.offerTypeId);
                }

                statement.bindLong(9, value.isCompleted);
                statement.bindLong(10, value.clickTime);
                statement.bindLong(11, value.taskOfferId);
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch(mode) {
            case 0: {
                this.bindEntity(statement, ((EventListener)value));
                return;
            }
            default: {
                this.bindEntity(statement, ((EventListener)value));
            }
        }
    }

    @Override
    public final String createQuery() {
        switch(mode) {
            case 0: {
                return "DELETE FROM `PartnerApps` WHERE `task_offer_id` = ?";
            }
            default: {
                // With OR ABORT, a constraint violation stops this statement and undoes its
                // changes before the error reaches the caller. An id with no matching row changes
                // nothing.
                return "UPDATE OR ABORT `PartnerApps` SET `task_offer_id` = ?,`task_offer_name` = ?,`package_id` = ?,`is_installed` = ?,`install_time` = ?,`conversion_id` = ?,`last_completion_time` = ?,`offer_type_id` = ?,`is_completed` = ?,`click_time` = ? WHERE `task_offer_id` = ?";
            }
        }
    }
}
