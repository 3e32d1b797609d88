/*
 * A single callback delivering a status code, a result string and a type.
 */
package com.dalravik.tingting.bean;

public interface OnTingTingListener {
    //第一个参数状态值code=0成功，非0失败
    //第二个参数code=0返回成功信息；code非0时，返回非0的错误编码
    //第三个参数信息的编码
    void listenerMethod(int code, String result, int type);
}
