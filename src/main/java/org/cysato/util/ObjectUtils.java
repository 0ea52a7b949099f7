/*
 * Converts objects to and from bytes with standard Java serialization, passing null through as
 * null in both directions.
 */
package org.cysato.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectUtils {

    public static byte[] serialize(Object obj){
        if (obj == null){ return null; }
        // Byte arrays are returned as they are, without being serialized.
        if (obj instanceof byte[]){ return (byte[])obj; }
        if (!(obj instanceof Serializable)){
            throw new RuntimeException(obj.getClass().getName() + " is not implements Serializable");
        }
        try(ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream oout = new ObjectOutputStream(bout)
        ){
            oout.writeObject(obj);
            return bout.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T deSerialize(byte[] bytes){
        if (bytes == null){
            return null;
        }
        try (ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
             ObjectInputStream oin = new ObjectInputStream(bin)){
            // The cast is unchecked, so a type that does not match T fails with ClassCastException
            // where the caller assigns the result, not here.
            return (T)oin.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

}
