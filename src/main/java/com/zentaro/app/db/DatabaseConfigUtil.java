/*
 * Generates the OrmLite table configuration file for the app's model classes: running main hands
 * the MODELS list to the OrmLite config utility, which writes ormlite_config.txt. It is a
 * standalone program, run apart from the app, that regenerates the file.
 */
package com.zentaro.app.db;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;
import com.zentaro.app.db.models.CancelOrderReason;
import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.Config;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.models.EduMessage;
import com.zentaro.app.db.models.Filter;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.LojaLog;
import com.zentaro.app.db.models.Phrase;
import com.zentaro.app.db.models.Rating;
import com.zentaro.app.db.models.RestCache;
import com.zentaro.app.db.models.Subject;
import com.zentaro.app.db.models.User;
import com.zentaro.app.db.models.UserConfig;

import java.io.IOException;
import java.sql.SQLException;

/**
 * @description 数据库配置工具,运行后生产数据库配置文件
 */

public class DatabaseConfigUtil extends OrmLiteConfigUtil {
    /**
     * A model class missing from this list gets no entry in the generated file, so adding a model
     * means adding it here and running main again.
     */
    public final static Class<?>[] MODELS = new Class[]{
            CancelOrderReason.class,
            City.class,
            Config.class,
            Contact.class,
            EduConversation.class,
            EduMessage.class,
            Filter.class,
            Grade.class,
            Phrase.class,
            Rating.class,
            RestCache.class,
            LojaLog.class,
            Subject.class,
            User.class,
            UserConfig.class,
    };

    public static void main(String[] args) throws SQLException, IOException {
        writeConfigFile("ormlite_config.txt", MODELS);
    }
}
