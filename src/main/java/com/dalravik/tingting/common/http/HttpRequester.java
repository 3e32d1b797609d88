/*
 * Builds one pooled, thread-safe Apache HttpClient with fixed timeouts and http/https schemes,
 * then offers GET, POST and file-download calls over it. Each call turns its arguments into an
 * HttpGet or HttpPost, attaches an optional body, headers and Content-Type, and hands it to a new
 * RequestExecutor together with the shared client and shared context. Text calls pass the current
 * encoding to the executor, and downloads pass the target file. The setters change the live client
 * after construction, so they apply to requests sent afterwards. The request and response
 * interceptors are given this instance, so they can reach its package-visible default headers.
 */
package com.dalravik.tingting.common.http;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

import com.dalravik.tingting.common.http.core.RequestExecutor;
import com.dalravik.tingting.common.http.core.RequestParams;
import com.dalravik.tingting.common.http.core.ResponseHandler;
import com.dalravik.tingting.common.http.core.RetryHandler;

public class HttpRequester {
    /** The time it takes for our client to timeout */
    private static int TIMEOUT_MS = 30000; // Timeout (ms)

    /** Maximum number of allowed connections */
    private static int MAX_CONNECTIONS = 5;

    /** Maximum number of retry attempts */
    private static int RETRY_COUNT = 1;

    static final String GZIP_ENCODING = "gzip";
    static final String ACCEPT_ENCODING_HEADER = "Accept-Encoding";
    /**
     * 8 * 1024 = 8192 bytes for each socket's buffer.
     */
    private static final int SOCKET_BUFFER_SIZE = 8 * 1024;

    /**
     * Every request from this instance runs in this one context, so attributes stored during one
     * request are still there for later ones; the synchronized wrapper lets several threads share
     * it.
     */
    private final HttpContext httpContext;
    private final DefaultHttpClient httpClient;

    /**
     * Handed to each text request's executor; downloads do not use it.
     */
    private String encoding = "UTF-8";
    /**
     * addDefaultHeader fills it; it is package-visible and the interceptors receive this instance.
     */
    final Map<String, String> defaultHeaders;

