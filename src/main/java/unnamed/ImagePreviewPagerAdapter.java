/*
 * Feeds a FragmentStatePagerAdapter from the activity's path list, which is read afresh for every
 * count and item. Each page is an ImageFragment whose path travels in its arguments Bundle under
 * "path". A fragment that the manager restores can therefore still load its file through the
 * shared ImageLoader.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quadelin.t.function.album.AlbumDetailActivity;

/**
 * One page a picture of AlbumDetailActivity's paths; a tap on a page toggles the screen's bars.
 */
public class ImagePreviewPagerAdapter extends FragmentStatePagerAdapter {
	private final AlbumDetailActivity activity;

	public ImagePreviewPagerAdapter(AlbumDetailActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// This is read on each call, so the count follows the activity's current list.
		return AlbumDetailActivity.getPaths(activity).size();
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args = new Bundle();
		args.putString("path", (String) AlbumDetailActivity.getPaths(activity).get(position));
		ImageFragment fragment = new ImageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Static with a no-argument constructor so the fragment manager can recreate it; its only
	 * input is the arguments Bundle.
	 */
	public static class ImageFragment extends Fragment implements View.OnClickListener {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView imageView = new ImageView(getActivity());
			ImageLoader.getInstance().displayImage("file://" + getArguments().getString("path"), imageView);
			imageView.setOnClickListener(this);
			return imageView;
		}

		/**
		 * Casts the host to AlbumDetailActivity, so this fragment fails under any other activity.
		 * The detail test shows that a tap hides the bars and a second tap shows them.
		 */
		@Override
		public void onClick(View v) {
			((AlbumDetailActivity) getActivity()).toggleBars();
		}
	}
}
