package com.quametec.bit.quametec;

import com.quametec.bit.quametec.api_object.Datum;

import d.e.d.c.a_2;

import java.util.List;

final class DatumListTypeToken extends a_2<List<Datum>> { }
