/*
 * Immutable holder of a network error's integer type code, read through getType.
 */
package com.elritia.cloud.xizang.net;

public class NetError {

    private final int type;

    public NetError(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
