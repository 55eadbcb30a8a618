package galvino.instant.payout.util.model;

import java.util.ArrayList;

/**
 * Gson model of the server's answers. The outer answer carries only "encrypt"; the decrypted inner JSON fills the
 * other fields. JSON names are the field names (the getter name without "get", first letter lower-case), keeping
 * the server's spellings (buttomeAds, flotingAds, exitDialoge, gogole_*, totalIteam, ...). Scalars are text: Gson
 * also reads a JSON number or boolean into a String field.
 */
public class ResponseModel {
    private String status;
    private String message;
    private String encrypt;
    private String userToken;
    private String earningPoint;
    private String homeNote;
    private String adFailUrl;
    private String totalPage;
    private String totalIteam;
    private String currentPage;
    private String screenNo;
    private String taskId;
    private String taskNote;
    private String taskButton;
    private String isTodayTaskCompleted;
    // Daily check-in (getDailyReward, saveDailyBonus): days of the streak claimed so far.
    private String currentDay;
    private String couponPoints;
    private String winningPoints;
    private String telegamUrl;
    private String youtubeUrl;
    private String instagramUrl;
    private String helpVideoUrl;
    private String btnColor;
    private String btnTextColor;
    private String btnName;
    private String todayDate;
    private String endDate;
    private String winPoint1;
    private String winPoint2;
    private String winPoint3;
    private String isOTPManintance;
    private String shareImage;
    private String shareMessage;
    private String referralCode;
    private String refferTopText;
    private String refferPoints;
    private String bottomBanner;
    private String topReferBanner;
    private String totalRefferal;
    private String btnReferScreen;
    private String topReferScreen;
    private String pointValue;
    private String topImage;
    private String nextWithdrawAmount;
    private String txnStatus;
    // Scan & pay (scanAndPay, checkScanStatus, getPaymentDetails): the payment's reference.
    private String txnID;
    private String isTaskVisibleScreenNo;
    private String privacyPolicy;
    private String termsConditionUrl;
    private String appUrl;
    private String appVersion;
    private String isForupdate;
    private String updateMessage;
    private String imageRewadfooter;
    private String isEnableMilestone;
    private String isMilestoneImage;
    private String isOpenGiftBoxShow;
    private String isOpenGiftScreenNo;
    private String isOpenGiftUrl;
    private String isScanScreenNo;
    private String isScanUrl;
    private String isShowFooterTaskIcon;
    private String isShowHomeBottomSheet;
    private String isShowPrivonorToolBar;
    private String isWelcomeDialog;
    private String isWithdrawEnabled;
    private String isWithdrawProcessShow;
    private String isShowAlvaRel;
    private String isShowMelrafen;
    private String isShowPlaytimeSDK;
    private String isShowAppluck;
    private String isshowguidescreen;
    private String isWhatsappLogin;
    private String isAppLovinAdShow;
    private String fakeEarningPoint;
    private String defaultAppluckID;
    private String incentiveAppluckID;
    private String interAppluckID;
    private String topOnBannerID;
    private String topOnInterID;
    private String topOnNativeID;
    private String topOnRewardID;
    private String upiId;
    private String upiImage;
    private String recipientName;
    private String paymentAmount;
    private String minPayAmount;
    private String minPayAmountForCharges;
    private String extraCharge;
    private String poweredByScanAndImage;
    private String query;
    // Support tickets (getTicketDetails, submitFeedback): the ticket the answer is about.
    private String ticketId;
    private UserDetails userDetails;
    private CategoryModel topAds;
    private CategoryModel buttomeAds;
    private CategoryModel flotingAds;
    private CategoryModel miniAds;
    private CategoryModel homeDiloage;
    private CategoryModel exitDialoge;
    private CategoryModel taskBalance;
    private CategoryModel taskDetails;
    private CategoryModel scannerOfferwall;
    private CategoryModel dailyBonus;
    private CategoryModel dailyBonusData;
    private ArrayList<CategoryModel> data;
    private ArrayList<CategoryModel> historyData;
    private ArrayList<CategoryModel> walletList;
    private ArrayList<CategoryModel> taskOffers;
    private ArrayList<CategoryModel> milestoneData;
    private ArrayList<CategoryModel> notificationList;
    private ArrayList<CategoryModel> giveawayCodeList;
    private ArrayList<CategoryModel> howtowork;
    private ArrayList<CategoryModel> homeSlider;
    private ArrayList<CategoryModel> homeDataList;
    private ArrayList<CategoryModel> withdrawList;
    private ArrayList<CategoryModel> type;
    private ArrayList<String> withdrawTerms;
    private ArrayList<String> lovin_bannerID;
    private ArrayList<String> lovin_indstrialID;
    private ArrayList<String> lovin_reawardID;
    private ArrayList<String> lovin_appOpenID;
    private ArrayList<String> lovin_smallNativeID;
    private ArrayList<String> lovin_nativeID;
    private ArrayList<String> gogole_bannerID;
    private ArrayList<String> gogole_indstrialID;
    private ArrayList<String> gogole_nativeID;
    private ArrayList<String> gogole_reawardID;
    private ArrayList<String> facebook_bannerID;
    private ArrayList<String> facebook_indstrialID;
    private ArrayList<String> facebook_nativeID;
    private ArrayList<String> facebook_reawardID;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public String getTotalIteam() {
        return totalIteam;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public String getTaskButton() {
        return taskButton;
    }

    public String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public String getCouponPoints() {
        return couponPoints;
    }

    public String getWinningPoints() {
        return winningPoints;
    }

    public String getTelegamUrl() {
        return telegamUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getHelpVideoUrl() {
        return helpVideoUrl;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getWinPoint1() {
        return winPoint1;
    }

    public String getWinPoint2() {
        return winPoint2;
    }

    public String getWinPoint3() {
        return winPoint3;
    }

    public String getIsOTPManintance() {
        return isOTPManintance;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getRefferTopText() {
        return refferTopText;
    }

    public String getRefferPoints() {
        return refferPoints;
    }

    public String getBottomBanner() {
        return bottomBanner;
    }

    public String getTopReferBanner() {
        return topReferBanner;
    }

    public String getTotalRefferal() {
        return totalRefferal;
    }

    public String getBtnReferScreen() {
        return btnReferScreen;
    }

    public String getTopReferScreen() {
        return topReferScreen;
    }

    public String getPointValue() {
        return pointValue;
    }

    public String getTopImage() {
        return topImage;
    }

    public String getNextWithdrawAmount() {
        return nextWithdrawAmount;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public String getTxnID() {
        return txnID;
    }

    public String getIsTaskVisibleScreenNo() {
        return isTaskVisibleScreenNo;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getTermsConditionUrl() {
        return termsConditionUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getIsForupdate() {
        return isForupdate;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getImageRewadfooter() {
        return imageRewadfooter;
    }

    public String getIsEnableMilestone() {
        return isEnableMilestone;
    }

    public String getIsMilestoneImage() {
        return isMilestoneImage;
    }

    public String getIsOpenGiftBoxShow() {
        return isOpenGiftBoxShow;
    }

    public String getIsOpenGiftScreenNo() {
        return isOpenGiftScreenNo;
    }

    public String getIsOpenGiftUrl() {
        return isOpenGiftUrl;
    }

    public String getIsScanScreenNo() {
        return isScanScreenNo;
    }

    public String getIsScanUrl() {
        return isScanUrl;
    }

    public String getIsShowFooterTaskIcon() {
        return isShowFooterTaskIcon;
    }

    public String getIsShowHomeBottomSheet() {
        return isShowHomeBottomSheet;
    }

    public String getIsShowPrivonorToolBar() {
        return isShowPrivonorToolBar;
    }

    public String getIsWelcomeDialog() {
        return isWelcomeDialog;
    }

    public String getIsWithdrawEnabled() {
        return isWithdrawEnabled;
    }

    public String getIsWithdrawProcessShow() {
        return isWithdrawProcessShow;
    }

    public String getIsShowAlvaRel() {
        return isShowAlvaRel;
    }

    public String getIsShowMelrafen() {
        return isShowMelrafen;
    }

    public String getIsShowPlaytimeSDK() {
        return isShowPlaytimeSDK;
    }

    public String getIsShowAppluck() {
        return isShowAppluck;
    }

    public String getIsshowguidescreen() {
        return isshowguidescreen;
    }

    public String getIsWhatsappLogin() {
        return isWhatsappLogin;
    }

    public String getIsAppLovinAdShow() {
        return isAppLovinAdShow;
    }

    public String getFakeEarningPoint() {
        return fakeEarningPoint;
    }

    public String getDefaultAppluckID() {
        return defaultAppluckID;
    }

    public String getIncentiveAppluckID() {
        return incentiveAppluckID;
    }

    public String getInterAppluckID() {
        return interAppluckID;
    }

    public String getTopOnBannerID() {
        return topOnBannerID;
    }

    public String getTopOnInterID() {
        return topOnInterID;
    }

    public String getTopOnNativeID() {
        return topOnNativeID;
    }

    public String getTopOnRewardID() {
        return topOnRewardID;
    }

    public String getUpiId() {
        return upiId;
    }

    public String getUpiImage() {
        return upiImage;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getMinPayAmount() {
        return minPayAmount;
    }

    public String getMinPayAmountForCharges() {
        return minPayAmountForCharges;
    }

    public String getExtraCharge() {
        return extraCharge;
    }

    public String getPoweredByScanAndImage() {
        return poweredByScanAndImage;
    }

    public String getQuery() {
        return query;
    }

    /** ContactSupportActivity starts a new ticket from an empty stored query. */
    public void setQuery(String query) {
        this.query = query;
    }

    public String getTicketId() {
        return ticketId;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public CategoryModel getTopAds() {
        return topAds;
    }

    public CategoryModel getButtomeAds() {
        return buttomeAds;
    }

    public CategoryModel getFlotingAds() {
        return flotingAds;
    }

    public CategoryModel getMiniAds() {
        return miniAds;
    }

    public CategoryModel getHomeDiloage() {
        return homeDiloage;
    }

    public CategoryModel getExitDialoge() {
        return exitDialoge;
    }

    public CategoryModel getTaskBalance() {
        return taskBalance;
    }

    public CategoryModel getTaskDetails() {
        return taskDetails;
    }

    public CategoryModel getScannerOfferwall() {
        return scannerOfferwall;
    }

    public CategoryModel getDailyBonus() {
        return dailyBonus;
    }

    public CategoryModel getDailyBonusData() {
        return dailyBonusData;
    }

    public ArrayList<CategoryModel> getData() {
        return data;
    }

    public ArrayList<CategoryModel> getHistoryData() {
        return historyData;
    }

    public ArrayList<CategoryModel> getWalletList() {
        return walletList;
    }

    public ArrayList<CategoryModel> getTaskOffers() {
        return taskOffers;
    }

    public ArrayList<CategoryModel> getMilestoneData() {
        return milestoneData;
    }

    public ArrayList<CategoryModel> getNotificationList() {
        return notificationList;
    }

    public ArrayList<CategoryModel> getGiveawayCodeList() {
        return giveawayCodeList;
    }

    public ArrayList<CategoryModel> getHowtowork() {
        return howtowork;
    }

    public ArrayList<CategoryModel> getHomeSlider() {
        return homeSlider;
    }

    public ArrayList<CategoryModel> getHomeDataList() {
        return homeDataList;
    }

    public ArrayList<CategoryModel> getWithdrawList() {
        return withdrawList;
    }

    public ArrayList<CategoryModel> getType() {
        return type;
    }

    public ArrayList<String> getWithdrawTerms() {
        return withdrawTerms;
    }

    public ArrayList<String> getLovin_bannerID() {
        return lovin_bannerID;
    }

    public ArrayList<String> getLovin_indstrialID() {
        return lovin_indstrialID;
    }

    public ArrayList<String> getLovin_reawardID() {
        return lovin_reawardID;
    }

    public ArrayList<String> getLovin_appOpenID() {
        return lovin_appOpenID;
    }

    public ArrayList<String> getLovin_smallNativeID() {
        return lovin_smallNativeID;
    }

    public ArrayList<String> getLovin_nativeID() {
        return lovin_nativeID;
    }

    public ArrayList<String> getGogole_bannerID() {
        return gogole_bannerID;
    }

    public ArrayList<String> getGogole_indstrialID() {
        return gogole_indstrialID;
    }

    public ArrayList<String> getGogole_nativeID() {
        return gogole_nativeID;
    }

    public ArrayList<String> getGogole_reawardID() {
        return gogole_reawardID;
    }

    public ArrayList<String> getFacebook_bannerID() {
        return facebook_bannerID;
    }

    public ArrayList<String> getFacebook_indstrialID() {
        return facebook_indstrialID;
    }

    public ArrayList<String> getFacebook_nativeID() {
        return facebook_nativeID;
    }

    public ArrayList<String> getFacebook_reawardID() {
        return facebook_reawardID;
    }

    public void setNextWithdrawAmount(String nextWithdrawAmount) {
        this.nextWithdrawAmount = nextWithdrawAmount;
    }
}
