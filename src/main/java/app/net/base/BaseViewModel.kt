package app.net.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.welmero.newcolor.bean.Resource
import kotlin.jvm.internal.FunctionAdapter

open class BaseViewModel : ViewModel() {
    val liveData = MediatorLiveData<Resource>()

    /**
     * Two wrappers around the same function compare equal, so removing one observer also matches a
     * wrapper created elsewhere for that function.
     */
    class ObserverWrapper(private val function: (Resource?) -> Unit) : Observer<Resource>,
        FunctionAdapter {
        override fun onChanged(value: Resource?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        }

        // Matches equals, which compares only the function.
        override fun hashCode(): Int {
            return function.hashCode()
        }

        override val functionDelegate: Function<*>
            get() = function
    }
}
