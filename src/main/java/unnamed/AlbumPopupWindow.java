/*
 * Builds a drop-down list of the album map's keys. show makes the listener raise a mask and opens
 * the popup under the anchor. A tap reports the album name and dismisses the popup. Every
 * dismissal, whether from a tap or not, goes through onDismiss, which hides the mask again.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quadelin.t.R;
import com.quadelin.t.function.album.ChooceLocalPic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the album names under the top bar; the screen is masked while it shows.
 */
public class AlbumPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener {
	private final List<String> albumNames;
	private AlbumPopupListener listener;

	public AlbumPopupWindow(ChooceLocalPic activity, HashMap<String, List<String>> albumMap) {
		super(activity.getLayoutInflater().inflate(R.layout.popup_album_list, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The names follow HashMap key order, which is unsorted; list positions index this copy.
		albumNames = new ArrayList<String>(albumMap.keySet());
		ListView listView = (ListView) getContentView().findViewById(R.id.album_list);
		listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, albumNames));
		listView.setOnItemClickListener(this);
		// A background, even a transparent one, lets a touch outside the popup dismiss it.
		setBackgroundDrawable(new ColorDrawable(0));
		setOnDismissListener(this);
	}

	public void setListener(AlbumPopupListener listener) {
		this.listener = listener;
	}

	/**
	 * Call setListener first; with no listener set, this throws NullPointerException.
	 */
	public void show(View anchor) {
		listener.setMaskVisibility(View.VISIBLE);
		showAsDropDown(anchor);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listener.onAlbumSelected(albumNames.get(position));
		dismiss();
	}

	@Override
	public void onDismiss() {
		listener.setMaskVisibility(View.GONE);
	}
}
