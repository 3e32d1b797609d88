/*
 * Result contract for data requests: either a value or an error message.
 */
package com.dalravik.tingting.presenter;

public interface Callback<T> {
    public void onSuccess(T response);

    public void onError(String errorMessage);
}
