/*
 * Captures ArrayList<Mall> so Gson can parse a JSON array of malls.
 */
package com.lorsalor.mallhelper.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class MallListType extends TypeToken<ArrayList<Mall>>{};
