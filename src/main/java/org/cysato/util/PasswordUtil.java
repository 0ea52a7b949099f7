/*
 * Derives an uppercase hex digest from a username and password. The password is MD5-hashed to
 * lowercase hex, then SHA-256 is taken over the username concatenated with that hash.
 */
package org.cysato.util;

import org.apache.commons.codec.digest.DigestUtils;

public class PasswordUtil {

    /**
     * 原始密码,加密成接口要用的密码
     * @param username
     * @param password
     * @return
     */
    public static String encryptOriginPassword(String username, String password){
        password = DigestUtils.md5Hex(password);
        // This passes the lowercase MD5 hex, so callers that hash the password themselves must use
        // the same lowercase form to get a matching result.
        String pwd = encryptMd5Password(username, password);
        return pwd.toUpperCase();
    }

    /**
     * md5密码,加密成接口要用的密码
     * @param username
     * @param md5pass
     * @return
     */
    public static String encryptMd5Password(String username, String md5pass){
        String password = DigestUtils.sha256Hex(username + md5pass);
        return password.toUpperCase();
    }

}
