/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.function.coupon;

import android.app.Activity;

public class MyCouponListActivity extends Activity {
}
