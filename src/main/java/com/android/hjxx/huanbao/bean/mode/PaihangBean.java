/*
 * Data holder for one ranking row: three String properties with a no-argument constructor, the
 * shape fastjson's parseArray fills in PaihangbangActivity.
 */
package com.android.hjxx.huanbao.bean.mode;

/**
 * One city in the ranking: its finds and reviewed finds.
 */
public class PaihangBean {

    private String cityName;
    /**
     * Counts are text; parse them with Integer.parseInt before any arithmetic or sorting.
     */
    private String findCount;
    private String statusCount;

    public PaihangBean() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFindCount() {
        return findCount;
    }

    public void setFindCount(String findCount) {
        this.findCount = findCount;
    }

    public String getStatusCount() {
        return statusCount;
    }

    public void setStatusCount(String statusCount) {
        this.statusCount = statusCount;
    }
}
