/*
 * Shows a pull-to-refresh list of brand promotions, fetched page by page from MallApi. The page
 * field holds the next page to request. Pull-down resets it to 1 and replaces the list, while
 * pull-up appends the next page. BrandLoadCallback fills the adapter and steps page back when an
 * append brings nothing. Row taps go to BrandItemClickListener, and resume and pause are reported
 * to PageTracker.
 */
package com.lorsalor.mallhelper.promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.analytics.agent.PageTracker;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.MallApi;

//品牌推荐 Fragment
public class BrandFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final String tag = "PrmsBrandFragment";

    BrandAdapter adapter;
    PullToRefreshListView listView;
    int page;

    //自定义方法，更新或读取第page页数据
    private void loadPage(int page, boolean refresh) {
        MallApi.fetchBrandPromotions(page, new BrandLoadCallback(this, refresh));
    }

    //下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        // The post-increment requests page 1 and leaves page at 2, so the next pull-up asks for
        // page 2.
        loadPage(page++, true);
    }

    //上拉读取类容
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With page at 3, this asks for page 3 and moves page to 4; if that result is empty, the
        // callback moves it back to 3.
        loadPage(page++, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made once per fragment, before any view exists, so loaded brands survive
        // a rebuilt view.
        adapter = new BrandAdapter(getActivity(), R.layout.listitem_prms_brand);
        listView = null;
        page = 1;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflaterLayout, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View infView = inflaterLayout.inflate(R.layout.fragment_prms_brand, container, false);
        listView = (PullToRefreshListView) infView.findViewById(R.id.lv_ptr_prms_brand);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        ListView list = listView.getRefreshableView();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new BrandItemClickListener(this));

        // Starts loading as an append; on a fresh fragment page is 1, so page 1 is requested and
        // page becomes 2.
        onPullUpToRefresh(listView);

        infView.setAnimation(
                AnimationUtils.loadAnimation(getActivity(), R.anim.left2right));
        return infView;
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
