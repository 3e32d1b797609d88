package com.dalravik.tingting.common.util.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts parameters: passwords the server wants encrypted (pass_encrypt 1) and web pages' data=
 * parameter. AES/ECB/PKCS5Padding with this class's key constant; the result is URL-safe Base64
 * text (no line breaks).
 */
public class ParamEncryptor {

	/** The 16-byte key agreed with the server */
	private static final String KEY = "TingTingParamKey";

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/**
	 * Encrypts the plain text; null counts as an empty string
	 */
	public static String encrypt(String plain) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
			byte[] encrypted = cipher.doFinal((plain == null ? "" : plain).getBytes(UTF_8));
			return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
