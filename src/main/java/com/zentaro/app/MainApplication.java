package com.zentaro.app;

import android.app.Application;

import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.helpers.im.MessageHandler;
import com.fendalix.base.Configs;
import com.fendalix.base.Setting;
import com.fendalix.base.exceptions.CrashHandler;
import com.fendalix.base.inject.LojaModule;

import roboguice.RoboGuice;

/**
 * The program's Application, named in the manifest: start-up work that only it can do.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    /**
     * For what must exist outside any activity (LoadingDialog of singletons).
     */
    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RoboGuice.getOrCreateBaseApplicationInjector(this, RoboGuice.DEFAULT_STAGE,
                RoboGuice.newDefaultRoboModule(this), new LojaModule(this));
        CrashHandler.init(this);
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new MessageHandler(this));

        // What the test settings screen saved takes effect from this start on.
        ConfigDao configDao = RoboGuice.getInjector(this).getInstance(ConfigDao.class);
        Configs.REST_END_POINT = configDao.getValue(Setting.REST_END_POINT);
        Configs.ENABLE_LOJA_LOG = configDao.<Boolean>getValue(Setting.ENABLE_REST_LOG);
        Configs.ENABLE_DEBUG_MODE = configDao.<Boolean>getValue(Setting.ENABLE_DEBUG_MODE);
    }
}
