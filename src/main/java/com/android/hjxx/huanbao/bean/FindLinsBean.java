/*
 * Holds one patrol record entirely as strings, including its coordinates, length and duration. It
 * has a no-argument constructor and a getter and setter for each field, which is the shape
 * fastjson needs to create a bean from reply JSON and to turn it back into request parameters.
 */
package com.android.hjxx.huanbao.bean;

/**
 * One patrol record: start and end points, times, length in kilometres as rangeAll, duration,
 * the track as text (MotionUtils) and the map shot's URL.
 */
public class FindLinsBean {

    private String id;
    private String userId;
    /**
     * Addresses are display text kept apart from the coordinate fields, so one can change without
     * the other.
     */
    private String startAddress;
    private String endAddress;
    /**
     * Times are stored exactly as received; no format is checked here.
     */
    private String startTime;
    private String endTime;
    /**
     * Coordinates are text, not numbers, so a caller must parse each one before building a LatLng.
     */
    private String startLatitude;
    private String startLongitude;
    private String endLatitude;
    private String endLongitude;
    /**
     * The length is text in kilometres, e.g. "1.25"; nothing here checks that it is numeric.
     */
    private String rangeAll;
    private String timeLong;
    /**
     * The points use the form "lat,lng;lat,lng". MotionUtils.parseLatLngLocations turns them back
     * into points, and an empty string gives an empty list.
     */
    private String points;
    private String imgUrl;

    public FindLinsBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getRangeAll() {
        return rangeAll;
    }

    public void setRangeAll(String rangeAll) {
        this.rangeAll = rangeAll;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
