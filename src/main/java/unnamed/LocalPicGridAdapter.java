/*
 * Adapts a list of file paths to a grid and tracks one selected path. A tap on a check box does
 * not change selectedPath itself; it only reports the new choice to the listener. The box shows
 * the new state only after the caller passes the choice to setSelectedPath and the grid rebinds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quadelin.t.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Cell 0 is the camera; cell n shows picture n-1 with a box that selects it, one at a time.
 */
public class LocalPicGridAdapter extends BaseAdapter {
	private final Context context;
	private final PicGridListener listener;
	private List<String> paths;
	/**
	 * The empty string means that nothing is selected, which matches what the box click reports
	 * when it clears a selection.
	 */
	private String selectedPath = "";

	public LocalPicGridAdapter(Context context, ArrayList<String> paths, PicGridListener listener) {
		this.context = context;
		this.paths = paths;
		this.listener = listener;
	}

	/**
	 * This replaces the list reference, so the grid redraws only after notifyDataSetChanged.
	 */
	public void setPaths(List<String> paths) {
		this.paths = paths;
	}

	public void setSelectedPath(String path) {
		selectedPath = path;
	}

	@Override
	public int getCount() {
		// There is one extra cell for the camera, so three paths give four cells, as the picker
		// test expects.
		return paths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 is the camera cell and has no path.
		return position == 0 ? null : paths.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_local_pic, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check);
		if (position == 0) {
			// A recycled view may still have a file load pending, and cancelling it stops that
			// picture from landing on the camera cell.
			ImageLoader.getInstance().cancelDisplayTask(imageView);
			imageView.setImageResource(R.drawable.ic_camera);
			checkBox.setVisibility(View.GONE);
			return convertView;
		}
		final String path = paths.get(position - 1);
		ImageLoader.getInstance().displayImage("file://" + path, imageView);
		checkBox.setVisibility(View.VISIBLE);
		// This is set on every bind because recycled views carry the last cell's check state.
		checkBox.setChecked(path.equals(selectedPath));
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the box of the selected path reports "", which clears it. Tapping any
				// other path reports that path and replaces the old choice, so at most one is
				// selected.
				listener.onPicSelected(path.equals(selectedPath) ? "" : path);
			}
		});
		return convertView;
	}
}
