/*
 * Loads every external-storage image through a CursorLoader, newest first, and groups the file
 * paths by bucket name, alongside a combined "全部图片" list. The grid shows one of these lists, and
 * its first cell opens the camera instead of an image. Tapping an image opens AlbumDetailActivity
 * on the current list; the preview button opens it on the selected path alone. Results from that
 * screen or the camera update the single selectedPath through onPicSelected, or finish this screen
 * with a path for the caller. The pick button is enabled only while selectedPath is non-empty.
 */
package com.quadelin.t.function.album;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.quadelin.t.BaseActivity;
import com.quadelin.t.R;
import com.quadelin.t.function.camera.CommentCameraActivity;
import com.quadelin.t.function.evaluation.CommentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AlbumPopupListener;
import unnamed.AlbumPopupWindow;
import unnamed.LocalPicGridAdapter;
import unnamed.PicGridListener;

/**
 * 选择本地相册
 */
public class ChooceLocalPic extends BaseActivity implements
		LoaderManager.LoaderCallbacks<Cursor>, PicGridListener, AlbumPopupListener {
	/**
	 * loadAlbums reads the DATA column as the file path and the bucket display name as the album
	 * key.
	 */
	private static final String[] PROJECTION = new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, ImageColumns.BUCKET_DISPLAY_NAME };
	/**
	 * Maps a bucket name, plus the combined key, to its paths in cursor order. It is cleared and
	 * refilled on each load.
	 */
	private HashMap<String, List<String>> albumMap = new HashMap<String, List<String>>();

	private GridView gridView;
	private LocalPicGridAdapter adapter = null;
	AlbumPopupWindow popupWindow;
	/**
	 * Request codes that tell onActivityResult which screen is returning.
	 */
	public static int REQUEST_ALBUM = 0;
	public static int REQUEST_CAMERA = 1;
	/**
	 * The list currently shown in the grid and handed to the detail screen. It is the same list
	 * object stored in albumMap.
	 */
	ArrayList<String> currentPaths;
	private Button pickButton;
	private Button previewButton;
	public View translucentView;

	/**
	 * Empty string means no selection.
	 */
	String selectedPath = "";

	private void loadAlbums(Cursor cursor) {
		albumMap.clear();
		// Created before the loop so that every row is added both to this list and to its own
		// bucket's list.
		albumMap.put("全部图片", new ArrayList<String>());

		// Rows arrive newest first (see the loader's sort), so every list keeps that order. A
		// redelivered cursor has already been read, so reading starts again from the first row.
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			albumMap.get("全部图片").add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
			// The first row seen for a bucket creates that bucket's list; later rows append to it.
			if (!albumMap.containsKey(cursor.getString(cursor.getColumnIndex(ImageColumns.BUCKET_DISPLAY_NAME)))) {
				List<String> datas = new ArrayList<String>();
				datas.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
				albumMap.put(cursor.getString(cursor.getColumnIndex(ImageColumns.BUCKET_DISPLAY_NAME)), datas);
			} else {
				albumMap.get(cursor.getString(cursor.getColumnIndex(ImageColumns.BUCKET_DISPLAY_NAME))).add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
			}
		}
	}
	
	private void initViews() {
		gridView = (GridView) findViewById(R.id.gridview);
		pickButton = (Button) findViewById(R.id.pick);
		// Stays disabled until onPicSelected receives a non-empty path.
		pickButton.setEnabled(false);
		pickButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(selectedPath.equals("")){
					
				}else{
					Intent intent = new Intent(ChooceLocalPic.this,
							CommentActivity.class);
					intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", selectedPath);
					// Returns the selected path to the caller as its result.
					ChooceLocalPic.this.setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
		previewButton = (Button) findViewById(R.id.preview);
		previewButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(selectedPath.equals("")){
					
				}else{
					ArrayList<String> pics = new ArrayList<String>();
					pics.add(selectedPath);
					Intent intent = new Intent(ChooceLocalPic.this, AlbumDetailActivity.class);
					// Preview shows only the selected image, so no position extra is sent and it
					// opens at index 0, checked.
					intent.putStringArrayListExtra("com.quadelin.t.intent.extra.EXTRA_CURSOR", pics);
					intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", selectedPath);
					startActivityForResult(intent,REQUEST_ALBUM);
				}
			}
		});
		currentPaths = new ArrayList<String>();
		adapter = new LocalPicGridAdapter(this,currentPaths,this);
		translucentView = findViewById(R.id.translucent_view);
		translucentView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the mask shows the album popup again, anchored below the top bar.
				popupWindow.showAsDropDown(findViewById(R.id.topbar_rl));
			}
		});
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Cell 0 is the camera, so grid cell p shows path p-1. Tapping cell 2, for
				// example, opens the detail screen at index 1.
				if (position == 0) {
					Intent intent = new Intent(ChooceLocalPic.this,
							CommentCameraActivity.class);
					startActivityForResult(intent,REQUEST_CAMERA);
				} else {
					Intent intent = new Intent(ChooceLocalPic.this,
							AlbumDetailActivity.class);
					intent.putStringArrayListExtra("com.quadelin.t.intent.extra.EXTRA_CURSOR",
							currentPaths);
					intent.putExtra("com.quadelin.t.intent.extra.EXTRA_POSITION", position-1);
					intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", selectedPath);
					startActivityForResult(intent,REQUEST_ALBUM);
				}
			}
		});
		
		// Starts loader 0. Its cursor arrives in onLoadFinished, which fills albumMap and the
		// grid.
		getSupportLoaderManager().initLoader(0, null, this);
	}

	@Override
	protected void onTopBarAction(int keyCode) {
		switch (keyCode) {
		// Key 8 opens the album popup, but only after a load has filled albumMap. The popup is
		// built once, on first use. Key 4 closes the screen.
		case 8:
			if (albumMap.size() > 0) {
				if (popupWindow == null) {
					popupWindow = new AlbumPopupWindow(
							ChooceLocalPic.this, albumMap);
					popupWindow.setListener(this);
				}
				popupWindow.show(findViewById(R.id.topbar_rl));
			}
			break;
		case 4:
			finish();
			break;
		default:
			break;
		}
		super.onTopBarAction(keyCode);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == REQUEST_ALBUM){
			// RESULT_OK from the detail screen only syncs the selection; RESULT_FIRST_USER syncs it
			// and also finishes with that path.
			if(resultCode == RESULT_OK){
				String path = data.getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA");
				if(path!=null)
					onPicSelected(path);
			}else if(resultCode == RESULT_FIRST_USER){
				String path = data.getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA");
				if(path!=null)
					onPicSelected(path);
				Intent intent = new Intent(ChooceLocalPic.this,
						CommentActivity.class);
				intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", selectedPath);
				ChooceLocalPic.this.setResult(RESULT_OK, intent);
				finish();
			}
		}else if(requestCode==REQUEST_CAMERA){
			// A camera result of RESULT_OK is passed straight to the caller; the extra is left out
			// when the path is null or empty.
			if(resultCode==RESULT_OK){
				String path = data.getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA");
				Intent intent = new Intent(ChooceLocalPic.this,
						CommentActivity.class);
				if(path!=null && !path.equals(""))
					intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", path);
				ChooceLocalPic.this.setResult(RESULT_OK, intent);
				finish();
			}else if(resultCode==RESULT_FIRST_USER){
				String path = data.getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA");
				if(path!=null && !path.equals(""))
					onPicSelected(path);
			}
		}
		// Runs after the request-specific handling above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_image_grid);
		setTitleText(getString(R.string.chooice_image));
		initTopBar();
		initViews();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Sorting by _ID descending puts the newest images first.
		return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				PROJECTION, null, null, ImageColumns._ID + " DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		onCursorLoaded(loader, cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
		loadAlbums(cursor);
		// Each completed load resets the grid to the combined list and title, whichever album was
		// shown before.
		currentPaths = (ArrayList<String>) albumMap.get("全部图片");
		adapter.setPaths(albumMap.get("全部图片"));
		setRightText("全部图片");
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setMaskVisibility(int visibility) {
		translucentView.setVisibility(visibility);
	}

	@Override
	public void onPicSelected(String path) {
		selectedPath = path;
		// "(1)" in the label reflects the single allowed selection.
		if(selectedPath.equals("")){
			pickButton.setText("完成");
			pickButton.setEnabled(false);
		}else{
			pickButton.setEnabled(true);
			pickButton.setText("(1)完成");
		}
		// The adapter is given the path so it can mark the selected cell, then redraws.
		adapter.setSelectedPath(selectedPath);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onAlbumSelected(String albumName) {
		// Names not in albumMap are ignored, leaving the grid unchanged.
		if (albumMap.containsKey(albumName)) {
			setRightText(albumName);
			currentPaths = (ArrayList<String>) albumMap.get(albumName);
			adapter.setPaths(currentPaths);
			adapter.notifyDataSetChanged();
		}
	}
}
