package com.quadelin.t;

import android.app.Activity;

import signin.SignInClient;

/**
 * Has no body of its own; it only holds the shared client.
 */
public class LoginActivity extends Activity {
	/**
	 * The third-party sign-in client, set when a member signs in through it.
	 */
	public static SignInClient loginClient;
}
