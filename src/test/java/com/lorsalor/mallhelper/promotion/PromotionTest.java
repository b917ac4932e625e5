/*
 * Drives the promotion tab of MainActivity under Robolectric against the local Backend. Each test
 * starts the backend, opens the activity, taps the promotion tab and waits until the mall list
 * holds its first 10 rows. The tests then click rows, buttons and the banner pager. They check
 * what was opened through the next started Intent's KEY_WEB_URL extra, or the latest toast when
 * nothing opens. Moves of the banner, which are timed, are driven by advancing the main looper's
 * clock.
 */
package com.lorsalor.mallhelper.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsalor.mallhelper.Backend;
import com.lorsalor.mallhelper.MainActivity;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.MallPromotion;
import com.lorsalor.mallhelper.common.ShowLocMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private MainActivity activity;
    /**
     * The mall and brand lists are child fragments of the promotion tab, found by tag in
     * openPromotions. Only the mall list is awaited there, so a test that reads the brand list
     * waits for its 10 rows first.
     */
    private MallFragment malls;
    private BrandFragment brands;

    @Before
    public void openPromotions() throws Exception {
        // The backend is started before the activity because the final wait needs its answer to
        // fill the mall adapter.
        Backend.start();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_tab_promotion).performClick();
        // The two lists live in the promotion fragment's child manager, so a lookup in the
        // activity's own manager would not find them.
        FragmentManager sections = activity.getSupportFragmentManager().findFragmentByTag("tag_promotion")
                .getChildFragmentManager();
        malls = (MallFragment) sections.findFragmentByTag("tag_mallprms");
        brands = (BrandFragment) sections.findFragmentByTag("tag_brandprms");
        // 10 is the first page; pullDownThenUpShowsEachPageOnce expects a pull-up to add 2 more,
        // giving 12.
        Backend.await(() -> malls.adapter.getCount() == 10);
    }

    /**
     * Each call removes one Intent from the shadow's queue of started activities. A null result
     * therefore means the last click opened nothing.
     */
    private String nextPage() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("KEY_WEB_URL");
    }

    @Test
    public void mallsWithUpToTwoPromotionsThatOpenTheirPages() {
        ListView list = malls.listView.getRefreshableView();
        // Row 2 is the mall with exactly two promotions. The first has a detail page and the
        // second has none.
        View jinjiang = malls.adapter.getView(2, null, list);
        ListView promotions = jinjiang.findViewById(R.id.lv_prms_mall_inner);
        assertEquals(2, promotions.getAdapter().getCount());
        // The inner list sits inside a list row, so a positive height shows it was sized to its
        // rows rather than left at zero.
        assertTrue(promotions.getLayoutParams().height > 0);

        promotions.performItemClick(null, 0, 0);
        assertTrue(nextPage().endsWith("/page/promo04"));
        promotions.performItemClick(null, 1, 1);
        // The second promotion has no page, so no activity starts and a toast is shown instead.
        assertEquals(null, nextPage());
        assertEquals("暂时无该商场活动的详细信息", ShadowToast.getTextOfLatestToast());

        jinjiang.findViewById(R.id.txt_prms_mall_name).performClick();
        assertTrue(nextPage().endsWith("/page/jinjiang-department"));
        jinjiang.findViewById(R.id.btn_prms_mall_loctn).performClick();
        // The location button starts the map screen, which carries no URL extra, so the Intent is
        // read directly.
        Intent location = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowLocMapActivity.class.getName(), location.getComponent().getClassName());
        Bundle place = location.getBundleExtra("KEY_MAPLOC_BUNDLE");
        // The coordinates travel as strings in a nested Bundle.
        assertEquals("30.65", place.getString("KEY_MAPLOC_LATITUDE"));
        assertEquals("104.083", place.getString("KEY_MAPLOC_LONGITUDE"));
    }

    @Test
    public void bannerTurnsEveryThreeSecondsWrapsAndOpensItsPromotion() throws Exception {
        ViewPager banner = malls.getView().findViewById(R.id.vpimg_prms_mall_rcmd);
        MallRcmdAdapter rcmds = (MallRcmdAdapter) banner.getAdapter();
        Backend.await(() -> rcmds.getCount() == 6);
        banner.setCurrentItem(0);
        // Advancing the clock by 3 seconds runs one automatic turn, from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
        banner.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // From the last of the 6 pages the next turn wraps to 0.
        assertEquals(0, banner.getCurrentItem());

        activity.findViewById(R.id.btn_prms_brand).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Once the brand list is shown, a further 3 seconds leave the banner at 0, so the banner
        // no longer turns while hidden.
        assertEquals(0, banner.getCurrentItem());

        View shown = rcmds.viewCache.get(0);
        assertEquals(rcmds.items.get(0).title,
                ((TextView) shown.findViewById(R.id.txt_prms_mall_rcmd_title)).getText().toString());
        shown.performClick();
        assertEquals(rcmds.items.get(0).link, nextPage());
    }

    @Test
    public void pullDownThenUpShowsEachPageOnce() throws Exception {
        // Clearing the refreshing state first means the wait on !isRefreshing can only end when
        // the pull-down's reload finishes.
        malls.listView.setRefreshing(false);
        malls.onPullDownToRefresh(malls.listView);
        Backend.await(() -> !malls.listView.isRefreshing());
        malls.onPullUpToRefresh(malls.listView);
        Backend.await(() -> malls.adapter.getCount() != 10);
        // The pull-down reloads page one (10 rows) rather than adding it again, and the pull-up
        // appends the 2 rows of page two. This gives 12, not 22.
        assertEquals(12, malls.adapter.getCount());

        Backend.await(() -> brands.adapter.getCount() == 10);
        brands.listView.setRefreshing(false);
        brands.onPullDownToRefresh(brands.listView);
        Backend.await(() -> !brands.listView.isRefreshing());
        brands.onPullUpToRefresh(brands.listView);
        Backend.await(() -> brands.adapter.getCount() != 10);
        assertEquals(12, brands.adapter.getCount());
    }

    @Test
    public void brandsOpenTheirPagesAndHaveNoLocation() throws Exception {
        activity.findViewById(R.id.btn_prms_brand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(malls.isHidden());
        assertFalse(brands.isHidden());
        Backend.await(() -> brands.adapter.getCount() == 10);

        ListView list = brands.listView.getRefreshableView();
        View first = brands.adapter.getView(0, null, list);
        // The list position is shifted by the header count because the refreshable list puts
        // header rows ahead of adapter row 0.
        list.performItemClick(first, list.getHeaderViewsCount(), 0);
        assertEquals(brands.adapter.getItem(0).detailUrl, nextPage());

        first.findViewById(R.id.imgbtn_brand_locate).performClick();
        // This brand has no stored location, so the locate button opens nothing and only shows a
        // toast.
        assertEquals(null, nextPage());
        assertEquals("当前商场位置暂无记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedActivityShowsOneMallAndOneBrandList() {
        // After recreation the restored fragments must not be added a second time. Exactly two
        // children means one mall list and one brand list.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.frgmt_prms_container)).getChildCount());
    }

    @Test
    public void failedOrEmptyAnswersKeepWhatIsShownAndEndTheRefresh() throws Exception {
        // The refresh is marked as running so the test can see the callback end it.
        malls.listView.setRefreshing();
        // A null answer stands for a failed request; the 10 rows already shown must stay.
        new MallLoadCallback(malls, true).onResult(null);
        assertEquals(10, malls.adapter.getCount());
        assertFalse(malls.listView.isRefreshing());

        Backend.await(() -> brands.adapter.getCount() == 10);
        brands.listView.setRefreshing();
        // An empty list is handled like a failure: nothing is replaced.
        new BrandLoadCallback(brands, true).onResult(new ArrayList<MallPromotion>());
        assertEquals(10, brands.adapter.getCount());
        assertFalse(brands.listView.isRefreshing());

        MallRcmdAdapter rcmds = (MallRcmdAdapter) ((ViewPager) malls.getView()
                .findViewById(R.id.vpimg_prms_mall_rcmd)).getAdapter();
        Backend.await(() -> rcmds.getCount() == 6);
        // A null answer for the banner keeps its 6 pages.
        new RcmdDataCallback(rcmds).onResult(null);
        assertEquals(6, rcmds.getCount());
    }
}
