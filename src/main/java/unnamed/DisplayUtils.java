/*
 * Converts dp to pixels by screen density, rounding to the nearest pixel: 3 dp at density 1.5
 * gives (int)(4.5 + 0.5) = 5.
 */
package unnamed;

import android.view.View;

public final class DisplayUtils {

    /**
     * 将dp(density-independent pixels)转换为px(pixels)
     */
    public static int dpToPx(View view, int dp) {
        final float scale = view.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    
}
