package app.achievement

import com.welmero.newcolor.bean.AchItemEntity
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.rendering.internal.o_2
import io.bidmachine.rendering.utils.Executable

class AchListCallbacks : z1.a_2.a_3, ListenerSet.Event<Player.Listener>, Executable {
    /**
     * A row's view type is its AchItemEntity type; any other entry fails the cast.
     */
    override fun a(position: Int, data: MutableList<*>): Int {
        return (data[position] as AchItemEntity).type
    }

    override fun safeExecute(receiver: Any?): Boolean {
        return io.bidmachine.rendering.utils.a_2.a(this, receiver)
    }

    /**
     * receiver must be an o_2.
     */
    override fun execute(receiver: Any) {
        (receiver as o_2).pause()
    }

    override fun invoke(listener: Player.Listener) {
        listener.onRenderedFirstFrame()
    }

}
