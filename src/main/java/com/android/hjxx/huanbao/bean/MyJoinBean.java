/*
 * Holds one join application as ten String properties behind a no-argument constructor and
 * getter/setter pairs, the shape a bean-based JSON mapper needs to build and write it; nothing is
 * checked or converted here.
 */
package com.android.hjxx.huanbao.bean;

/**
 * A join application, posted as JSON to joinAdd. sex, provinceId, cityId and areaId hold
 * codes; identificationImg and certificateImg the uploaded photo URLs.
 */
public class MyJoinBean {

    /**
     * Filled by the caller before sending; the bean puts no rule on any field, so null or empty
     * values pass through as they are.
     */
    private String userId;
    private String userName;
    private String sex;
    private String identification;
    private String mobile;
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Only URL strings travel in this bean, so the photos have to be uploaded before the
     * application is filled.
     */
    private String identificationImg;
    private String certificateImg;

    /**
     * Kept because reflection-based mappers create the instance first and then call the setters.
     */
    public MyJoinBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getIdentificationImg() {
        return identificationImg;
    }

    public void setIdentificationImg(String identificationImg) {
        this.identificationImg = identificationImg;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }
}
