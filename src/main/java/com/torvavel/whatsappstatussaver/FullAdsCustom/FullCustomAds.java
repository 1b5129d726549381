/*
 * Gson model for one promoted app in the full-screen ad list; the field names are the JSON keys,
 * so renaming a field stops it from being filled. The two color getters add a missing '#', turning
 * "1dbbf7" into "#1dbbf7" for Color.parseColor, and return null or blank values unchanged.
 */
package com.torvavel.whatsappstatussaver.FullAdsCustom;

public class FullCustomAds {

    /**
     * A numeric JSON id such as 1 is read into this String as "1".
     */
    public String id ;
    public String pkg ;
    public String logo_url ;
    public String name  ;
    public String description ;
    public String text_color ;
    public String bg_color  ;
    public String trend ;



    /**
     * Trims only for the blank check; a value with surrounding spaces is prefixed but not trimmed.
     */
    public String getBg_color() {
        if (bg_color!=null && !bg_color.trim().isEmpty() && !bg_color.startsWith("#"))
            return "#"+bg_color;
        return bg_color;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getPkg() {
        return pkg;
    }

    public String getText_color() {
        if (text_color!=null && !text_color.trim().isEmpty() && !text_color.startsWith("#"))
            return "#"+text_color;
        return text_color;
    }

    public String getTrend() {
        return trend;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }
}
