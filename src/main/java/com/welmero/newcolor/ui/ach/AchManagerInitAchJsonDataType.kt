/*
 * A Gson type token for HttpResult<List<AchData>>, so the generic type survives erasure when
 * parsing.
 */
package com.welmero.newcolor.ui.ach

import com.google.gson.reflect.TypeToken
import com.welmero.newcolor.bean.AchData
import com.welmero.newcolor.bean.HttpResult

class AchManagerInitAchJsonDataType :
    TypeToken<HttpResult<List<AchData>>>()
