package com.umeng.socialize.controller;

/**
 * Stands in for Umeng's UMServiceFactory.
 */
public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