    public HttpRequester() {
        // Set HttpClient properties
        HttpParams httpParams = new BasicHttpParams();
        // Longest wait in milliseconds for a free pooled connection.
        ConnManagerParams.setTimeout(httpParams, TIMEOUT_MS);
        // The per-route limit equals the total limit of 5, so requests to a single host may take
        // the whole pool.
        ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(MAX_CONNECTIONS));
        ConnManagerParams.setMaxTotalConnections(httpParams, MAX_CONNECTIONS);
        // Read timeout (SO_TIMEOUT) in milliseconds, paired with the connect timeout on the next
        // line.
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MS);
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MS);
        // Turns off Nagle's algorithm so small request writes go out at once instead of being held
        // back.
        HttpConnectionParams.setTcpNoDelay(httpParams, true);
        HttpConnectionParams.setSocketBufferSize(httpParams, SOCKET_BUFFER_SIZE);
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

        // Create and initialize global scheme registry
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Maps each URL scheme to its socket factory and default port; a URL with any other scheme
        // has no entry here.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        // Create an HttpClient with the ThreadSafeClientConnManager.
        // This connection manager must be used if more than one thread will
        // be using the HttpClient.
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

        // Global PreExecution Context
        httpContext = new SyncBasicHttpContext(new BasicHttpContext());
        // Global Client
        httpClient = new DefaultHttpClient(cm, httpParams);
        // Both interceptors get this instance while defaultHeaders is still unassigned, but that
        // map is set below and the constructor ends before any request can run.
        httpClient.addRequestInterceptor(new RequestInterceptor(this));
        httpClient.addResponseInterceptor(new ResponseInterceptor(this));

        // Default Headers
        defaultHeaders = new HashMap<String, String>();
    }

    // Instance Getters
    public HttpClient getHttpClient() {
        return this.httpClient;
    }
    public HttpContext getHttpContext() {
        return this.httpContext;
    }

    // Configuration Methods
    public void setEncoding(String encoding) {
        // Null, empty or whitespace-only values are ignored, so the previous encoding stays,
        // "UTF-8" by default.
        if (encoding != null && encoding.trim().length() != 0) {
            this.encoding = encoding;
        }
    }
    public void setCookieStore(CookieStore cookieStore) {
        httpClient.setCookieStore(cookieStore);
    }
    public void setUserAgent(String userAgent) {
        HttpProtocolParams.setUserAgent(this.httpClient.getParams(), userAgent);
    }
    public void setTimeout(int timeout) {
        final HttpParams httpParams = this.httpClient.getParams();
        // Writes to this client's own parameter object, so other HttpRequester instances keep
        // their 30-second settings.
        ConnManagerParams.setTimeout(httpParams, timeout);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);
        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
    }
    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        // Registering under the name "https" replaces the earlier entry, so later https requests
        // on this client use the given factory.
        Scheme httpsScheme = new Scheme("https", sslSocketFactory, 443);
        this.httpClient.getConnectionManager().getSchemeRegistry().register(httpsScheme);
    }
    public void setRetryCount(int retryCount) {
        // Replaces the client's retry handler with one built from the given count.
        RetryHandler retryHandler = new RetryHandler(retryCount);
        this.httpClient.setHttpRequestRetryHandler(retryHandler);
    }
    public void addDefaultHeader(String header, String value) {
        // The map is keyed by header name, so adding the same name again overwrites the earlier
        // value.
        this.defaultHeaders.put(header, value);
    }

    // GET/POST Methods
    public Object get(String url) throws IOException {
        return getWithParams(url, null);
    }

    public Object getWithParams(String url, RequestParams params) throws IOException {
        final String requestURL = buildUrl(url, params);
        final HttpGet request = new HttpGet(requestURL);

        // Null content type, so execute adds no Content-Type header.
        return this.execute(this.httpClient, this.httpContext, request, null);
    }

    public Object getWithHeaders(String url, Header[] headers, RequestParams params) throws IOException {
        final String requestURL = buildUrl(url, params);
        final HttpUriRequest request = new HttpGet(requestURL);
        if (headers != null) {
            request.setHeaders(headers);
        }

        return this.execute(this.httpClient, this.httpContext, request, null);
    }

    public Object post(String url) throws IOException {
        return this.postWithParams(url, null);
    }

    public Object postWithParams(String url, RequestParams params) throws IOException {
        // With null params toEntity returns null and attachEntity skips it, so the POST is sent
        // with no body.
        return this.postEntity(url, this.toEntity(params), null);
    }

    public Object postEntity(String url, HttpEntity entity, String contentType) throws IOException {
        final HttpPost request = new HttpPost(url);
        this.attachEntity(request, entity);

        return this.execute(this.httpClient, this.httpContext, request, contentType);
    }

    public Object postWithHeaders(String url, Header[] headers, RequestParams params, String contentType)
            throws IOException {
        final HttpEntityEnclosingRequestBase request = new HttpPost(url);
        if (params != null) {
            request.setEntity(this.toEntity(params));
        }
        if (headers != null) {
            // Replaces any headers on the request with the given array; the entity set above is
            // not a header and is kept.
            request.setHeaders(headers);
        }

        return this.execute(this.httpClient, this.httpContext, request, contentType);
    }

    public Object postEntityWithHeaders(String url, Header[] headers, HttpEntity entity, String contentType)
            throws IOException {
        final HttpEntityEnclosingRequestBase request = new HttpPost(url);
        this.attachEntity(request, entity);
        if (headers != null) {
            request.setHeaders(headers);
        }

        return this.execute(this.httpClient, this.httpContext, request, contentType);
    }

    public File downloadFile(String url, File file, ResponseHandler<File> responseHandler)
            throws IOException {
        return this.downloadFileWithParams(url, null, file, responseHandler);
    }

    public File downloadFileWithParams(String url, RequestParams params, File file, ResponseHandler<File> responseHandler)
            throws IOException {
        final String requestURL = buildUrl(url, params);
        final HttpGet request = new HttpGet(requestURL);
        // This executor gets the target file instead of the encoding, and its result is cast to
        // File.
        final RequestExecutor runnable = new RequestExecutor(this.httpClient, this.httpContext, file);

        return (File) runnable.execute(request);
    }

    protected Object execute(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest request,
            String contentType) throws IOException {
        // addHeader appends, so if the headers array already holds a Content-Type the request
        // carries both.
        if (contentType != null) {
            request.addHeader("Content-Type", contentType);
        }

        // A new executor is made for each call, but the client and context are shared between
        // calls.
        final RequestExecutor runnable = new RequestExecutor(client, httpContext, this.encoding);

        return runnable.execute(request);
    }

    public static String buildUrl(String url, RequestParams params) {
        if (params != null) {
            return url + "?" + params.toQueryString();
        }
        return url;
    }

    // Utils
    private HttpEntity toEntity(RequestParams params) {
        return params != null ? params.getEntity() : null;
    }

    /**
     * The request is returned only for chaining; the callers in this class ignore it.
     */
    private HttpEntityEnclosingRequestBase attachEntity(HttpEntityEnclosingRequestBase request, HttpEntity entity) {
        if (entity != null) {
            request.setEntity(entity);
        }
        return request;
    }

    // Classes
    static class GzipDecompressingEntity extends HttpEntityWrapper {
        public GzipDecompressingEntity(final HttpEntity entity) {
            super(entity);
        }

        @Override
        public InputStream getContent() throws IOException {
            // Each call wraps a new GZIPInputStream around the wrapped entity's stream, so bytes
            // are decompressed as they are read.
            InputStream wrappedInputStream = wrappedEntity.getContent();
            return new GZIPInputStream(wrappedInputStream);
        }

        /**
         * -1 is the HttpEntity value for an unknown length, since the length after decompression
         * is not known ahead of time.
         */
        @Override
        public long getContentLength() {
            // length of ungzipped content is not known
            return -1;
        }

    }

}
