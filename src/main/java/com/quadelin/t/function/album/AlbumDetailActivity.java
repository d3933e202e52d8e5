/*
 * Shows a swipeable preview of the image paths passed in the launching intent, with a page counter
 * and a checkbox that marks at most one path as selected. The selection starts from the intent's
 * data extra and lives in selectedPath. The send button returns it with RESULT_FIRST_USER, while
 * the back button and system back return it with RESULT_OK. onCreate must read paths before
 * calling initViews, because initViews indexes that list at the starting position.
 */
package com.quadelin.t.function.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quadelin.t.R;

import java.util.ArrayList;

import unnamed.ImagePreviewPagerAdapter;

public class AlbumDetailActivity extends FragmentActivity{
	private ViewPager pager;
	private View titleBar, bottomBar;
	private ArrayList<String> paths;
	TextView countView;
	CheckBox selectBox;
	private boolean barsVisible = true;
	/**
	 * Empty string means nothing is selected. It is never null after initViews.
	 */
	String selectedPath = "";
	/**
	 * Set only in onPageSelected. The checkbox handler reads the path at this index.
	 */
	int currentPosition;
	private View sendButton;
	private void initViews(){
		int position = getIntent().getIntExtra("com.quadelin.t.intent.extra.EXTRA_POSITION", 0);
		selectedPath = getIntent().getStringExtra("com.quadelin.t.intent.extra.EXTRA_DATA");
		if(selectedPath == null)
			selectedPath = "";
		pager = (ViewPager)findViewById(R.id.pager);
		countView = (TextView)findViewById(R.id.count);
		selectBox = (CheckBox) findViewById(R.id.select);
		sendButton = findViewById(R.id.send);
		sendButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no selection the send button does nothing and the screen stays open.
				if(selectedPath.equals("")){
					
				}else{
					Intent intent = new Intent(AlbumDetailActivity.this,
							ChooceLocalPic.class);
					intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", selectedPath);
					// RESULT_FIRST_USER tells ChooceLocalPic to take this path and finish as well,
					// unlike RESULT_OK from back, which only syncs the selection.
					AlbumDetailActivity.this.setResult(RESULT_FIRST_USER, intent);
					finish();
				}
				
			}
		});
		
		selectBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only one path is ever selected. Checking another page replaces the earlier
				// choice, so with "b" selected, checking the page showing "c" sets selectedPath to
				// "c". Clicking the page that holds the selection clears it to "".
				if(getPaths(AlbumDetailActivity.this).get(currentPosition).equals(selectedPath)){
					selectedPath = "";
					
				}else{
					selectedPath = (String) getPaths(AlbumDetailActivity.this).get(currentPosition);
					
				}
			}
		});
		
		titleBar = findViewById(R.id.title);
		bottomBar = findViewById(R.id.bottom);
		ImagePreviewPagerAdapter adapter = new ImagePreviewPagerAdapter(AlbumDetailActivity.this,getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				// The counter is 1-based, so position 0 of 5 paths shows "1/5".
				countView.setText((position+1)+"/"+getPaths(AlbumDetailActivity.this).size());
				
				// Keeps the checkbox in step with selectedPath each time a new page is shown.
				if(selectedPath.equals(getPaths(AlbumDetailActivity.this).get(position))){
					selectBox.setChecked(true);
				}else{
					selectBox.setChecked(false);
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		// Keeps up to four pages on each side of the current one alive, so nearby images are not
		// rebuilt on every swipe.
		this.pager.setOffscreenPageLimit(4);
		// Count and box are set by hand because onPageSelected may not fire for the starting page;
		// relies on paths having been read in onCreate before initViews.
		countView.setText((position+1)+"/"+paths.size());
		selectBox.setChecked(selectedPath.equals(paths.get(position)));
		pager.setCurrentItem(position);
	}
	
	/**
	 * Returns the live list held by the activity, which is null once onDestroy has run.
	 */
	public static ArrayList getPaths(AlbumDetailActivity activity) {
		return activity.paths;
	}

	/**
	 * Each call flips both bars together: the first call hides them and the next shows them again.
	 */
	public void toggleBars()
	{
		titleBar.setVisibility(barsVisible ? View.GONE : View.VISIBLE);
		bottomBar.setVisibility(barsVisible ? View.GONE : View.VISIBLE);
		barsVisible = !barsVisible;
	}
	
	
	public void backClick(View v){
		Intent intent = new Intent(this,
				ChooceLocalPic.class);
		intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", selectedPath);
		// RESULT_OK returns the current selection, possibly empty, without asking the caller to
		// finish.
		this.setResult(RESULT_OK, intent);
		
		finish();
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this,
				ChooceLocalPic.class);
		intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", selectedPath);
		this.setResult(RESULT_OK, intent);
		// The result is set before super.onBackPressed finishes the activity, so the caller
		// receives it.
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_image_preview);
		// Must be assigned before initViews, which reads paths.size() and paths.get(position).
		paths = getIntent().getStringArrayListExtra("com.quadelin.t.intent.extra.EXTRA_CURSOR");
		initViews();
	}

	@Override
	protected void onDestroy() {
		paths = null;
		super.onDestroy();
	}
}
