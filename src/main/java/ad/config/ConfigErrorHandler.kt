package ad.config

import android.util.Log
import app.json.LogUtil
import io.reactivex.rxjava3.functions.Consumer

/** The bundled ad configuration could not be read: logged, and no ads are configured. */
object ConfigErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The error is only logged, not rethrown.
        LogUtil.log(Log.VERBOSE, "SDK-AD", "load local config error $t")
    }
}
