package com.lorsalor.mallhelper.api;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.a.a.a.t;

public class BitmapLruCache implements t{
    private LruCache<String, Bitmap> cache;

    public BitmapLruCache() {
        cache = new LruCache<String, Bitmap>(20971520) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    @Override
    public Bitmap a(String s) {
        return cache.get(s);
    }

    @Override
    public void a(String s, Bitmap bitmap) {
        cache.put(s, bitmap);
    }
}
