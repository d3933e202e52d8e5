/*
 * Opens the comment-image viewer with a CommentImage extra and checks its title line. An anonymous
 * upload ("1") must show the masked uploader name, and a named one ("0") must show the name with
 * its upload day. The close button must finish the screen. The default time zone is switched to
 * UTC and restored in finally, because the day shown depends on it.
 */
package com.quadelin.t.function.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quadelin.t.R;

import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppTestBase;
import unnamed.CommentImage;

public class CommentAlbumActivityTest extends AppTestBase {
	/**
	 * setup() takes the activity through create, start and resume, so its views are filled before
	 * the test reads them.
	 */
	private Activity open(String anonymous) {
		CommentImage image = new CommentImage();
		image.anonymous = anonymous;
		image.userName = "张三丰";
		// 1700000000 seconds after the epoch falls on 2023-11-14 in UTC, the day the named title
		// must show.
		image.uploadTime = 1700000000L;
		image.imageUrl = "file:///nowhere.jpg";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAlbumActivity.class);
		intent.putExtra("com.quadelin.t.intent.extra.EXTRA_DATA", image);
		return Robolectric.buildActivity(CommentAlbumActivity.class, intent).setup().get();
	}

	@Test
	public void anonymousShowsMaskedNameAndNamedShowsUploadDay() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			Activity anonymous = open("1");
			assertEquals("张***丰", ((TextView) anonymous.findViewById(R.id.title)).getText().toString());
			Activity named = open("0");
			assertEquals("张三丰 上传于 2023-11-14", ((TextView) named.findViewById(R.id.title)).getText().toString());
			named.findViewById(R.id.close_image).performClick();
			assertTrue(named.isFinishing());
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
