/*
 * Data holder for one area manager row: four String properties with a no-argument constructor,
 * read and written through getters and setters.
 */
package com.android.hjxx.huanbao.bean.mode;

/**
 * One area manager (handling department). imgUrl is relative to MyConst.baseIP.
 */
public class AreaManagerBean {

    private String id;
    private String manageDep;
    private String address;
    /**
     * Stored without a host, so loading it directly as a URL would not resolve.
     */
    private String imgUrl;

    public AreaManagerBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManageDep() {
        return manageDep;
    }

    public void setManageDep(String manageDep) {
        this.manageDep = manageDep;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
