package com.example.model.request;

/**
 * Body type of MyService.homeApi, which nothing calls; it has no members.
 */
public class HomeRequest {
}
