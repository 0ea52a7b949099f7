/*
 * Treats a class as basic only when it is int, short, long, float or double, one of their
 * wrappers, or String. A null class throws NullPointerException.
 */
package org.cysato.util.clazz;

public class TypeUtils {

    public static boolean isBasicType(Class<?> clazz){
        if (clazz == null){
            throw new NullPointerException("class is null");
        }
        if (int.class.equals(clazz) || Integer.class.equals(clazz)){
            return true;
        }
        if (short.class.equals(clazz) || Short.class.equals(clazz)){
            return true;
        }
        if (long.class.equals(clazz) || Long.class.equals(clazz)){
            return true;
        }
        if (float.class.equals(clazz) || Float.class.equals(clazz)){
            return true;
        }
        if (double.class.equals(clazz) || Double.class.equals(clazz)){
            return true;
        }
        if (String.class.equals(clazz)){
            return true;
        }
        // boolean, byte, char and their wrappers fall through to here and return false.
        return false;
    }
}
