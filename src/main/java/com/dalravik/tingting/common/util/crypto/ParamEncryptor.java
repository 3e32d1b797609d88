package com.dalravik.tingting.common.util.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 参数加密：服务器要求加密的密码（pass_encrypt 为 1）和网页的 data= 参数。
 * AES/ECB/PKCS5Padding，密钥为本类常量，结果为 URL 安全的 Base64 文本（不换行）。
 */
public class ParamEncryptor {

	/** 与服务器约定的 16 字节密钥 */
	private static final String KEY = "TingTingParamKey";

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/**
	 * 加密明文；null 按空串处理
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
