/* Stand-in for the Baidu push SDK's constants (com.baidu.android.pushservice), which no registry
 * serves: only the login type the app starts the service with. */
package com.baidu.android.pushservice;

/**
 * Constants of the push service.
 */
public class PushConstants {

    /** Log in to the push service with the app's api key. */
    public static final int LOGIN_TYPE_API_KEY = 0;

    private PushConstants() {
    }
}
