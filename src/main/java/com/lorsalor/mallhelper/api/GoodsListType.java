package com.lorsalor.mallhelper.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

//要解析的类类型
final class GoodsListType extends TypeToken<ArrayList<Product>>{};
