package galvino.instant.payout.util.model;

/**
 * The signed-in user: the "userDetails" object of the login and profile answers (Gson), and what
 * AppUtils.getUserDetails returns from the stored session. isLogin is not sent by the server: AppUtils sets it when
 * it stores a login and a fresh (logged-out) UserDetails has it false.
 */
public class UserDetails {
    private boolean isLogin;
    private String userId;
    private String userToken;
    private String emailId;
    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String profileImage;
    private String referralCode;
    private String isMobileVerified;
    private String earningPoint;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getIsMobileVerified() {
        return isMobileVerified;
    }

    public String getEarningPoint() {
        return earningPoint;
    }
}
