package com.lorsalor.mallhelper.manager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.lorsalor.mallhelper.AppContext;
import com.lorsalor.mallhelper.api.BitmapLruCache;

/**
 * Holds the shared request queue and image loader.
 */
public class NetworkManager {
	/**
	 * Created eagerly at class load; only the queue and loader inside it are lazy.
	 */
	private static NetworkManager instance = new NetworkManager();

	// Created lazily on first use.
	private RequestQueue queue = null;
	private ImageLoader imageLoader = null;

	private NetworkManager() {
	}

	public static NetworkManager getInstance() {
		return instance;
	}

	/**
	 * Get the Request Queue.
	 * @return The shared request queue.
	 */
	public RequestQueue getQueue() {
		if (queue == null) {
			// Uses the application context so the queue does not hold on to an Activity.
			queue = Volley.newRequestQueue(AppContext.getInstance());
		}
		return queue;
	}

	/**
	 * Get the ImageLoader.
	 * @return The shared image loader.
	 */
	public ImageLoader getImageLoader() {
		if (imageLoader == null) {
			// The loader shares the single queue, so image and data requests share one request
			// queue.
			imageLoader = new ImageLoader(getQueue(), new BitmapLruCache());
		}
		return imageLoader;
	}
}
