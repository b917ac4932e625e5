/*
 * Builds GET URLs for the server's mall promotion, goods, brand, mall list and search endpoints,
 * and sends them through the shared Volley queue from NetworkManager. Every public fetch goes
 * through request, which reports back through ResultCallback. On success the callback gets the
 * list that parseJson builds. On a network error, or when the queue or URL is missing, it gets
 * null. parseJson picks the Gson list type from the element class that each fetch passes. The
 * three paged fetches also append the current location from AppContext when one is known.
 */
package com.lorsalor.mallhelper.api;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.lorsalor.mallhelper.AppContext;
import com.lorsalor.mallhelper.manager.NetworkManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

@SuppressWarnings("ResourceType")
public class MallApi extends Fragment{

    private static String TAG = "LorsalorServer";
    /**
     * The server root can be overridden with the mallhelper.server system property; endpoint paths
     * are appended directly, so the value must end with a slash.
     */
    private static String  BASE_URL = System.getProperty("mallhelper.server", "http://203.0.113.10:8081/");

    /**
     * Builds the location suffix with longitude first; for example, longitude 10.5 and latitude
     * 20.25 give "&location=10.5,20.25". With no known location it returns "", so the URL stays
     * unchanged. It starts with & because its callers append it after a query that already holds
     * page.
     */
    private static String buildLocationParam() {
        LatLng latLng = AppContext.getInstance().getCurrentLocation();
        if (latLng != null) {
            return "&location=" + latLng.longitude + "," + latLng.latitude;
        }
        return "";
    }

    public static void fetchMallPromotions(int page, ResultCallback listener) {
        // For page 3 this gives BASE_URL + "lorsalor/mallPromotionList?page=3&count=10" plus the
        // location suffix; the items parse as MallPromotion.
        String url_getMallPromotions = BASE_URL+"lorsalor/mallPromotionList?page="+page+"&count=10";
        request(url_getMallPromotions+buildLocationParam(), listener, MallPromotion.class);
    }

    public static void fetchGoods(int page, int type, ResultCallback listener) {
        // Unlike the other paged calls, no count is sent, and type goes into the query unchanged;
        // the items parse as Product.
        String url_getGoods = BASE_URL+"lorsalor/goods"+"?page="+page+"&type="+type;
        request(url_getGoods+buildLocationParam(), listener, Product.class);
    }

    public static void fetchBrandPromotions(int page, ResultCallback listener) {
        String url_getBrandPrmtns = BASE_URL+"lorsalor/brandPromotions?page="+page+"&count=10";
        request(url_getBrandPrmtns+buildLocationParam(), listener, Brand.class);
    }

    public static void fetchMalls(ResultCallback callback) {
        // No location is appended here or in searchMalls; both parse the items as Mall.
        String url_getAllMallsInCity = BASE_URL+"lorsalor/getAllMallsInCity";
        request(url_getAllMallsInCity, callback, Mall.class);
    }

    public static void searchMalls(String name, ResultCallback callback) {
        try {
            // Form-encodes the name as UTF-8, so a space becomes + and non-ASCII characters become
            // %XX bytes; if encoding throws, the raw name goes into the URL.
            name = URLEncoder.encode(name, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url_Search = BASE_URL+"lorsalor/search?name="+name;
        request(url_Search, callback, Mall.class);
    }

    /**
     * A null callback is only logged, and no request is sent. A missing queue or URL makes
     * onResult(null) run at once on the calling thread. Otherwise the request is queued, and the
     * callback later gets the parsed list, or null on any Volley error. So null signals a failed
     * call, while an empty list means the body held nothing usable.
     */
    private static void request(String url, final ResultCallback callback, final Class dataClass) {

        if (callback == null) {
            Log.e(TAG, "asyncGetDataBase listener para is NULL !!");
            return;
        }

        RequestQueue requestQueue = NetworkManager.getInstance().getQueue();

        if (requestQueue == null || url == null) {
            Log.e(TAG, "The RequestQueue or the URL is NULL!!");
            callback.onResult(null);
            return;
        }

        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ArrayList responseItems = parseJson(response, dataClass);
                        callback.onResult(responseItems);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onResult(null);
                    }
                }
        );
        requestQueue.add(stringRequest);
    }


    //将JSON解析为对应类型的列表
    private static ArrayList parseJson(String json, Class dataClass){
        // The empty list is what comes back both for an empty body and when Gson throws, because
        // items is replaced only after fromJson succeeds.
        ArrayList items = new ArrayList();
        if (json.isEmpty()) {
            Log.e(TAG, "The JSON string to be parsed is empty.");
            return items;
        }

        try{
            Type listType = null;
            // The element class picks the TypeToken; any class not listed falls back to a list of
            // string-keyed maps, so a new element type needs its own branch to get typed objects.
            if(dataClass == Product.class){
                listType = new GoodsListType().getType();
            } else if(dataClass == Brand.class){
                listType = new BrandListType().getType();
            } else if (dataClass == MallPromotion.class) {
                listType = new MallPromotionListType().getType();
            } else if (dataClass == Mall.class) {
                listType = new MallListType().getType();
            }
            else{
                listType = new MapListType().getType();
            }
            if (listType != null) {
                items = new Gson().fromJson(json, listType);
            }
        } catch(Exception ex){
            ex.printStackTrace();
            Log.e(TAG, json);
        }

        return items;
    }
}
