/*
 * Registration payload of mobile, nickname, password and code; the main constructor may encrypt
 * the password with ParamEncryptor and records the choice in pass_encrypt.
 */
package com.dalravik.tingting.request;

import com.dalravik.tingting.common.util.crypto.ParamEncryptor;
import com.google.gson.annotations.Expose;

/**
 * 注册用户
 */

public class RegisterRequest extends BaseRequest {
    @Expose
    public String mobile;
    @Expose
    public String nickname;
    @Expose
    public String password;
    @Expose
    public String code;//验证码
    @Expose
    public int pass_encrypt = 0;

    /**
     * @param code           验证码
     * @param is_pass_encrypt 是否开启密码加密
     */
    public RegisterRequest(String mobile, String nickname, String password, String code,
                           int is_pass_encrypt) {
        this.mobile = mobile;
        this.nickname = nickname;
        this.code = code;
        this.pass_encrypt = is_pass_encrypt; //0是明文，1是加密
        // Only 1 encrypts; any other flag keeps the password as given while still storing that
        // flag.
        this.password = is_pass_encrypt == 1 ? ParamEncryptor.encrypt(password) : password;
    }

    /**
     * Passes flag 0, so the password is kept plain.
     */
    public RegisterRequest(String mobile, String nickname, String password, String code) {
        this(mobile, nickname, password, code, 0);
    }
}
