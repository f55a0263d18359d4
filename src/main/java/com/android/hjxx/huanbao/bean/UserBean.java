/*
 * Carries a user's account and profile as fourteen String fields and can cross activity boundaries
 * as a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The no-argument constructor with
 * getters and setters serves JSON mapping and request building.
 */
package com.android.hjxx.huanbao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user as the server sends it, also used as the request for registration and
 * binding. Parcelable, so it can be passed to the profile screen as the "userBean" extra.
 * userType: 1 user, 2 reviewer, 3 handler, 4 admin. sex: "1" male, "2" female. isShare "1"
 * allows sharing finds.
 */
public class UserBean implements Parcelable {

    private String id;
    private String mobile;
    /**
     * smsCode is parcelled like every other field, so whatever was set here travels along with the
     * bean.
     */
    private String smsCode;
    private String openid;
    private String unionid;
    private String nickname;
    private String sex;
    private String headimgurl;
    private String province;
    private String city;
    private String country;
    /**
     * Kept as a String code, so comparisons must be against strings such as "4", not ints.
     */
    private String userType;
    private String managerId;
    private String isShare;

    public UserBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; a field added, removed or moved on one
     * side only shifts every later value into the wrong field. readString gives back null where
     * null was written.
     */
    protected UserBean(Parcel in) {
        id = in.readString();
        mobile = in.readString();
        smsCode = in.readString();
        openid = in.readString();
        unionid = in.readString();
        nickname = in.readString();
        sex = in.readString();
        headimgurl = in.readString();
        province = in.readString();
        city = in.readString();
        country = in.readString();
        userType = in.readString();
        managerId = in.readString();
        isShare = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild the bean from a Parcel; without it
     * unparcelling fails at runtime.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Parcelable array handling.
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(mobile);
        dest.writeString(smsCode);
        dest.writeString(openid);
        dest.writeString(unionid);
        dest.writeString(nickname);
        dest.writeString(sex);
        dest.writeString(headimgurl);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(userType);
        dest.writeString(managerId);
        dest.writeString(isShare);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }
}
