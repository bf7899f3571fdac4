/*
 * Manages the signed-in user: login by password or verification code, logout, reset to the guest
 * account, and saving profile fields, plus password, registration, feedback and phone-change
 * requests. Each call goes to the test helper when Configs.IS_USE_TEST_DATA is set, otherwise to
 * the authentication or account service. Login and reset replace the stored user through userDao
 * and fire LoginEvent. Most profile savers then write the change onto the current user, save it
 * and fire UserInfoEvent, so local data changes only after the remote call returns. A failed
 * auto-login event drops back to the guest account.
 */
package com.zentaro.app.helpers;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.FilterDao;
import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.User;
import com.zentaro.app.db.types.GenderType;
import com.zentaro.app.events.CitySelectedEvent;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.events.UserInfoEvent;
import com.zentaro.app.webservices.AccountService;
import com.zentaro.app.webservices.AuthenticationService;
import com.zentaro.app.webservices.params.AddressParam;
import com.zentaro.app.webservices.params.FeedbackParam;
import com.zentaro.app.webservices.params.ForgotPasswordParam;
import com.zentaro.app.webservices.params.GenderParam;
import com.zentaro.app.webservices.params.GradeParam;
import com.zentaro.app.webservices.params.LoginByPasswordParam;
import com.zentaro.app.webservices.params.LoginByVerifyCodeParam;
import com.zentaro.app.webservices.params.ModifyPasswordParam;
import com.zentaro.app.webservices.params.ModifyPhoneParam;
import com.zentaro.app.webservices.params.PhoneParam;
import com.zentaro.app.webservices.params.RealNameParam;
import com.zentaro.app.webservices.params.RegisterParam;
import com.zentaro.app.webservices.params.SchoolParam;
import com.zentaro.app.webservices.params.UserInfoParam;
import com.fendalix.base.Configs;
import com.fendalix.base.db.LojaHelper;
import com.fendalix.base.event.events.AutoLoginFailedEvent;
import com.fendalix.base.inject.annotations.InjectWebService;
import com.fendalix.base.inject.annotations.OnEvent;

import roboguice.event.EventThread;
import roboguice.event.Observes;

/**
 * Guice keeps one instance per injector, so the injected services and DAO are shared by every
 * caller.
 */
@Singleton
public class AccountHelper extends LojaHelper {

    @InjectWebService
    AccountService accountService;

    @InjectWebService
    AuthenticationService authenticationService;

    @Inject
    PhoneHelper phoneHelper;

    @Inject
    TestHelper testHelper;

    @Inject
    FilterDao filterDao;

    @Deprecated
    public void loginByPassword(String phone, String password) {
        // Test mode ignores the password and takes the user by phone; unlike loginByVerifyCode it
        // uses getUser, not getAndSaveUser.
        User toBeLoginedUser = null;
        if (Configs.IS_USE_TEST_DATA) {
            toBeLoginedUser = testHelper.getUser(phone);
        } else {
            LoginByPasswordParam loginPasswrodParam = new LoginByPasswordParam(phone, password);
            toBeLoginedUser = authenticationService.loginByPassword(loginPasswrodParam);
        }

        // The result is stored unchecked before LoginEvent fires; if the service throws, the
        // previous user stays current.
        userDao.setUser(toBeLoginedUser);
        app.fire(new LoginEvent());
    }

    /**
     * 根据验证码登录
     */
    public void loginByVerifyCode(String phone, String verifyCode) {
        User toBeLoginedUser = null;

        if (Configs.IS_USE_TEST_DATA) {
            // Test mode ignores the verify code.
            toBeLoginedUser = testHelper.getAndSaveUser(phone);
        } else {
            LoginByVerifyCodeParam loginByVerifyCodeParam = new LoginByVerifyCodeParam(phone, verifyCode);
            toBeLoginedUser = authenticationService.loginByVerifyCode(loginByVerifyCodeParam);
        }

        userDao.setUser(toBeLoginedUser);
        app.fire(new LoginEvent());
    }

    /**
     * 注销
     */
    public void logout() {
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.logout();
        } else {
            // The remote logout takes no data, so an empty Object is passed.
            authenticationService.logout(new Object());
        }

