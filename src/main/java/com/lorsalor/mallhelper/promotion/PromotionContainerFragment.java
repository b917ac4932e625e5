package com.lorsalor.mallhelper.promotion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.lorsalor.mallhelper.R;

/**
 * Hosts the mall and brand promotion fragments in one container and shows one at a time.
 */
public class PromotionContainerFragment extends Fragment {

	/**
	 * Does nothing until both child fragments have been added under their tags.
	 */
	public void switchTab (boolean isMallTab) {
		Fragment mallFragment = getChildFragmentManager ().findFragmentByTag ( "tag_mallprms" );
		Fragment brandFragment = getChildFragmentManager ().findFragmentByTag ( "tag_brandprms" );
		if (brandFragment == null || mallFragment == null)
			return;

		Fragment showFragment = isMallTab ? mallFragment : brandFragment;
		Fragment hideFragment = !isMallTab ? mallFragment : brandFragment;

		// The custom animations are set before show and hide, so that both of them animate.
		getChildFragmentManager().beginTransaction()
				.setCustomAnimations(android.R.anim.fade_in, R.anim.left2right)
				.show ( showFragment)
				.hide ( hideFragment )
				.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate ( savedInstanceState );
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_prms_container, container, false);

		// The child fragments are added once; when the view is made again they are still there.
		if ( getChildFragmentManager ().findFragmentByTag ( "tag_mallprms" ) == null ) {
			Fragment mallFragment = new MallFragment ();
			Fragment brandFragment = new BrandFragment ();
			// Both are added up front and toggled with show and hide, so each keeps its state when
			// the tab switches.
			getChildFragmentManager ().beginTransaction ()
					.add ( R.id.frgmt_prms_container, mallFragment, "tag_mallprms" )
					.add ( R.id.frgmt_prms_container, brandFragment, "tag_brandprms")
					.show (mallFragment)
					.hide(brandFragment)
					.commit ();
		}

		//-- Animate the container in when it is created.
		view.setAnimation ( AnimationUtils.loadAnimation ( getActivity(), R.anim.left2right ) );

		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Passes the hidden state on to the mall fragment, since hiding this container does not
		// itself signal the child.
		MallFragment mallFragment = (MallFragment) getChildFragmentManager ().findFragmentByTag ( "tag_mallprms" );
		if ( mallFragment != null ) {
			mallFragment.onHiddenChanged ( hidden );
		}

		super.onHiddenChanged ( hidden );
	}
}
