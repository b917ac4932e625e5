/*
 * One promotion of a mall: a title, an image link and a detail page link that may be absent.
 */
package com.lorsalor.mallhelper.api;

import com.google.gson.annotations.SerializedName;

public class Promotion {
    @SerializedName("title")
    public String title;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("detailUrl")
    public String detailUrl;

}
