/*
 * Marker type the host activity must implement; it declares no methods.
 */
package com.lorsalor.mallhelper.commodity;

public interface CategoryListener {

}
