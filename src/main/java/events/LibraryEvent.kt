package events

import com.welmero.newcolor.bean.LibraryBean

/** Asks MainActivity to open [bean] in the painter; [source] is the entry reported to analytics. */
class LibraryEvent(val bean: LibraryBean, val source: String)
