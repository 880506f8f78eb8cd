package com.example.model.response;

/**
 * Reply type of MyService.homeApi, which nothing calls.
 */
public class HomeResponse {

    /**
     * Named by HomeService.HomeCallBack only; it has no members.
     */
    public static class HomeData {
    }
}
