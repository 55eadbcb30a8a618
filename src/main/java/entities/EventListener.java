package entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One offer of the Playtime (ValmeNex) offer wall: the Room row of table PartnerApps (the kit's
 * entity com.valmenex.database.PartnerApps, columns as AppDatabaseOpenHelperDelegate checks them),
 * plus what the wall's page hands over on a click (position, reward, type, start time) and what
 * the sync answer adds (targets and durations), which are not stored. The offer type is
 * offerTypeId. The shrunk code names this
 * one class entities.EventListener, offer.EventListener and model.EventListener.
 */
@Entity(tableName = "PartnerApps")
public class EventListener {
    @PrimaryKey
    @ColumnInfo(name = "task_offer_id")
    @SerializedName("task_offer_id")
    public int taskOfferId;

    @ColumnInfo(name = "task_offer_name")
    @SerializedName("task_offer_name")
    public String taskOfferName;

    @ColumnInfo(name = "package_id")
    @SerializedName("package_id")
    public String packageId;

    @ColumnInfo(name = "is_installed")
    @SerializedName("is_installed")
    public int isInstalled;

    @ColumnInfo(name = "install_time")
    @SerializedName("install_time")
    public String installTime;

    @ColumnInfo(name = "conversion_id")
    @SerializedName("conversion_id")
    public int conversionId;

    @ColumnInfo(name = "last_completion_time")
    @SerializedName("last_completion_time")
    public String lastCompletionTime;

    @ColumnInfo(name = "offer_type_id")
    @SerializedName("offer_type_id")
    public String offerTypeId;

    @ColumnInfo(name = "is_completed")
    @SerializedName("is_completed")
    public int isCompleted;

    @ColumnInfo(name = "click_time")
    @SerializedName("click_time")
    public long clickTime;

    // From the sync answer (BackgroundTask 6); not columns.
    @Ignore
    @SerializedName("is_any_target_completed")
    public int anyTargetCompleted;
    @Ignore
    @SerializedName("completed_duration")
    public int completedDuration;
    @Ignore
    @SerializedName("target_time")
    public int targetTime;
    @Ignore
    @SerializedName("day_target_minute")
    public int dayTargetMinute;
    @Ignore
    @SerializedName("completed_target_count")
    public int completedTargetCount;

    // From the wall's page on a click (PlaytimeOfferWallActivity.parseOffer) and the click
    // upload's answer (CallbackDispatcher 3: status, server start and update time); not columns.
    @Ignore
    public int position;
    @Ignore
    public String reward;
    @Ignore
    public int status;
    @Ignore
    public String startTime;
    @Ignore
    public String updateTime;

    public EventListener(int taskOfferId, String taskOfferName, String packageId, int isInstalled, String installTime, int conversionId, String lastCompletionTime, String offerTypeId, int isCompleted) {
        this.taskOfferId = taskOfferId;
        this.taskOfferName = taskOfferName;
        this.packageId = packageId;
        this.isInstalled = isInstalled;
        this.installTime = installTime;
        this.conversionId = conversionId;
        this.lastCompletionTime = lastCompletionTime;
        this.offerTypeId = offerTypeId;
        this.isCompleted = isCompleted;
    }

    @NonNull
    @Override
    public String toString() {
        return "PartnerApps{" + taskOfferId + ", " + taskOfferName + ", " + packageId + ", type " + offerTypeId + "}";
    }
}
