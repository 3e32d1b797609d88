package com.dalravik.tingting.common.http.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Runs one request on the given client and context. Built with an encoding, it returns the
 * response body as a String; built with a target file, it writes the body there and returns the
 * File.
 */
public class RequestExecutor {

    private final DefaultHttpClient client;
    private final HttpContext context;
    private String encoding;
    private File target;

    public RequestExecutor(DefaultHttpClient client, HttpContext context, String encoding) {
        this.client = client;
        this.context = context;
        this.encoding = encoding;
    }

    public RequestExecutor(DefaultHttpClient client, HttpContext context, File target) {
        this.client = client;
        this.context = context;
        this.target = target;
    }

    /**
     * A status of 300 or more throws HttpResponseException. A response without a body gives null.
     */
    public Object execute(HttpUriRequest request) throws IOException {
        HttpResponse response = client.execute(request, context);
        StatusLine status = response.getStatusLine();
        HttpEntity entity = response.getEntity();
        if (status.getStatusCode() >= 300) {
            if (entity != null) {
                entity.consumeContent();
            }
            throw new HttpResponseException(status.getStatusCode(), status.getReasonPhrase());
        }
        if (entity == null) {
            return null;
        }
        if (target != null) {
            writeTo(entity, target);
            return target;
        }
        return EntityUtils.toString(entity, encoding);
    }

    private static void writeTo(HttpEntity entity, File file) throws IOException {
        InputStream in = entity.getContent();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}
