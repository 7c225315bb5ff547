// Stand-in for the xiasuhuei321 LoadingDialog library's draw-finish listener (not served by the
// registry), under the member name the app's loading dialog calls.
package com.xiasuhuei321.loadingdialog.view;

import android.view.View;

public interface FinishDrawListener {
    void scheduleClose(View view);
}
