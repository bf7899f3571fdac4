package com.fendalix.base;

import java.io.Serializable;

/**
 * Base of the objects handed from web pages to screens as an "extra".
 */
public abstract class LojaSerialize implements Serializable {
    private static final long serialVersionUID = 1L;
}
