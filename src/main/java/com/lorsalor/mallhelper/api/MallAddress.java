/*
 * Holds a mall's coordinates as doubles; a key missing from the JSON leaves 0.0.
 */
package com.lorsalor.mallhelper.api;

import com.google.gson.annotations.SerializedName;

public class MallAddress {
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;
}
