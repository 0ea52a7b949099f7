package org.cysato.util.clazz;

public class ClassUtils {

    /**
     * 类路径中是否有该类, 不初始化该类
     * @param className 类的全名
     * @return 能加载时返回 true
     */
    public static boolean hasClass(String className){
        try {
            Class.forName(className, false, ClassUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
