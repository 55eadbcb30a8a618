package galvino.instant.payout.util.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * One row of any list the server sends (category, task, banner, ad block, history row, milestone, ...), a Gson model.
 * Parcelable so it can ride in an Intent; the parcel holds its own JSON, so every field (lists included) survives.
 */
public class CategoryModel implements Parcelable {
    private String id;
    private String screenNo;
    private String url;
    private String title;
    private String description;
    private String type;
    private String image;
    private String icon;
    private String icone;
    private String images;
    private String jsonImage;
    private String fullImage;
    private String displayImage;
    private String background;
    private String bgImage;
    private String bgColor;
    private String lottieBgUrl;
    private String referImage;
    private String titleColor;
    private String fontcolor;
    private String label;
    private String lable;
    private String isNewLable;
    private String isBlink;
    private String isBorder;
    private String isActive;
    private String notActiveMessage;
    private String isShowDetails;
    private String isShowBanner;
    private String isShowNativeAd;
    private String isShareTask;
    private String shareTaskPoint;
    private String sharetitle;
    private String sharemessage;
    private String sharenote;
    private String sharebtnnote;
    private String sharebtntext;
    private String btnColor;
    private String btnName;
    private String btnTextColor;
    private String txtButtone1;
    private String hint;
    private String hintName;
    // Withdraw option: the pattern the account input must match (WithdrawClickListener).
    private String regxPatten;
    private String inputType;
    private String points;
    private String minPoint;
    private String amount;
    private String amount_local;
    private String cashback;
    private String discountPrice;
    private String orignalPrice;
    private String dicountLable;
    private String rating;
    private String offerDescription;
    private String details;
    private String note;
    private String stapes;
    private String steps;
    private String tnc;
    private String youtubeLink;
    private String youtubeImage;
    private String isImageUpload;
    private String imageUploadTitle;
    private String tagList;
    private String firstName;
    private String lastName;
    private String profileImage;
    private String leaderboardRank;
    private String winningPoints;
    private String declarationDate;
    private String entryDate;
    private String endDate;
    private String deliveryDate;
    private String scratchedDate;
    private String scratchCardPoints;
    private String taskTitle;
    private String settleAmount;
    private String txnID;
    private String mobileNo;
    private String comment;
    private String couponCode;
    private String couponeCode;
    private String isDeliverd;
    private String raisedTicketId;
    private String withdraw_type;
    private String campaignName;
    private String completionPercent;
    private String earnedPoints;
    private String noOfCompleted;
    private String targetNumber;
    private String targetPoints;
    private String day_id;
    private String day_points;
    private String delay;
    private String isForce;
    private String columnCount;
    private String columnCountGrid1;
    private String columnCountGrid2;
    private String bottomGridTitle;
    private ArrayList<CategoryModel> data;
    private ArrayList<CategoryModel> gridData;
    private ArrayList<CategoryModel> milestoneData;
    private ArrayList<CategoryModel> footstep;
    private ArrayList<CategoryModel> bottomGrid1;
    private ArrayList<CategoryModel> bottomGrid2;

    public CategoryModel() {
    }

    /** A bare target for AppUtils.openScreen: only the id and the screen number to open. */
    public CategoryModel(String id, String screenNo) {
        this.id = id;
        this.screenNo = screenNo;
    }

    public String getId() {
        return id;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcone() {
        return icone;
    }

    public String getImages() {
        return images;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    public String getFullImage() {
        return fullImage;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getBackground() {
        return background;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getLottieBgUrl() {
        return lottieBgUrl;
    }

    public String getReferImage() {
        return referImage;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public String getLabel() {
        return label;
    }

    public String getLable() {
        return lable;
    }

    public String getIsNewLable() {
        return isNewLable;
    }

    public String getIsBlink() {
        return isBlink;
    }

    public String getIsBorder() {
        return isBorder;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getNotActiveMessage() {
        return notActiveMessage;
    }

    public String getIsShowDetails() {
        return isShowDetails;
    }

    public String getIsShowBanner() {
        return isShowBanner;
    }

    public String getIsShowNativeAd() {
        return isShowNativeAd;
    }

    public String getIsShareTask() {
        return isShareTask;
    }

    public String getShareTaskPoint() {
        return shareTaskPoint;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public String getSharemessage() {
        return sharemessage;
    }

    public String getSharenote() {
        return sharenote;
    }

    public String getSharebtnnote() {
        return sharebtnnote;
    }

    public String getSharebtntext() {
        return sharebtntext;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public String getTxtButtone1() {
        return txtButtone1;
    }

    public String getHint() {
        return hint;
    }

    public String getHintName() {
        return hintName;
    }

    public String getRegxPatten() {
        return regxPatten;
    }

    public String getInputType() {
        return inputType;
    }

    public String getPoints() {
        return points;
    }

    public String getMinPoint() {
        return minPoint;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmount_local() {
        return amount_local;
    }

    public String getCashback() {
        return cashback;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getOrignalPrice() {
        return orignalPrice;
    }

    public String getDicountLable() {
        return dicountLable;
    }

    public String getRating() {
        return rating;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getDetails() {
        return details;
    }

    public String getNote() {
        return note;
    }

    public String getStapes() {
        return stapes;
    }

    public String getSteps() {
        return steps;
    }

    public String getTnc() {
        return tnc;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public String getYoutubeImage() {
        return youtubeImage;
    }

    public String getIsImageUpload() {
        return isImageUpload;
    }

    public String getImageUploadTitle() {
        return imageUploadTitle;
    }

    public String getTagList() {
        return tagList;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getLeaderboardRank() {
        return leaderboardRank;
    }

    public String getWinningPoints() {
        return winningPoints;
    }

    public String getDeclarationDate() {
        return declarationDate;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getScratchedDate() {
        return scratchedDate;
    }

    public String getScratchCardPoints() {
        return scratchCardPoints;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public String getTxnID() {
        return txnID;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getComment() {
        return comment;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponeCode() {
        return couponeCode;
    }

    public String getIsDeliverd() {
        return isDeliverd;
    }

    public String getRaisedTicketId() {
        return raisedTicketId;
    }

    public String getWithdraw_type() {
        return withdraw_type;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCompletionPercent() {
        return completionPercent;
    }

    public String getEarnedPoints() {
        return earnedPoints;
    }

    public String getNoOfCompleted() {
        return noOfCompleted;
    }

    public String getTargetNumber() {
        return targetNumber;
    }

    public String getTargetPoints() {
        return targetPoints;
    }

    public String getDay_id() {
        return day_id;
    }

    public String getDay_points() {
        return day_points;
    }

    public String getDelay() {
        return delay;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getColumnCount() {
        return columnCount;
    }

    public String getColumnCountGrid1() {
        return columnCountGrid1;
    }

    public String getColumnCountGrid2() {
        return columnCountGrid2;
    }

    public String getBottomGridTitle() {
        return bottomGridTitle;
    }

    public ArrayList<CategoryModel> getData() {
        return data;
    }

    public ArrayList<CategoryModel> getGridData() {
        return gridData;
    }

    public ArrayList<CategoryModel> getMilestoneData() {
        return milestoneData;
    }

    public ArrayList<CategoryModel> getFootstep() {
        return footstep;
    }

    public ArrayList<CategoryModel> getBottomGrid1() {
        return bottomGrid1;
    }

    public ArrayList<CategoryModel> getBottomGrid2() {
        return bottomGrid2;
    }

    public void setRaisedTicketId(String raisedTicketId) {
        this.raisedTicketId = raisedTicketId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<CategoryModel> CREATOR = new Parcelable.Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), CategoryModel.class);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };
}
