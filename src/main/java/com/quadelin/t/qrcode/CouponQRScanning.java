/*
 * An activity that declares no members, so Activity's default behaviour applies.
 */
package com.quadelin.t.qrcode;

import android.app.Activity;

public class CouponQRScanning extends Activity {
}
