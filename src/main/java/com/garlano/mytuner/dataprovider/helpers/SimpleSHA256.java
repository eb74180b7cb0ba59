package com.garlano.mytuner.dataprovider.helpers;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SimpleSHA256 {
	
	// hex representation
	private static String convertToHex(byte[] data) { 
        StringBuilder buf = new StringBuilder();
        for (byte aData : data) {
            // The high nibble is written first, then the low nibble; the loop runs twice per byte,
            // so 0xAB gives "ab".
            int halfbyte = (aData >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0F;
            } while (two_halfs++ < 1);
        } 
        return buf.toString(); 
    }
	
	// returns a string with the SHA-256 hash
	public static String SHA256 (String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		MessageDigest md;
		md = MessageDigest.getInstance("SHA-256");
		// The length passed is the encoded byte count, so
		// the whole string is hashed. Characters outside that charset are replaced before hashing.
		byte[] textBytes = text.getBytes("iso-8859-1");
		md.update(textBytes, 0, textBytes.length);
		byte[] sha256hash = md.digest();
		return convertToHex(sha256hash);
	}
}
