/* Stand-in for the Umeng social service type (com.umeng.analytics.social), which no registry
 * serves: the project only declares a field of this type and calls nothing on it. */
package com.umeng.analytics.social;

/**
 * Social share service handle; it has no members because the project uses none.
 */
public interface UMSocialService {
}
