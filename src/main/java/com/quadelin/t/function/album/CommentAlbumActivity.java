/*
 * Shows one comment image full screen, taken from a serialized CommentImage passed in the data
 * extra, under a title naming the uploader. The image is loaded through Universal Image Loader,
 * and tapping either the image or the close button finishes the activity.
 */
package com.quadelin.t.function.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadelin.t.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import unnamed.AppUtils;
import unnamed.CommentImage;

public class CommentAlbumActivity extends Activity  {
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ImageView imageView;
	private TextView titleView;
	private CommentImage album;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_albums);
		album = (CommentImage) getIntent().getSerializableExtra("com.quadelin.t.intent.extra.EXTRA_DATA");
		imageView = (ImageView) findViewById(R.id.image);
		imageView.setOnClickListener(clickListener);
		findViewById(R.id.close_image).setOnClickListener(clickListener);
		titleView = (TextView) findViewById(R.id.title);
		// Because of operator precedence, anonymous "1" gives only the masked name. Otherwise the
		// title is the name, " 上传于 " and the upload date. uploadTime is multiplied by 1000 as
		// seconds to milliseconds, so 1,000,000 becomes 1,000,000,000.
		titleView.setText(album.anonymous.equals("1")?AppUtils.maskName(album.userName):album.userName+" 上传于 "+AppUtils.formatTime(album.uploadTime*1000L,"yyyy-MM-dd"));
		imageLoader = ImageLoader.getInstance();
		// Uses placeholders for empty and failed loads, caches images on disc, decodes to RGB_565
		// at two bytes per pixel, and fades images in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.defalut_image)
				.showImageOnFail(R.drawable.list_thumbnail_none_m).resetViewBeforeLoading(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		imageLoader.displayImage(album.imageUrl, imageView, displayOptions);
	}
	
	/**
	 * One listener is shared by the image and the close button.
	 */
	View.OnClickListener clickListener  = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
}
