/*
 * Runnable that runs one of four calls chosen by an integer type code, casting target and args to
 * what that call takes; type 0 uses only target and calls a() on the b field of a
 * FragmentStrictMode.Policy.
 */
package callbacks

import androidx.fragment.app.strictmode.FragmentStrictMode
import com.applovin.impl.fc_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.google.android.gms.ads.AdValue
import com.inmobi.media.S9
import com.inmobi.media.w0_2
import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2

class TaskRunnable
    (
        private val type: Int,
        private val target: Any?,
        private val args: Any?
) : Runnable {

    override fun run() {
        // Any type other than 0, 1 or 2, negatives included, runs the last branch, and only there
        // may args be null.
        when (type) {
            0 -> (target as FragmentStrictMode.Policy).b.a()
            1 -> fc_2.y(target as AppLovinAdClickListener, args as AppLovinAd)
            2 -> w0_2.b(target as w0_2,args as S9)
            else -> d_2.c_2.a(target as d_2.c_2, args as AdValue?)
        }

    }


}
