/*
 * Holds a product's longitude and latitude as strings read by Gson.
 */
package com.lorsalor.mallhelper.api;

import com.google.gson.annotations.SerializedName;

public class ProductLocation {
    @SerializedName("longitude")
    public String longitude;

    @SerializedName("latitude")
    public String  latitude;
}
