/*
 * Gets a fetch's raw result list, or null when the request failed.
 */
package com.lorsalor.mallhelper.api;

import java.util.ArrayList;

public interface ResultCallback {
    public void onResult(ArrayList result);
}
