/*
 * Hosts the map, product and promotion fragments in one container and switches between them by
 * showing one and hiding the other two, so a hidden section keeps its fragment and state. onCreate
 * adds all three under the tags in SECTION_TAGS on a fresh start only, then routes six buttons to
 * onClick. onClick maps the three tab buttons to indexes 0 to 2, sends the search keyword to the
 * map fragment and sends both promotion buttons to the promotion fragment. Each index depends on
 * the order in which onCreate adds the fragments.
 */
package com.lorsalor.mallhelper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.lorsalor.mallhelper.commodity.CategoryListener;
import com.lorsalor.mallhelper.commodity.CommodityFragment;
import com.lorsalor.mallhelper.commodity.CommodityListener;
import com.lorsalor.mallhelper.frmt1_map.MallMapFragment;
import com.lorsalor.mallhelper.promotion.PromotionContainerFragment;

/**
 * The launcher: three sections (map, products, promotions) in one container, one shown at a time.
 */
public class MainActivity extends AppCompatActivity implements CommodityListener, CategoryListener,
		View.OnClickListener {

	/**
	 * Order matters: showSection and onClick pick sections by position (0 map, 1 products, 2
	 * promotions). Tests look fragments up by these exact strings.
	 */
	private static final String[] SECTION_TAGS = {"tag_map", "tag_commodity", "tag_promotion"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Added once; after a restore the fragment manager brings them back itself.
		if (savedInstanceState == null) {
			Fragment commodity = new CommodityFragment();
			Fragment promotion = new PromotionContainerFragment();
			// The map is added visible and the other two are hidden in the same commit, so the map
			// is the first section on screen.
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container_main, new MallMapFragment(), SECTION_TAGS[0])
					.add(R.id.container_main, commodity, SECTION_TAGS[1])
					.add(R.id.container_main, promotion, SECTION_TAGS[2])
					.hide(commodity)
					.hide(promotion)
					.commit();
		}

		int[] buttons = {R.id.btn_tab_map, R.id.btn_tab_commodity, R.id.btn_tab_promotion,
				R.id.btn_search, R.id.btn_prms_mall, R.id.btn_prms_brand};
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
	}

	/**
	 * Shows the section at index and hides the others in one transaction, so that each hidden
	 * state change reaches its fragment's onHiddenChanged.
	 */
	private void showSection(int index) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Each lookup relies on onCreate having added a fragment under every tag. A tag with no
		// fragment would give null to show or hide.
		for (int i = 0; i < SECTION_TAGS.length; i++) {
			Fragment section = fm.findFragmentByTag(SECTION_TAGS[i]);
			if (i == index) {
				ft.show(section);
			} else {
				ft.hide(section);
			}
		}
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		FragmentManager fm = getSupportFragmentManager();
		switch (v.getId()) {
			case R.id.btn_tab_map:
				showSection(0);
				break;
			case R.id.btn_tab_commodity:
				showSection(1);
				break;
			case R.id.btn_tab_promotion:
				showSection(2);
				break;
			// The search runs on the map fragment and then the map is shown, so the results are
			// visible even when the search starts from another section.
			case R.id.btn_search:
				String keyword = ((EditText) findViewById(R.id.edit_search)).getText().toString();
				((MallMapFragment) fm.findFragmentByTag(SECTION_TAGS[0])).searchMall(keyword);
				showSection(0);
				break;
			case R.id.btn_prms_mall:
			// Both buttons share one branch, passing true for the mall button and false for the
			// brand button.
			case R.id.btn_prms_brand:
				((PromotionContainerFragment) fm.findFragmentByTag(SECTION_TAGS[2]))
						.switchTab(v.getId() == R.id.btn_prms_mall);
				break;
		}
	}
}
