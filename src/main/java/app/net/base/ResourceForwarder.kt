package app.net.base

import com.welmero.newcolor.bean.Resource

/**
 * Sets the view model's liveData value; setValue must be called from the main thread.
 */
class ResourceForwarder(private val viewModel: BaseViewModel) : (Resource?) -> Unit {
    override operator fun invoke(resource: Resource?) {
        viewModel.liveData.value = resource
    }
}
