/*
 * Holds a single binding constant, _all, fixed at zero.
 */
package com.solrivik.app;

public class BR {
    public static final int _all = 0;
}
