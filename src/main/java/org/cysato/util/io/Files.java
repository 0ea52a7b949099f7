/*
 * Holds a file and an append flag set by the constructors: the String forms wrap the path in a
 * File, and the forms without a flag set append to false. The static readFile reads a whole file
 * into a string without using any instance.
 */
package org.cysato.util.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Files {

    private File file;

    private boolean append;

    public Files(File file) {
        this(file, false);
    }

    public Files(File file, boolean append) {
        this.file = file;
        this.append = append;
    }

    public Files(String filePath) {
        this(new File(filePath));
    }

    public Files(String filePath, boolean append) {
        this(new File(filePath), append);
    }

    /**
     * 将文件path的内容转成字符串返回
     * @param path 文件path
     * @return 字符串
     * @throws IOException
     */
    public static String readFile(String path) throws IOException {
        // try-with-resources closes the stream even when the read throws.
        try(FileInputStream fin = new FileInputStream(path)){
            return IOUtils.toString(fin);
        }
    }

}
