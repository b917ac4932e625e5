/*
 * Shows a pull-to-refresh list of mall promotions below a header that holds an auto-scrolling
 * banner pager with a line indicator. loadPage fetches a page through MallApi into
 * MallLoadCallback and also refreshes the banner adapter. page holds the next page to request:
 * pull-down resets it to 1 and pull-up advances it. onCreateView starts no load; the next page is
 * appended from onHiddenChanged when the fragment is shown, which is also when the banner scroller
 * starts, and it stops when hidden. Resume and pause are reported to PageTracker.
 */
package com.lorsalor.mallhelper.promotion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.analytics.agent.PageTracker;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.MallApi;
import com.lorsalor.mallhelper.common.AutoScroller;
import com.viewpagerindicator.LinePageIndicator;

//商场推荐 Fragment
public class MallFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    PullToRefreshListView listView;
    MallAdapter adapter;
    int page;

    private ViewPager bannerPager;
    private MallRcmdAdapter bannerAdapter;
    private AutoScroller bannerSlider;

    private String firstArgument;
    private String secondArgument;

    //更新或装载第page页的数据
    private void loadPage(int page, boolean refresh) {
        MallApi.fetchMallPromotions(page, new MallLoadCallback(this, refresh));
        // This depends on bannerAdapter, which onCreateView creates, so no load may run before the
        // view exists.
        bannerAdapter.refresh();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        // Requests page 1 to replace the list and leaves page at 2 for the next pull-up.
        loadPage(page++, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadPage(page++, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional; without them both fields stay null.
        if(getArguments() != null){
            firstArgument  = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
        }

        // The adapter is created once per fragment, so the mall rows persist when the view is
        // rebuilt.
        adapter = new MallAdapter(getActivity(), R.layout.listitem_prms_mall);

        listView = null;
        page = 1;

    }

    @Override
    public View onCreateView(LayoutInflater inflaterLayout,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View infView = inflaterLayout.inflate(R.layout.fragment_prms_mall,container,false);

        listView = (PullToRefreshListView) infView.findViewById(R.id.lv_ptr_prms_mall);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        ListView list = listView.getRefreshableView();
        list.setAdapter(adapter);

        View innerView = inflaterLayout.inflate(R.layout.listitem_prms_mall_recmd, null, false);

        bannerPager = (ViewPager) innerView.findViewById(R.id.vpimg_prms_mall_rcmd);
        bannerAdapter = new MallRcmdAdapter(getContext());
        bannerPager.setAdapter(bannerAdapter);

        LinePageIndicator pgIndicator = (LinePageIndicator) innerView.findViewById(R.id.indct_prms_mall_rcmd);
        pgIndicator.setViewPager(bannerPager);

        // The banner becomes a list header, so the list's item positions are shifted against the
        // adapter's positions.
        list.addHeaderView(innerView);

        bannerSlider = new AutoScroller(bannerPager, 3000);

        return infView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            bannerSlider.stop();
        } else {
            // Showing the fragment appends the next page. On a fresh fragment page 1 is requested
            // and page becomes 2, and each later show appends one more page.
            onPullUpToRefresh(listView);
            bannerSlider.start();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(getContext());
    }

}
