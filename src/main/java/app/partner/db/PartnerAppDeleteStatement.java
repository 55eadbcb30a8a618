/*
 * Supplies Room with one of three reusable DELETE statements on PartnerApps, chosen by mode: 0
 * deletes by offer id, 1 deletes the installed rows, and any other value deletes every row.
 */
package app.partner.db;

import androidx.room.SharedSQLiteStatement;

import com.valmenex.database.AppDatabase;

public final class PartnerAppDeleteStatement extends SharedSQLiteStatement {
    public final int mode;
    public PartnerAppDeleteStatement(AppDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // Only the mode 0 statement has a placeholder to bind.
        switch(mode) {
            case 0: {
                return "DELETE FROM PartnerApps WHERE task_offer_id = ?";
            }
            case 1: {
                return "DELETE FROM PartnerApps WHERE is_installed = 1";
            }
            default: {
                return "DELETE FROM PartnerApps";
            }
        }
    }
}
