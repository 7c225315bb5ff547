/*
 * Runs a suspend block off the main thread and publishes the outcome as a Resource through one
 * shared MediatorLiveData. ObserverWrapper lets plain lambdas observe that stream.
 */
package app.net.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmero.newcolor.bean.ErrorResource
import com.welmero.newcolor.bean.Resource
import com.welmero.newcolor.bean.SuccessResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.FunctionAdapter

open class BaseViewModel : ViewModel() {
    val liveData = MediatorLiveData<Resource>()

    /**
     * Runs block on IO; its result, mapped by success, or an ErrorResource when it throws, reaches
     * liveData on the main thread.
     */
    fun <T> launchData(block: suspend () -> T?, success: (T) -> SuccessResource<T>) {
        viewModelScope.launch {
            val resource = try {
                // A null block result skips the mapper and publishes null. Exceptions from the
                // block and from the mapper both become ErrorResource.
                withContext(Dispatchers.IO) { LaunchDataCoroutine(block)() }?.let(SuccessMapper(success))
            } catch (e: Exception) {
                ErrorResource(e)
            }
            // This runs after withContext returns, back on viewModelScope's main dispatcher, so
            // setting liveData.value directly is allowed here.
            ResourceForwarder(this@BaseViewModel)(resource)
        }
    }

    class ObserverWrapper(private val function: (Resource?) -> Unit) : Observer<Resource>,
        FunctionAdapter {
        override fun onChanged(value: Resource?) {
            function(value)
        }

        /**
         * Equal to any FunctionAdapter observer wrapping the same function, so a fresh wrapper
         * around the same lambda can remove an earlier one.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function
    }
}
