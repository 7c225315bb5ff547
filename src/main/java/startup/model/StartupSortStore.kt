/*
 * Bundles a startup list, string-keyed startup map and children map, all nullable.
 */
package startup.model

import startup.Startup

data class StartupSortStore(
    val result: List<Startup<*>>?,
    val startupMap: Map<String, Startup<*>>?,
    val startupChildrenMap: Map<String, List<String>>?
)
