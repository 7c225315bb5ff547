/*
 * Gson type token for deserializing a map from string keys to BaseGroup.
 */
package com.fenlazo.ad

import com.fenlazo.ad.bean.BaseGroup
import com.google.gson.reflect.TypeToken

class PlacementMapTypeToken: TypeToken<HashMap<String, BaseGroup>>()
