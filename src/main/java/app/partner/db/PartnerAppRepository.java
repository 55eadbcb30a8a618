/*
 * Reads and writes the PartnerApps table through Room, and separately fills an ad slot once a
 * native ad has loaded. When built from an AppDatabase, it keeps prepared insert adapters and
 * delete statements and runs them inside transactions. Both queries turn each cursor row back into
 * an EventListener entity. When built from the ad arguments, the same fields hold views and the
 * AdMilestoneAdapter instead. Each method casts the fields to the types of one constructor, so
 * calling it on an object built the other way fails with ClassCastException or
 * NullPointerException.
 */
package app.partner.db;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.valmenex.database.AppDatabase;

import adapters.AdMilestoneAdapter;
import adapters.NativeAdLogListener;
import adapters.NativeDislikeLogListener;

import entities.EventListener;

import java.util.ArrayList;

/**
 * Serves both as the PartnerApps data access object and, through the second set of
 * constructor arguments, as the listener of a native ad load.
 */
public final class PartnerAppRepository implements ATNativeNetworkListener, PartnerAppDao {
    /**
     * The fields are typed Object because each one holds a database object under the first
     * constructor and an ad object under the third.
     */
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;
    public Object deleteByIdStatement;
    public Object deleteInstalledStatement;
    public Object deleteAllStatement;

    /**
     * PartnerAppUpdateAdapter mode 0 is the delete-by-entity adapter and mode 1 is the update. The
     * three PartnerAppDeleteStatement modes delete by id, delete the installed rows and delete all
     * rows.
     */
    public PartnerAppRepository(AppDatabase database) {
    	this.database = database;
    	this.insertAdapter = new PartnerAppInsertAdapter(database);
    	this.deleteAdapter = new PartnerAppUpdateAdapter(database, 0);
    	this.updateAdapter = new PartnerAppUpdateAdapter(database, 1);
    	this.deleteByIdStatement = new PartnerAppDeleteStatement(database, 0);
    	this.deleteInstalledStatement = new PartnerAppDeleteStatement(database, 1);
    	this.deleteAllStatement = new PartnerAppDeleteStatement(database, 2);
    }

    /**
     * Leaves every field null.
     */
    public PartnerAppRepository() {
    }

    /**
     * Ad wiring: database holds the ATNativeView the ad renders into, and deleteAllStatement holds
     * the AdMilestoneAdapter. insertAdapter holds the Activity and deleteAdapter the layout for
     * self-rendered ads. updateAdapter holds the FrameLayout slot that receives view2, which sits
     * in deleteByIdStatement, and deleteInstalledStatement holds the CardView shown or hidden with
     * the slot.
     */
    public PartnerAppRepository(AdMilestoneAdapter adapter, ATNativeView nativeView, Activity activity, View view, FrameLayout frameLayout, View view2, CardView cardView) {
        this.deleteAllStatement = adapter;
        this.database = nativeView;
        this.insertAdapter = activity;
        this.deleteAdapter = view;
        this.updateAdapter = frameLayout;
        this.deleteByIdStatement = view2;
        this.deleteInstalledStatement = cardView;
    }

