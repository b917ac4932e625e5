/*
 * Holds one brand promotion as Gson fills it from the server's JSON: a display name, a detail page
 * link and an image link.
 */
package com.lorsalor.mallhelper.api;

import com.google.gson.annotations.SerializedName;

public class Brand {
    @SerializedName("detailUrl")
    public String detailUrl;

    @SerializedName("brandName")
    public String brandName;

    @SerializedName("imageUrl")
    public String imageUrl;
}
