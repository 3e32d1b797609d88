/*
 * Obtains a device serial number that is cached in a file under Util.getResourceDir.
 * readSerialNumber only reads that file. registerDevice returns the cached value when present.
 * Otherwise it posts a signed form to a registration service, parses the JSON reply, and writes
 * the serial file and a Base64-decoded provision file. registerDevice is static synchronized, so
 * two threads cannot register at the same time.
 */
package com.quavador;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.quavador.common.AiLog;
import com.quavador.common.Util;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class DeviceRegistry {
    private static final String TAG = DeviceRegistry.class.getCanonicalName();

    /**
     * Returns null when the file is missing, unreadable or fails to read; otherwise returns its
     * contents with line breaks removed by readFile.
     */
    public static String readSerialNumber(Context context) {
        String serialNumber = null;
        File serialFile = new File(Util.getResourceDir(context), "aiengine.serial");
        if (serialFile.canRead()) {
            try {
                serialNumber = readFile(serialFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return serialNumber;
    }



    // Returns the cached serial number, or registers the device online and stores serial and provision files.
    @SuppressLint("NewApi")
    public static synchronized String registerDevice(Context context, String appKey, String secretKey,
            String deviceId, String userId) {
        String serialNumber = null;
        // The cached file is checked only inside this branch, so an offline device gets null even
        // if a serial file exists.
        if (Util.isOnline(context)) {
            File resourceDir = new File(Util.getResourceDir(context));
            File serialFile = new File(resourceDir, "aiengine.serial");
            File provisionFile = new File(resourceDir, "aiengine.provision.temp");
            // A read error falls through to a fresh registration instead of returning.
            if (serialFile.isFile()) {
                try {
                    return readFile(serialFile);
                } catch (IOException e) {

                }

            }
            // The signature is the SHA-1 hex of appKey, timestamp, secretKey and deviceId joined
            // with no separators. The secretKey itself is never sent; only the signature travels
            // with the other fields.
            String timestamp = "" + System.currentTimeMillis();
            String sig = sha1Hex(appKey + timestamp + secretKey + deviceId);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("appKey", appKey));
            params.add(new BasicNameValuePair("timestamp", timestamp));
            params.add(new BasicNameValuePair("deviceId", deviceId));
            params.add(new BasicNameValuePair("sig", sig));
            params.add(new BasicNameValuePair("userId", userId));
            try {
                BasicHttpParams httpconf = new BasicHttpParams();
                // 3-second connect and 5-second read timeouts. A timeout, like any other failure
                // here, ends in the outer catch, and the method returns null.
                HttpConnectionParams.setConnectionTimeout(httpconf, 3000);
                HttpConnectionParams.setSoTimeout(httpconf, 5000);

                HttpClient httpclient = new DefaultHttpClient(httpconf);
                HttpPost request = new HttpPost("https://auth.api.vendor.example/device");
                request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                HttpResponse response = httpclient.execute(request);
                String content = EntityUtils.toString(response.getEntity());
                // optString defaults to "", so a missing key becomes an empty string, which skips
                // the matching write below.
                String serialNumberStr = new JSONObject(content).optString("serialNumber", "");
                String provision = new JSONObject(content).optString("provision", "");
                AiLog.debug(TAG, "content: " + content);
                if (!TextUtils.isEmpty(serialNumberStr)) {
                    try {
                        // A failed write is only logged, so the serial is still returned but not
                        // cached.
                        FileWriter writer = new FileWriter(serialFile);
                        writer.write(serialNumberStr);
                        writer.close();
                    } catch (Exception e) {
                        AiLog.warn(TAG, "failed to write serialNumber.");
                    }
                } else {
                    AiLog.warn(TAG, "invaild serialNumber.");
                }

                if (!TextUtils.isEmpty(provision)) {
                    try {
                        // The response carries the provision as Base64 text, and it is saved as
                        // raw decoded bytes.
                        byte[] provisionBytes = Base64.decode(provision, Base64.DEFAULT);
                        FileOutputStream fis = new FileOutputStream(provisionFile);
                        BufferedOutputStream bis = new BufferedOutputStream(fis);
                        bis.write(provisionBytes);
                        bis.close();
                        fis.close();
                        AiLog.debug(TAG, "provision: " + provision);
                        AiLog.debug(TAG, "provision save path: " + provisionFile.getAbsolutePath());

                    } catch (Exception e) {
                        AiLog.warn(TAG, "failed to write serialNumber.");
                    }
                } else {
                    AiLog.debug(TAG, "invalid provisionNumber.");
                }
                // This is reached even when the response lacked a serial, so a reply of {} returns
                // "" rather than null.
                serialNumber = serialNumberStr;
            } catch (Exception e) {
                // Network, HTTP-body and JSON parse errors all land here and leave serialNumber
                // null.
                AiLog.warn(TAG, "failed to register serialNumber " + e.getMessage());
            }
        }

        return serialNumber;
    }

    private static String readFile(File file) throws IOException {
        // readLine drops line terminators, so a file holding "abc\ndef" yields "abcdef".
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Returns null if the SHA-1 digest cannot be obtained, because the exception is swallowed.
     */
    private static String sha1Hex(String string) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(string.getBytes(),0,string.length());
            byte[] bytes = digest.digest();
            StringBuffer hexString = new StringBuffer(bytes.length<<1);
            for(int i=0;i<bytes.length;i++){
                // Masking turns the signed byte into 0 to 255. Values below 16 get a leading zero
                // so every byte gives two hex digits, for example 0x0A becomes "0a", and the
                // 20-byte digest becomes 40 characters.
                int value = bytes[i] & 0xFF;
                if(value<16){
                    hexString.append('0');
                }
                hexString.append(Integer.toHexString(value));
            }
            result = hexString.toString();
        } catch (Exception e) {
        }
        return result;
    }
}
