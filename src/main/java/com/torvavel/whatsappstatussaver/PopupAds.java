/*
 * Holds the popup ad JSON. Gson fills img_url and app_url by field name, and MainActivity reads
 * them through the getters to build and target the dialog.
 */
package com.torvavel.whatsappstatussaver;

public class PopupAds {
    public String img_url;
    public String app_url;

    public PopupAds() {
    }

    public PopupAds(String imgUrl, String appUrl) {
        this.img_url = imgUrl;
        this.app_url = appUrl;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
