/*
 * Holds the logged-in user's token and profile. The token has no setter, so only deserialization
 * sets it, while the profile fields have setters so edits made in the app can be applied to this
 * object.
 */
package com.quadavex.media.entity;

/**
 * The logged-in user: the token sent with requests and the profile shown and edited in the app.
 */
public class LoginEntity {
    /**
     * No setter: a new token only arrives with a newly deserialized object.
     */
    private String token;
    private String nickName;
    private String userImg;
    /**
     * Phone, gender, birthday and email are plain strings; nothing here checks their format.
     */
    private String userPhone;
    private String userGender;
    private String userBirthday;
    private String userIntroduce;
    private String userEmail;
    private String userAddress;

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Each setter changes only this object's field; nothing here saves it.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserIntroduce() {
        return userIntroduce;
    }

    public void setUserIntroduce(String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }
}
