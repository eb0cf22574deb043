package com.example.administrator.jianai.network;

/**
 * Server addresses; the system properties "jianai.server" and "jianai.mall" point them elsewhere.
 */
public class ServerSetting {

    public static String baseUrl() {
        String url = System.getProperty("jianai.server", "http://203.0.113.10/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String mallHost() {
        return System.getProperty("jianai.mall", "http://163.177.158.80");
    }
}
