/*
 * Supplies Gson the generic list type for parsing DuaaModel JSON arrays.
 */
package com.velleto.android.MoadenLibya

import com.google.gson.reflect.TypeToken
import com.velleto.android.MoadenLibya.models.DuaaModel

class DuaaListType: TypeToken<List<DuaaModel>>()
