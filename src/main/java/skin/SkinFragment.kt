package skin

import androidx.fragment.app.Fragment

/** Base of the app's fragments: their views inflate through the host activity's skin factory. */
open class SkinFragment : Fragment()
