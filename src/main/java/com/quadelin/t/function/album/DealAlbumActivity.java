/*
 * Shows a deal's images in a ViewPager with a "current/total" counter, the title, and the
 * description rendered from HTML. The view and extra fields are filled in by the
 * DealAlbumActivity_ subclass, which calls afterViews once the layout is set. onCreate reads back
 * the page stored by onSaveInstanceState, and afterViews applies it after initData has given the
 * pager its adapter. The static accessors expose the loader, display options and URL list.
 */
package com.quadelin.t.function.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.widget.TextView;

import com.quadelin.t.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import unnamed.ApiUrls;
import unnamed.DealImagePagerAdapter;
import unnamed.Product;

@EActivity(R.layout.activity_albums)
public class DealAlbumActivity extends Activity {
	@ViewById(R.id.title)
	TextView titleView;
	@ViewById(R.id.count)
	public TextView countView ;
	@ViewById(R.id.description)
	TextView descriptionView ;
	/**
	 * 0 unless onCreate restores a saved page.
	 */
	int position = 0;
	@ViewById()
	ViewPager pager ;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	@Extra("com.quadelin.t.intent.extra.EXTRA_DEAL")
	Product deal;
	/**
	 * 图片地址
	 */
	private ArrayList<String> imageUrls;
	
	/**
	 * Stores the current page under the key that onCreate reads back.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
	@AfterViews
	void afterViews(){
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// The counter is 1-based, so page index 2 of 4 shows "3/4".
				countView.setText((position+1)+"/"+imageUrls.size());
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		imageLoader = ImageLoader.getInstance();
		initData();
		// Applied once initData has given the pager its adapter, so a restored position is kept.
		pager.setCurrentItem(position);
	}
	private void initData(){
		imageUrls = new ArrayList<String>();
		titleView.setText(deal.title);
		// A null description leaves the view untouched.
		if(deal.description!=null)
			descriptionView.setText(Html.fromHtml(deal.description));
		// Each image entry becomes a large-image URL. With no images, the list stays empty.
		if(deal.images!=null){
			for(int i=0;i<deal.images.size();i++){
				imageUrls.add(ApiUrls.getInstance(DealAlbumActivity.this).getLargeImageUrl(deal.images.get(i)));
			}
		}
		// The counter starts at the first page, so three images show "1/3".
		countView.setText("1"+"/"+imageUrls.size());
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.defalut_image)
		.showImageOnFail(R.drawable.list_thumbnail_none_m).resetViewBeforeLoading(true)
		.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300)).build();
		// The adapter is set last, after imageUrls and displayOptions are ready.
		pager.setAdapter(new DealImagePagerAdapter(DealAlbumActivity.this, imageUrls));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState!=null)
			position = savedInstanceState.getInt("STATE_POSITION");
	}
	
	public static ImageLoader getImageLoader(DealAlbumActivity activity){
		return activity.imageLoader;
	}
	public static DisplayImageOptions getDisplayOptions(DealAlbumActivity activity){
		return activity.displayOptions;
	}
	public static ArrayList getImageUrls(DealAlbumActivity activity) {
		return activity.imageUrls;
	}
}
