package galvino.instant.payout.util.model;

/**
 * The login request's inputs: device fields set by the login screen, the user's name, e-mail and picture set from
 * the Google sign-in result; LoginRequester reads (and trims) them into the encrypted login body.
 */
public class RequestModel {
    private String loginType;
    private String deviseId;
    private String adId;
    private String deviceName;
    private String deviceVersion;
    private String appVersion;
    private String token;
    private String userId;
    private String referralCode;
    private String firstName;
    private String lastName;
    private String emialId;
    private String profileImage;

    public String getLoginType() {
        return loginType;
    }

    public String getDeviseId() {
        return deviseId;
    }

    public String getAdId() {
        return adId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmialId() {
        return emialId;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setDeviseId(String deviseId) {
        this.deviseId = deviseId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmialId(String emialId) {
        this.emialId = emialId;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
