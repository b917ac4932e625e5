package com.lorsalor.mallhelper.util;

import android.content.Context;

/**
 * Converts sizes between dp and pixels by the display density.
 */
public class DensityUtils {
	/**
	 * @param dp The size in dp.
	 * @return The size in pixels, rounded.
	 */
	public static int dip2px(Context context, float dp) {
		// 10 dp at density 1.5 gives 15 px; 11 dp gives 16.5, which rounds to 17.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
