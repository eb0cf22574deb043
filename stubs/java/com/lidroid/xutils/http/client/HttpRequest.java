// A small stand-in for the xUtils 2 library, written from the app's calls: the request method names.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        POST
    }
}