        // Reset runs only after the logout call returns; if it throws, the user stays signed in
        // locally.
        resetAccount();
    }

    /**
     * 重置为游客账户
     */
    public void resetAccount() {
        // The guest record from userDao becomes the current user, and LoginEvent fires so
        // listeners react as they do to a login.
        User guestUser = userDao.getGuestUser();
        userDao.setUser(guestUser);

        app.fire(new LoginEvent());
    }

    /**
     * 自动登录失败：重置为游客账户
     */
    @OnEvent
    void onEvent(@Observes(EventThread.CURRENT) AutoLoginFailedEvent event) {
        // Observed on the posting thread, so the reset runs synchronously within the failure
        // event's delivery.
        resetAccount();
    }

    /**
     * 获取用户所在城市信息
     */
    @NonNull
    public City getCity() {
        // The @NonNull promise holds only if the current user, guest included, has a city.
        return getUser().getCity();
    }

    /**
     * 保存城市信息
     */
    public void setCity(@NonNull City city) {
        // A no-limit city is not stored on the user, yet the event still fires so listeners see
        // the selection. Both the object and cityId are set so the saved id matches the object.
        if (!city.isNoLimitModel()) {
            User user = getUser();
            user.setCity(city);
            user.setCityId(city.getId());
            userDao.save(user);
        }

        // 发送切换城市的消息
        app.fire(new CitySelectedEvent(city));
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(String nickName, String phone, String realName, String address) {
        UserInfoParam userInfoParam = new UserInfoParam(nickName, phone, realName, address);
        // Only test mode calls out here; in both modes the four fields are then written to the
        // local user and saved.
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.saveUserInfo();
        }

        User user = getUser();
        user.setNickName(nickName);
        user.setPhone(phone);
        user.setRealName(realName);
        user.setAddress(address);

        userDao.save(user);

        UserInfoEvent userInfoEvent = new UserInfoEvent();
        app.fire(userInfoEvent);
    }

    /**
     * 保存真实姓名
     */
    public void saveRealName(String realName) {
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.saveRealName(realName);
        } else {
            RealNameParam realNameParam = new RealNameParam(realName);
            accountService.saveRealName(realNameParam);
        }

        // The local user changes only after the request returns; if it throws, neither the user
        // nor listeners see the new value.
        User user = getUser();
        user.setRealName(realName);
        userDao.save(user);
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        app.fire(userInfoEvent);
    }

    /**
     * 保存性别
     */
    public void saveGender(GenderType genderType) {
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.saveGender(genderType);
        } else {
            GenderParam genderParam = new GenderParam(genderType);
            accountService.saveGender(genderParam);
        }

        User user = getUser();
        // The same pattern as saveRealName: remote first, then local save, then UserInfoEvent.
        user.setGenderType(genderType);
        userDao.save(user);
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        app.fire(userInfoEvent);
    }

    /**
     * 保存地址
     */
    public void saveAddress(String address) {
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.saveAddress(address);
        } else {
            AddressParam addressParam = new AddressParam(address);
            accountService.saveAddress(addressParam);
        }

        User user = getUser();
        user.setAddress(address);
        userDao.save(user);
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        app.fire(userInfoEvent);
    }

    /**
     * 保存学校
     */
    public void saveSchool(String school) {
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.saveSchool(school);
        } else {
            SchoolParam schoolParam = new SchoolParam(school);
            accountService.saveSchool(schoolParam);
        }

        User user = getUser();
        user.setSchool(school);
        userDao.save(user);
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        app.fire(userInfoEvent);
    }

    /**
     * 保存年级
     */
    public void saveGrade(Grade grade) {
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.saveGrade(grade);
        } else {
            // The service takes only the grade id; grade must be non-null in both modes, since its
            // id is read locally too.
            GradeParam gradeParam = new GradeParam(grade.getId());
            accountService.saveGrade(gradeParam);
        }

        User user = getUser();
        user.setGrade(grade);
        // The save takes the grade by its id (LojaForeignId), so both must change.
        user.setGradeId(grade.getId());
        userDao.save(user);
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        app.fire(userInfoEvent);
    }

    /**
     * 保存电话号码
     */
    public void savePhone(String phone) {
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.savePhone(phone);
        } else {
            PhoneParam phoneParam = new PhoneParam(phone);
            accountService.savePhone(phoneParam);
        }

        User user = getUser();
        // The stored phone updated here is the one postFeedback later sends.
        user.setPhone(phone);
        userDao.save(user);

        UserInfoEvent userInfoEvent = new UserInfoEvent();
        app.fire(userInfoEvent);
    }

    /**
     * 修改密码
     */
    public void modifyPassword(String password, String newPassword) {
        // No local state changes; the user record holds no password here.
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.modifyPassword(password, newPassword);
        } else {
            ModifyPasswordParam modifyPasswordParam = new ModifyPasswordParam(password, newPassword);
            accountService.modifyPassword(modifyPasswordParam);
        }
    }

    /**
     * 注册
     */
    public void register(String phone, String verifyCode, String password) {
        // Leaves the current user unchanged and fires no event.
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.register(phone, verifyCode, password);
        } else {
            RegisterParam registerParam = new RegisterParam(phone, verifyCode, password);
            authenticationService.register(registerParam);
        }
    }

    /**
     * 提交反馈信息
     */
    public void postFeedback(String content) {
        // Read before the branch, though only the remote path uses the user's phone.
        User user = getUser();
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.postFeedback(content);
        } else {
            FeedbackParam feedbackParam = new FeedbackParam(user.getPhone(), content);
            authenticationService.postFeedback(feedbackParam);
        }
    }

    /**
     * 忘记密码
     *
     * @param phone      手机号码
     * @param verifyCode 验证码
     * @param password   密码
     */
    public void forgotPassword(String phone, String verifyCode, String password) {
        // Leaves the current user unchanged and fires no event.
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.forgotPassword(phone, verifyCode, password);
        } else {
            ForgotPasswordParam forgotPasswordParam = new ForgotPasswordParam(phone, verifyCode, password);
            authenticationService.forgotPassword(forgotPasswordParam);
        }
    }

    /**
     * 修改手机
     */
    public Void modifyPhone(String oldPhone, String teacherName, long gradeId, long subjectId, long payAmount, String newPhone) {
        if (Configs.IS_USE_TEST_DATA) {
            // Test mode ignores all arguments.
            testHelper.modifyPhone();
        } else {
            ModifyPhoneParam modifyPhoneParam = new ModifyPhoneParam(oldPhone, teacherName, gradeId, subjectId, payAmount, newPhone);
            authenticationService.modifyPhone(modifyPhoneParam);
        }

        // Always returns null; the Void type carries no data.
        return null;
    }
}
