// Stand-in for the AMap navigation SDK's AMapNaviInfo (a navigation service's model): nothing reads it.
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
