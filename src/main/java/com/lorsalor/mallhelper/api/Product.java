package com.lorsalor.mallhelper.api;

import com.google.gson.annotations.SerializedName;

/**
 * One goods item as parsed by Gson; prices stay strings, and the item links back to its mall and
 * location.
 */
public class Product {
    @SerializedName("name")
    public String name;

    @SerializedName("detailUrl")
    public String detailUrl;

    @SerializedName("oldPrice")
    public String oldPrice;

    @SerializedName("newPrice")
    public String newPrice;

    @SerializedName("mallName")
    public String mallName;

    /**
     * The JSON key is imgUrl, not the field's name, so the annotation must keep that spelling.
     */
    @SerializedName("imgUrl")
    public String imageUrl;

    @SerializedName("mallUrl")
    public String mallUrl;

    @SerializedName("location")
    public ProductLocation location;
}
