package com.i.core.loader;

/**
 * type of async load action
 */
public enum LoadType {

    RELOAD(0),

    LOAD_NEW(1),

    LOAD_MORE(2),

    LOAD_CACHE(3),

    RESET(4);

    private LoadType(int code) {
        this.code = code;
    }

    /**
     * Codes follow declaration order, 0 through 4.
     */
    public int code;
}
