package com.umeng.socialize.controller;

/**
 * Stands in for Umeng's UMSocialService, the sharing service; sharing is not rebuilt, and the app
 * calls none of its members.
 */
public class UMSocialService {
    UMSocialService() {
    }
}
