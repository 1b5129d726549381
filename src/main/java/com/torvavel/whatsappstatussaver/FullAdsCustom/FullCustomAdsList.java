/*
 * Gson root of the ad JSON: sort_type plus the entries under the "list" key, which
 * getCustomAdsList returns as parsed, null when the key is missing.
 */
package com.torvavel.whatsappstatussaver.FullAdsCustom;

import java.util.ArrayList;

public class FullCustomAdsList {

    public String sort_type;
    public ArrayList<FullCustomAds> list;

    public String getSort_type() {
        return sort_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public ArrayList<FullCustomAds> getCustomAdsList() {
        return list;
    }

    public void setCustomAdsList(ArrayList<FullCustomAds> list) {
        this.list = list;
    }
}
