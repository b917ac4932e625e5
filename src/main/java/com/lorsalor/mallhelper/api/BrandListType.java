/*
 * Captures the generic type ArrayList<Brand> so Gson can parse a JSON array into brands.
 */
package com.lorsalor.mallhelper.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BrandListType extends TypeToken<ArrayList<Brand>>{};