    /**
     * Writes every entity in one transaction, so either all rows are stored or none are. If any
     * insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. Existing
     * keys are replaced because the insert adapter uses INSERT OR REPLACE. An empty list commits a
     * transaction that changes nothing.
     */
    public final void insertAll(ArrayList apps) {
        RoomDatabase database = (RoomDatabase)this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter)this.insertAdapter).insert(apps);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Like the other methods, this must not run inside a suspending Room transaction;
     * assertNotSuspendingTransaction checks that before the statement is acquired.
     */
    public final void deleteAll() {
        RoomDatabase database = (RoomDatabase)this.database;
        database.assertNotSuspendingTransaction();
        // "DELETE FROM PartnerApps" (the sync replaces every row; the is_installed = 1 statement
        // left the other rows behind). The outer finally returns the statement even if the
        // transaction throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)this.deleteAllStatement).acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement)this.deleteAllStatement).release(statement);
        }
    }

    /**
     * Returns offers of type 2 or 3 that are not completed and are either installed or were
     * clicked within the window. Both arguments must use the unit of click_time. Example: window
     * 100 and now 1000. A click_time of 950 gives 1050 >= 1000 and is kept; a click_time of 850
     * gives 950 and is dropped unless is_installed is 1. No match gives an empty list.
     */
    public final ArrayList queryVisible(long clickWindowMillis, long currentTimeMillis) {
        ArrayList result;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE (is_installed = 1 OR ((click_time + ?) >= ?)) AND is_completed = 0 AND offer_type_id IN(3,2)", 2);
        acquire.bindLong(1, clickWindowMillis);
        acquire.bindLong(2, currentTimeMillis);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // Columns are looked up by name, so the order SELECT * returns them in does not
            // matter. A missing column throws IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "package_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_installed");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "install_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "conversion_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "last_completion_time");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "offer_type_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "click_time");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The entity constructor takes the first nine columns, and click_time is set
                // afterwards. NULL text columns become null fields.
                EventListener app = new EventListener(cursor.getInt(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9));
                app.clickTime = cursor.getLong(columnIndexOrThrow10);
                arrayList.add(app);
            }
            result = arrayList;
            return result;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Uses the same row mapping as queryVisible, without the installed or click-window test: it
     * returns every uncompleted offer of type 2 or 3 and binds no arguments.
     */
    public final ArrayList queryIncomplete() {
        ArrayList result;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE is_completed = 0 AND offer_type_id IN(3,2)", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "package_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_installed");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "install_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "conversion_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "last_completion_time");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "offer_type_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "click_time");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                EventListener app = new EventListener(cursor.getInt(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9));
                app.clickTime = cursor.getLong(columnIndexOrThrow10);
                arrayList.add(app);
            }
            result = arrayList;
            return result;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * The card and the frame slot are hidden only when a CardView was supplied; otherwise the
     * failure is just logged.
     */
    @Override
    public final void onNativeAdLoadFail(AdError adError) {
        Log.e("TAG", "onNativeAdLoadFail:" +adError.getFullErrorInfo());
        Object obj = this.deleteInstalledStatement;
        if((CardView)obj != null) {
            ((CardView)obj).setVisibility(View.GONE);
            ((FrameLayout)this.updateAdapter).setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the newly loaded ad into the AdMilestoneAdapter, clears the ATNativeView, renders and
     * prepares the ad there, then shows the slot. If the loader holds no ad, nothing changes. The
     * previous ad is destroyed before its reference is overwritten, because afterwards nothing
     * here can reach it.
     */
    @Override
    public final void onNativeAdLoaded() {
        NativeAd nativeAd = ((AdMilestoneAdapter)this.deleteAllStatement).nativeLoader.getNativeAd();
        if(nativeAd != null) {
            NativeAd nativeAd2 = ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd;
            if(nativeAd2 != null) {
                nativeAd2.destory();
            }

            ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd = nativeAd;
            Log.e("TAG", "Loadd--)" + ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd);
            ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd.setNativeEventListener(new NativeAdLogListener(this, 4));
            ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 4));
            ((ATNativeView)this.database).removeAllViews();
            ATNativePrepareExInfo prepareInfo = null;
            try {
                prepareInfo = new ATNativePrepareExInfo();
                Log.e("TAG", "--)" + ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd.isNativeExpress());
                // Express ads are rendered with a null layout; the others are rendered into the
                // layout view held in deleteAdapter.
                if(((AdMilestoneAdapter)this.deleteAllStatement).nativeAd.isNativeExpress()) {
                    ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd.renderAdContainer(((ATNativeView)this.database), null);
                } else {
                    // Self-rendered ads are bound into the custom layout first
                    com.google.common.collect.d.i(((Activity)this.insertAdapter), ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd.getAdMaterial(), ((View)this.deleteAdapter), prepareInfo, true);
                    ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd.renderAdContainer(((ATNativeView)this.database), ((View)this.deleteAdapter));
                }
            }
            catch(Exception e) {
                // A render failure is only logged. prepare still runs afterwards, with a null
                // prepareInfo if the ATNativePrepareExInfo constructor was what threw.
                e.printStackTrace();
            }

            ((AdMilestoneAdapter)this.deleteAllStatement).nativeAd.prepare(((ATNativeView)this.database), prepareInfo);
            // The slot is emptied before view2 is added, so repeated loads do not stack views. The
            // slot and the card are made visible only when they are non-null.
            ViewGroup container = (FrameLayout)this.updateAdapter;
            if(container != null) {
                container.removeAllViews();
                ((FrameLayout)this.updateAdapter).addView(((View)this.deleteByIdStatement));
                ((FrameLayout)this.updateAdapter).setVisibility(View.VISIBLE);
            }
            View view = ((CardView)this.deleteInstalledStatement);
            if(view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

    }
}
