/*
 * Holds A/B test data plus tags, where each tag maps to a list of ids.
 */
package com.fenlazo.abtest.bean

class TestInfo(var data: HashMap<String, Any>? = HashMap(),
               var tags: HashMap<String, ArrayList<String>>? = HashMap()) {


    /**
     * Returns the first tag whose id list contains key, in map iteration order, or an empty string
     * if none does; throws if tags is null.
     */
    fun getTag(key: String?): String {
        tags!!.forEach { (tag: String, ids: ArrayList<String>) ->
            if (ids.contains(key)) return tag
        }
        return ""
    }


    override fun toString(): String {
        return "TestInfo{" +
                "data=" + data +
                ", tags=" + tags +
                '}'
    }
}
