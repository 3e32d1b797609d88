/*
 * Builds the body for data-collection reports from fixed client and product values, the device and
 * channel identifiers, and the app version. It also computes an MD5 hash over those values plus
 * the endpoint path, so each report is tied to the endpoint it is sent to.
 */
package com.dalravik.tingting.datacollect;

import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.common.config.Platform;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.util.DeviceInfo;
import com.google.gson.annotations.Expose;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DataCollectRequest {
	@Expose
	public String client_platform = "android";
	@Expose
	public int product_id = 51;
	@Expose
	public String client = DeviceInfo.getClientId();
	@Expose
	public int scid = PlayerState.getInstance().getChannelId();
	@Expose
	public String version = "v_" + LogoutHelper.getVersionName();
	@Expose
	public String hash;

	/**
	 * Field initializers have already run when the constructor body starts, so buildHash sees the
	 * populated values.
	 */
	public DataCollectRequest(String url) {
		hash = buildHash(url);
	}

	private String buildHash(String url) {
		StringBuffer buffer = new StringBuffer();
		// The base URL prefix is cut off, so INSTALLURL hashes as "/record/install"; url must be
		// at least as long as Platform.baseUrl. The values are joined with "#" in a fixed order.
		buffer.append(url.substring(Platform.baseUrl.length())).append("#")
				.append(client).append("#").append(client_platform).append("#")
				.append(product_id).append("#").append(scid).append("#")
				.append(version).append("#").append("YOUR_HASH_SALT");
		return md5Hex(buffer.toString());
	}

	private String md5Hex(String str) {
		String md5 = new String();
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset.
			md.update(str.getBytes());
			byte digest[] = md.digest();
			int i;
			StringBuffer buf = new StringBuffer();
			for (int offset = 0; offset < digest.length; offset++) {
				// Bytes are signed, so -1 becomes 255 and prints "ff". Values below 16 get a
				// leading zero, so 10 prints "0a". This keeps two digits per byte, or 32 for the
				// whole digest.
				i = digest[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			md5 = buf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5;
	}

}
