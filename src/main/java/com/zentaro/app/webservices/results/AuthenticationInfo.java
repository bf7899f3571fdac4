/*
 * Result carrying one access token string; the LojaDataSaver annotation hands its saving to
 * AuthenticationInfoSaver.
 */
package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.savers.AuthenticationInfoSaver;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Getter;
import lombok.ToString;

/**
 * 认证信息
 */
@ToString
@LojaDataSaver(cls = AuthenticationInfoSaver.class)
public class AuthenticationInfo {

    @Getter
    String accessToken; // 认证Token
}
