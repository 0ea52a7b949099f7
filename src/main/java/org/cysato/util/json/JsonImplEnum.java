/*
 * Names the JSON libraries that Json.setJsonImpl can switch between.
 */
package org.cysato.util.json;

public enum JsonImplEnum {

    JACKSON,
    FASTJSON,
    GSON;

}
