/*
 * Shows one category's products in a pull-to-refresh grid, loading them one page at a time through
 * MallApi. Pulling down asks again for page 1 and replaces the grid's contents. Pulling up, and
 * first showing the view, asks for the next page and appends it. A GridLoadCallback fills the
 * shared adapter and keeps the shared page counter in step, so page always holds the number the
 * next pull-up will request.
 */
package com.lorsalor.mallhelper.commodity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.MallApi;

import java.util.ArrayList;
import java.util.Map;

public class CategoryGridFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<GridView> {

	//--- UI section.
	private CategoryListener listener;
	PullToRefreshGridView refreshView;
	GridView gridView;

	//--- Data section.
	private String categoryName;
	/**
	 * Next page a pull-up requests, counted from 1; onCreate sets it, and the refresh handlers and
	 * GridLoadCallback move it.
	 */
	int page;
	private int categoryId;
	ArrayList<Map<String, ?>> items;
	CommodityGridAdapter adapter;

	public static CategoryGridFragment newInstance(int categoryId, String categoryName) {
		CategoryGridFragment fragment = new CategoryGridFragment();
		Bundle args = new Bundle();
		args.putInt("category_id", categoryId);
		args.putString("category_name", categoryName);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * replace tells the callback whether the result takes the place of the grid's items or goes
	 * after them.
	 */
	private void loadPage (int index, boolean replace) {
		MallApi.fetchGoods(index, categoryId, new GridLoadCallback(this, replace));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Reset then post-increment: page 1 is requested and page becomes 2, so the next pull-up
		// asks for page 2.
		page = 1;
		loadPage (page++, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Post-increment requests the current page and moves on; a failed load steps back.
		loadPage (page++, false);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			listener = (CategoryListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			categoryId = getArguments().getInt("category_id");
			categoryName = getArguments().getString("category_name");
		}
		items = new ArrayList<Map<String, ?>>();
		page = 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_grid_cmdtys, container, false);

		refreshView = (PullToRefreshGridView) view.findViewById(R.id.grid_ptr_cmdtys);
		// BOTH allows pulling down and pulling up, so both refresh handlers of this fragment get
		// called.
		refreshView.setMode ( PullToRefreshBase.Mode.BOTH );
		refreshView.setScrollingWhileRefreshingEnabled ( true );
		refreshView.setPullToRefreshOverScrollEnabled ( true );
		refreshView.setOnRefreshListener ( this );

		adapter = new CommodityGridAdapter (getActivity (), R.layout.griditem_cmdtys);
		gridView = refreshView.getRefreshableView();
		gridView.setAdapter ( adapter );
		gridView.setOnItemClickListener ( new ItemClickListener(this) );
		// Loads the first page when the view is created: with page 1 from onCreate, this asks for
		// page 1 and leaves page at 2.
		onPullUpToRefresh ( refreshView );

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onResume() {
		super.onResume ();
	}
}
