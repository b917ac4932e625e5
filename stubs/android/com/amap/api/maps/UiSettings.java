// Stand-in for the AMap SDK's map UI settings (a map renderer): there are no map controls to show.
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
