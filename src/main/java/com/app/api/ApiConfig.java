package com.app.api;

public class ApiConfig {
    public static String url = "https://server.example";
}
