package org.cysato.util;

import java.util.Collection;

/**
 * 集合工具
 */
public class CollectionUtils {

    /**
     * 集合是否为 null 或 空集合
     *
     * @param collection collection实例
     * @return 为 null 或 空集合 时返回 true
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
