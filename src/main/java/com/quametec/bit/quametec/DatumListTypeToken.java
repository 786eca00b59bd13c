/*
 * Captures the List<Datum> type so Gson can parse JSON arrays into it.
 */
package com.quametec.bit.quametec;

import com.quametec.bit.quametec.api_object.Datum;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class DatumListTypeToken extends TypeToken<List<Datum>> { }
