/*
 * Gives Volley's ImageLoader an in-memory bitmap cache keyed by request string, dropping the least
 * recently used bitmaps once their total size passes the limit.
 */
package com.lorsalor.mallhelper.api;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache implements ImageLoader.ImageCache{
    private LruCache<String, Bitmap> cache;

    public BitmapLruCache() {
        // The limit is in bytes, 20971520 = 20 × 1024 × 1024, because sizeOf counts each bitmap's
        // bytes.
        cache = new LruCache<String, Bitmap>(20971520) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    @Override
    public Bitmap getBitmap(String s) {
        return cache.get(s);
    }

    @Override
    public void putBitmap(String s, Bitmap bitmap) {
        cache.put(s, bitmap);
    }
}
