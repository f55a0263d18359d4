/*
 * Holds one found point as a Realm-stored record that can also be passed around as a Serializable
 * value. It carries an id key, codes tying it to a patrol and a user, find and update times, media
 * links, type and tool values, address and region ids, coordinates as text, remarks and two status
 * strings. Every field is private and is reached only through a plain getter and setter pair with
 * no checks or conversions, so callers decide which values are valid.
 */
package com.android.hjxx.huanbao.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Extending RealmObject makes Realm store each private field as a column, and implementing
 * Serializable lets an instance be put into a Bundle or Intent as a Serializable extra.
 */
public class FindPointBean extends RealmObject implements Serializable {

    /**
     * Realm keeps id unique per stored row and uses it to match an existing row when an object is
     * copied in with update. Once an instance is managed, its key can't be changed through setId.
     */
    @PrimaryKey
    private String id;
    private String findCode;
    private String patrolCode;
    /**
     * findTime and updateDate are separate Dates, and nothing here fills either one, so both stay
     * null until a caller or a loaded row sets them.
     */
    private Date findTime;
    private String userId;
    private String videoUrl;
    private String imgUrl;
    private String findType;
    private String toolType;
    private String toolsName;
    private String toolTypeName;
    private String tools;
    private String findAddress;
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Longitude and latitude are kept as strings, so a caller that needs numbers must parse them
     * and handle a null or malformed value itself.
     */
    private String longitude;
    private String latitude;
    private String remarks;
    private String status;
    private String dealStatus;
    private Date updateDate;

    /**
     * Realm needs this public no-argument constructor to create instances when it reads rows back.
     */
    public FindPointBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    public String getTools() {
        return tools;
    }

    public void setTools(String tools) {
        this.tools = tools;
    }

    public String getToolTypeName() {
        return toolTypeName;
    }

    public void setToolTypeName(String toolTypeName) {
        this.toolTypeName = toolTypeName;
    }


    public String getToolsName() {
        return toolsName;
    }

    public void setToolsName(String toolsName) {
        this.toolsName = toolsName;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getFindCode() {
        return findCode;
    }

    public void setFindCode(String findCode) {
        this.findCode = findCode;
    }

    public Date getFindTime() {
        return findTime;
    }

    public void setFindTime(Date findTime) {
        this.findTime = findTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPatrolCode() {
        return patrolCode;
    }

    public void setPatrolCode(String patrolCode) {
        this.patrolCode = patrolCode;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFindType() {
        return findType;
    }

    public void setFindType(String findType) {
        this.findType = findType;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }


    public String getFindAddress() {
        return findAddress;
    }

    public void setFindAddress(String findAddress) {
        this.findAddress = findAddress;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
