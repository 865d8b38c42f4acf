/*
 * Holds a compile-time debug switch, set to false.
 */
package com.elritia.cloud.xizang.net;

public class Api {
    public static final boolean debug = false;
}
