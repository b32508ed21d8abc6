/*
 * Creates Logger instances, either unnamed or under a given name.
 */
package com.talvetra.imjson.client.logging;

public interface LoggerFactory {
    Logger create();
    
    Logger createNamed(String params);
}
