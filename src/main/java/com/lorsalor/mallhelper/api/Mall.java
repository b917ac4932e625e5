/*
 * Describes a mall that Gson parses from the server's JSON. It can also be built by hand through
 * chained setters, each of which returns the same instance.
 */
package com.lorsalor.mallhelper.api;

import com.google.gson.annotations.SerializedName;

public class Mall {
    @SerializedName("brandType")
    public String brandType;

    @SerializedName("name")
    public String name;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("url")
    public String url;

    @SerializedName("location")
    public MallLocation location;

    public Mall setName(String name) {
        this.name = name;
        return this;
    }

    public Mall setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Creates the location on first use, so the latitude and longitude setters can run in either
     * order and still fill one shared MallLocation.
     */
    public Mall setLocationLatitude(String latitude) {
        if (location == null) {
            location = new MallLocation();
        }
        location.latitude = latitude;
        return this;
    }

    public Mall setLocationLongitude(String longitude) {
        if (location == null) {
            location = new MallLocation();
        }
        location.longitude = longitude;
        return this;
    }
}
