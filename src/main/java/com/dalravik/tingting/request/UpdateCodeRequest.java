/*
 * Carries a code, a mobile number and a new password for a password change, optionally passing the
 * password through ParamEncryptor.
 */
package com.dalravik.tingting.request;

import com.dalravik.tingting.common.util.crypto.ParamEncryptor;
import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief: 更改密码
 *
 */
public class UpdateCodeRequest extends BaseRequest {
	
	@Expose public String code;
	@Expose public String mobile;
	@Expose public String password;
	@Expose public int pass_encrypt = 0;		// 1 - password is encrypted

	public UpdateCodeRequest(String code, String mobile, String password,
			int pass_encrypt) {
		this.code = code;
		this.mobile = mobile;
		this.pass_encrypt = pass_encrypt;
		// Only the value 1 encrypts; any other pass_encrypt keeps the plain password, and the flag
		// is sent as given.
		if (pass_encrypt == 1) {
			this.password = ParamEncryptor.encrypt(password);
		} else {
			// not encrypted
			this.password = password;
		}
	}

	/**
	 * Defaults pass_encrypt to 0, so the password stays plain.
	 */
	public UpdateCodeRequest(String code, String mobile, String password) {
		this(code, mobile, password, 0);
	}

}
