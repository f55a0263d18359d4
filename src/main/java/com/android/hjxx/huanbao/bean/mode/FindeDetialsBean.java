/*
 * Data holder for one find's full record: twenty-one String properties with a no-argument
 * constructor and getter/setter pairs, so every value, coordinates and times included, arrives and
 * leaves as text. Nothing here checks or converts them, so callers parse and test for null
 * themselves.
 */
package com.android.hjxx.huanbao.bean.mode;

/**
 * Details of one find, with its review (status) and handling (deal) results.
 * imgUrl and imgsDealUrl hold URLs separated by ";".
 */
public class FindeDetialsBean {

    private String id;
    private String findType;
    private String toolTypeName;
    private String toolsName;
    private String findAddress;
    /**
     * Latitude and longitude are text; map code has to parse them, for example with
     * Double.parseDouble, which throws on null or an empty string, so check before converting.
     */
    private String latitude;
    private String longitude;
    private String remarks;
    /**
     * Split on ";" to get one URL per image: "a.jpg;b.jpg".split(";") gives two entries, and
     * "a.jpg;b.jpg;" also gives two, because String.split drops trailing empty strings.
     */
    private String imgUrl;
    /**
     * Holds one value, not a ;-separated list.
     */
    private String videoUrl;
    private String status;
    private String dealStatus;
    /**
     * checkSucc and checkFail are kept as text; compare them as strings, not numbers.
     */
    private String checkSucc;
    private String checkFail;
    /**
     * userMobile is text too, so leading zeros or a country prefix survive unchanged.
     */
    private String userMobile;
    /**
     * statusOpinion and statusTime pair with status, dealOpinion and dealTime with dealStatus; the
     * times stay as text, so no time zone or format is applied here.
     */
    private String statusOpinion;
    private String statusTime;
    private String dealOpinion;
    private String dealTime;
    /**
     * Same ";" layout as imgUrl, so the same split applies to the handling photos.
     */
    private String imgsDealUrl;
    private String videoDealUrl;

    /**
     * Needed by JSON mappers that create the bean before calling its setters.
     */
    public FindeDetialsBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFindType() {
        return findType;
    }

    public void setFindType(String findType) {
        this.findType = findType;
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

    public String getFindAddress() {
        return findAddress;
    }

    public void setFindAddress(String findAddress) {
        this.findAddress = findAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public String getCheckSucc() {
        return checkSucc;
    }

    public void setCheckSucc(String checkSucc) {
        this.checkSucc = checkSucc;
    }

    public String getCheckFail() {
        return checkFail;
    }

    public void setCheckFail(String checkFail) {
        this.checkFail = checkFail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getStatusOpinion() {
        return statusOpinion;
    }

    public void setStatusOpinion(String statusOpinion) {
        this.statusOpinion = statusOpinion;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public String getDealOpinion() {
        return dealOpinion;
    }

    public void setDealOpinion(String dealOpinion) {
        this.dealOpinion = dealOpinion;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getImgsDealUrl() {
        return imgsDealUrl;
    }

    public void setImgsDealUrl(String imgsDealUrl) {
        this.imgsDealUrl = imgsDealUrl;
    }

    public String getVideoDealUrl() {
        return videoDealUrl;
    }

    public void setVideoDealUrl(String videoDealUrl) {
        this.videoDealUrl = videoDealUrl;
    }
}
