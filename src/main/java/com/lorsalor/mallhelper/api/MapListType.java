package com.lorsalor.mallhelper.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

//要解析的类类型
final class MapListType extends TypeToken<ArrayList<Map<String,?>>>{};
