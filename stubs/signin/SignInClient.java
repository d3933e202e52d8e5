/*
 * Plain stand-in for the third-party sign-in client of LoginActivity.loginClient: a sign-in
 * service is not rebuilt here, so logging out of it does nothing.
 */
package signin;

import android.content.Context;

public class SignInClient {
	public void logout(Context context) {
	}
}
