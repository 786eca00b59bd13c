package com.quametec.bit.quametec;

import c.h.a.b_2;

/**
 * Adds nothing to b_2, so all of its behaviour comes from the base class.
 */
public class GenericFileProvider extends b_2 {

}
