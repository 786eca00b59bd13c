package com.quametec.bit.quametec;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider, so all of its behaviour comes from the base class.
 */
public class GenericFileProvider extends FileProvider {

}
