/*
 * Play services task success listener that passes the stored J0, held through its l_2 type,
 * together with the task result to K0.a.
 */
package callbacks2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.J0;
import com.inmobi.media.K0;

import jf.l_2;

public final class ResultSuccessListener implements OnSuccessListener {
    public final l_2 listener;

    public ResultSuccessListener(J0 source) {
        this.listener = source;
    }

    @Override
    public final void onSuccess(Object obj) {
        K0.a(this.listener, obj);
    }
}
