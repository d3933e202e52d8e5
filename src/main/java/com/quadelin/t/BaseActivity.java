/*
 * Gives subclasses a shared screen frame. onCreate sets activity_base and caches the title and
 * right-hand views. A subclass then inflates its own layout into the body with setContentLayout,
 * sets the texts, and calls initTopBar so that taps reach onTopBarAction. The setters and
 * initTopBar depend on onCreate having run first, because the cached views are null until then.
 */
package com.quadelin.t;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A top bar (back, title, right-hand text) over a body that holds the screen's own layout.
 */
public class BaseActivity extends FragmentActivity {
	private TextView titleView;
	private TextView rightView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		titleView = (TextView) findViewById(R.id.topbar_title);
		rightView = (TextView) findViewById(R.id.topbar_right);
	}

	/**
	 * Call only after super.onCreate, since the body container exists only once activity_base is
	 * set; the inflated views are attached to that container.
	 */
	protected void setContentLayout(int layoutResID) {
		getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.topbar_body));
	}

	protected void setTitleText(String text) {
		titleView.setText(text);
	}

	protected void setRightText(String text) {
		rightView.setText(text);
	}

	/**
	 * The back control reports keyCode 4 and the right-hand text 8.
	 */
	protected void initTopBar() {
		findViewById(R.id.topbar_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTopBarAction(4);
			}
		});
		rightView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTopBarAction(8);
			}
		});
	}

	/**
	 * Does nothing here; a subclass overrides it to react to the codes that initTopBar passes.
	 */
	protected void onTopBarAction(int keyCode) {
	}
}
