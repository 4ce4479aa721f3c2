/*
 * Hashes strings with MD5 into lowercase hex, and derives a key by hashing an input placed between
 * the hashes of two fixed salts.
 */
package com.zalvitor.taxidriver.orderapp.util;

import logging.AppLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecUtil {
    /**
     * The bytes come from getBytes() in the platform default charset. Each of the 16 digest bytes
     * becomes two lowercase hex digits, giving 32 characters. A null input throws
     * NullPointerException.
     */
    public static String generateMd5Hash(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(input.getBytes());
        byte[] digest = md.digest();
        StringBuilder hexString = new StringBuilder();

        for (byte b : digest) {
            hexString.append(String.format("%02x", b & 0xff));
        }

        return hexString.toString();
    }

    public static String getKey(String currentKey) {
        try {
            // The key is wrapped between the hashes of two fixed salts and hashed again
            String sharedKey = generateMd5Hash("SALT_PREFIX_PLACEHOLDER") + currentKey + generateMd5Hash("SALT_SUFFIX_PLACEHOLDER");
            return generateMd5Hash(sharedKey);
        } catch (NoSuchAlgorithmException e) {

            AppLogger.debug(e,"eee");
            // On failure callers receive "" rather than an exception.
            return "";
        }
    }
}
