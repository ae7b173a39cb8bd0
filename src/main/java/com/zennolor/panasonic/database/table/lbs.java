/*
 * Holds one stored place as a LitePal row, and has only plain getters and setters.
 * GeofenceBroadcastReceiver finds a row by lbsid and checks the current time against timefr and
 * timeto. It then copies title, url, content, phone and googleurl into a new pushed_lbs row.
 */
package com.zennolor.panasonic.database.table;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal maps this class to a table. Each row is a place from GetLBS: its circle and the message
 * shown when the user enters it between timefr and timeto.
 */
public class lbs extends LitePalSupport {
    /**
     * The receiver matches this against a geofence's request id. It also uses it as the
     * notification id and the PendingIntent request code, so each place has one notification.
     */
    private int lbsid;
    private String title;
    /**
     * The receiver parses this with the pattern yyyy.MM.dd HH:mm; a value that does not parse
     * makes it skip the place.
     */
    private String timefr;
    /**
     * Parsed the same way as timefr; the window includes both ends.
     */
    private String timeto;
    private String content;
    private String phone;
    private String url;
    private String googleurl;
    /**
     * The coordinates and range are stored as given, with no checks here; range is a float, the
     * same type as in LbsListData.
     */
    private double latitude;
    private double longitude;
    private float range;

    public int getLbsid() {
        return lbsid;
    }
    public void setLbsid(int lbsid) {
        this.lbsid = lbsid;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimefr() {
        return timefr;
    }
    public void setTimefr(String timefr) {
        this.timefr = timefr;
    }

    public String getTimeto() {
        return timeto;
    }
    public void setTimeto(String timeto) {
        this.timeto = timeto;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoogleurl() {
        return googleurl;
    }
    public void setGoogleurl(String googleurl) {
        this.googleurl = googleurl;
    }

    public double getLatitude() {
        return latitude;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRange() {
        return range;
    }
    public void setRange(float range) {
        this.range = range;
    }
}
