/*
 * Maps the eight wrapper classes to their primitive classes, looked up by the object's simple
 * class name, so a boxed value can report its primitive type.
 */
package com.alrato.lightroom.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 主要用來輔助java核心型別類別與java原生型別互轉.
 *
 */
public class PrimitiveTypes {
    private static final String integerType = "Integer";
    private static final String byteType = "Byte";
    private static final String charType = "Character";
    private static final String shortType = "Short";
    private static final String longType = "Long";
    private static final String floatType = "Float";
    private static final String doubleType = "Double";
    private static final String booleanType = "Boolean";
    /**
     * Keyed by simple name only, and filled once by the static block below.
     */
    private static final Map<String, Class<?>> classByName = new HashMap<String, Class<?>>();

    static {
        classByName.put(integerType, int.class);
        classByName.put(byteType, byte.class);
        classByName.put(charType, char.class);
        classByName.put(shortType, short.class);
        classByName.put(longType, long.class);
        classByName.put(floatType, float.class);
        classByName.put(doubleType, double.class);
        classByName.put(booleanType, boolean.class);
    }

    /**
     * 回傳<code>value</code>的java原生型別.
     *
     * @param object
     *        物件.
     *
     * @return 回傳<code>value</code>的java原生型別.若非{int, byte, char, short..}則自己回傳.
     */
    public static Class<?> toPrimitiveClass(Object object) {
        // Matching uses the simple name only, so a class named Integer in any package would also
        // map to int.class. A null argument throws NullPointerException from getClass, and any
        // other object, such as a String, returns its own class.
        String typeName = object.getClass().getSimpleName();
        if (classByName.containsKey(typeName)) {
            return classByName.get(typeName);
        }
        else {
            return object.getClass();
        }
    }
}
