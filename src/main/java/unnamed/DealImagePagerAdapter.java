/*
 * Pages through the URL list by creating one ImageView for each instantiated position and handing
 * it to DealAlbumActivity's loader with that screen's display options. destroyItem removes the
 * view again. isViewFromObject matches by identity because the view itself is the page key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quadelin.t.function.album.DealAlbumActivity;

import java.util.ArrayList;

/**
 * One image view a URL, loaded with the deal screen's loader and options.
 */
public class DealImagePagerAdapter extends PagerAdapter {
	private final DealAlbumActivity activity;
	private final ArrayList<String> imageUrls;

	public DealImagePagerAdapter(DealAlbumActivity activity, ArrayList<String> imageUrls) {
		this.activity = activity;
		// The list reference is kept, not copied, so changes to it need notifyDataSetChanged
		// before the pager sees them.
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		DealAlbumActivity.getImageLoader(activity).displayImage(imageUrls.get(position), imageView,
				DealAlbumActivity.getDisplayOptions(activity));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
