/*
 * Holds mall coordinates as strings, filled by Gson or by Mall's location setters.
 */
package com.lorsalor.mallhelper.api;

import com.google.gson.annotations.SerializedName;

public class MallLocation {
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;
}
