/*
 * Mobile login payload; the constructor stores the password either plain or
 * ParamEncryptor-encrypted and records which in pass_encrypt.
 */
package com.dalravik.tingting.request;

import com.dalravik.tingting.common.util.crypto.ParamEncryptor;
import com.google.gson.annotations.Expose;

/**
 * 手机加密登录
 */
public class PhoneLoginRequest extends BaseRequest {
    @Expose
    public String mobile;
    @Expose
    public String password;
    @Expose
    public int pass_encrypt = 0;

    /**
     * @param is_pass_encrypt 是否开启密码加密
     */
    public PhoneLoginRequest(String mobile, String password, int is_pass_encrypt) {
        this.mobile = mobile;
        this.pass_encrypt = is_pass_encrypt;
        // Only flag 1 encrypts; any other value, such as 2, keeps the plain password but still
        // stores that flag.
        this.password = is_pass_encrypt == 1 ? ParamEncryptor.encrypt(password) : password;
    }

    public PhoneLoginRequest(String mobile, String password) {
        this(mobile, password, 0);
    }
}
