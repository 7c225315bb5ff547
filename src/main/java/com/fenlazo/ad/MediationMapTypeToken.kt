/*
 * Gson type token for a map of string-keyed maps of string lists.
 */
package com.fenlazo.ad

import com.google.gson.reflect.TypeToken

class MediationMapTypeToken : TypeToken<HashMap<String, HashMap<String, ArrayList<String>>>>()
