/*
 * Data holder for one find-list row: six String properties with a no-argument constructor and
 * getter/setter pairs, so it can be filled by setters or by a bean-based JSON mapper.
 */
package com.android.hjxx.huanbao.bean.mode;

/**
 * One row of a find list: first image, remarks, review and handling status, find time.
 */
public class MyFindBean {

    private String id;
    /**
     * A single URL, unlike the ;-separated imgUrl of FindeDetialsBean.
     */
    private String imgUrl;
    private String remarks;
    /**
     * Both are raw String codes; nothing here turns them into labels.
     */
    private String status;
    private String dealStatus;
    /**
     * Held as text, so no date parsing happens here.
     */
    private String findTimeStr;

    public MyFindBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public String getFindTimeStr() {
        return findTimeStr;
    }

    public void setFindTimeStr(String findTimeStr) {
        this.findTimeStr = findTimeStr;
    }
}
