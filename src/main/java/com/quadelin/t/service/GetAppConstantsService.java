/*
 * A service that offers no binding, because onBind returns null; it declares nothing else.
 */
package com.quadelin.t.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GetAppConstantsService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
