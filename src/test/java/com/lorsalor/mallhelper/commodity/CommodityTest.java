/*
 * Exercises the product section: a ViewPager with nine category tabs, and grid pages that load ten
 * products at a time. Pulling up loads more and pulling down reloads. Each product cell offers
 * three actions. Before each test, Backend is restarted, MainActivity is set up and the product
 * tab is selected. page() finds a category's grid among the product fragment's child fragments and
 * waits until its adapter has items.
 */
package com.lorsalor.mallhelper.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorsalor.mallhelper.Backend;
import com.lorsalor.mallhelper.MainActivity;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.Product;
import com.lorsalor.mallhelper.common.ShowLocMapActivity;
import com.lorsalor.mallhelper.common.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommodityTest {

    private MainActivity activity;

    @Before
    public void openProducts() throws Exception {
        Backend.start();
        activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the show and hide transaction and lets the pager create its pages before any
        // test looks for grid fragments.
        activity.findViewById(R.id.btn_tab_commodity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pages are matched by their category_id argument, not by pager position. Only pages the pager
     * has created can be found, so a test moves the pager first, as it does for category 3.
     */
    private CategoryGridFragment page(int categoryId) throws Exception {
        Fragment products = activity.getSupportFragmentManager().findFragmentByTag("tag_commodity");
        for (Fragment fragment : products.getChildFragmentManager().getFragments()) {
            if (fragment instanceof CategoryGridFragment
                    && fragment.getArguments().getInt("category_id") == categoryId) {
                CategoryGridFragment grid = (CategoryGridFragment) fragment;
                Backend.await(() -> grid.adapter.getCount() > 0);
                return grid;
            }
        }
        throw new AssertionError("no page for category " + categoryId);
    }

    @Test
    public void nineTabsEachLoadingItsCategoryWithPaging() throws Exception {
        ViewPager pager = activity.findViewById(R.id.pager_cmdty);
        // The indicator's first child holds one view per category tab.
        assertEquals(9, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.indct_cmdtycategory))
                .getChildAt(0)).getChildCount());
        CategoryGridFragment all = page(0);
        assertEquals(10, all.adapter.getCount());

        // Pulling up appends the next page, taking 10 items to 20. Pulling down reloads the first
        // page, back to 10. A second pull-up gives 20 again, and item 10 must differ from item 0,
        // so the appended items are not the first page repeated.
        all.onPullUpToRefresh(all.refreshView);
        Backend.await(() -> all.adapter.getCount() == 20);
        all.onPullDownToRefresh(all.refreshView);
        Backend.await(() -> all.adapter.getCount() == 10);
        all.onPullUpToRefresh(all.refreshView);
        Backend.await(() -> all.adapter.getCount() == 20);
        assertEquals("纯棉休闲衬衫", all.adapter.getItem(0).name);
        assertFalse(all.adapter.getItem(10).name.equals(all.adapter.getItem(0).name));

        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Category 3 holds three products.
        assertEquals(3, page(3).adapter.getCount());
    }

    @Test
    public void productOpensItsPageItsMallAndItsLocation() throws Exception {
        CategoryGridFragment all = page(0);
        Product product = all.adapter.getItem(0);
        View cell = all.adapter.getView(0, null, all.gridView);
        ImageView image = cell.findViewById(R.id.img_cmdty_griditem);
        // Waits for the downloaded image, which is a bitmap 60 pixels wide, to replace whatever
        // the cell showed first.
        Backend.await(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 60);

        all.gridView.performItemClick(cell, 0, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(product.detailUrl, page.getStringExtra("KEY_WEB_URL"));

        // The mall-name text has its own click handler, separate from the cell click, that opens
        // the product's mall page.
        cell.findViewById(R.id.txt_cmdty_griditem_mallname).performClick();
        assertEquals(product.mallUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_WEB_URL"));

        cell.findViewById(R.id.imgbtn_cmdtyitem_locate).performClick();
        Intent location = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowLocMapActivity.class.getName(), location.getComponent().getClassName());
        Bundle place = location.getBundleExtra("KEY_MAPLOC_BUNDLE");
        // The locate button passes the product's coordinates as strings in the bundle that
        // ShowLocMapActivity reads.
        assertEquals("30.657", place.getString("KEY_MAPLOC_LATITUDE"));
        assertEquals("104.066", place.getString("KEY_MAPLOC_LONGITUDE"));
    }

    @Test
    public void aFailedAnswerKeepsTheGridAndEndsTheRefresh() throws Exception {
        CategoryGridFragment all = page(0);
        all.refreshView.setRefreshing();
        // MallApi gives null on a failed answer. The callback must keep the ten items already
        // shown and still end the refresh.
        new GridLoadCallback(all, true).onResult(null);
        assertEquals(10, all.adapter.getCount());
        assertFalse(all.refreshView.isRefreshing());
    }
}
