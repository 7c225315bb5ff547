/*
 * Click listener that forwards the clicked view along with a stored target. Kind 0 calls z6_2.a,
 * and any other kind calls io.bidmachine.media3.ui.m_2.k.
 */
package callbacks2;

import android.view.View;

import com.inmobi.media.z6_2;

import io.bidmachine.media3.ui.m_2;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Takes the target before the kind, the reverse of DispatchRunnable's constructor.
     */
    public ViewClickDispatcher(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                z6_2.a((z6_2) obj, view);
                return;
            default:
                m_2.k((m_2) obj, view);
                return;
        }
    }
}
