/*
 * Package-private class with only an empty constructor and no state.
 */
package com.talvetra.imjson.client.io;

class EmptyHolder {
    EmptyHolder(){
    }
}
