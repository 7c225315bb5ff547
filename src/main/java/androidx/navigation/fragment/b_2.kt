package androidx.navigation.fragment

import androidx.lifecycle.LifecycleObserver
import com.welmero.newcolor.App

/** App's observer of the process lifecycle (kind 1); it reacts to no event yet. */
class b_2(private val app: App, private val kind: Int) : LifecycleObserver
