/*
 * Groups one mall's name, page link, coordinates and list of promotions; Gson reads the list from
 * the JSON key mallPromotions.
 */
package com.lorsalor.mallhelper.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MallPromotion {
    @SerializedName("mallName")
    public String mallName;

    @SerializedName("mallUrl")
    public String mallUrl;

    @SerializedName("address")
    public MallAddress address;

    @SerializedName("mallPromotions")
    public ArrayList<Promotion> promotions;
}
