/*
 * Exercises, under Robolectric, how server JSON answers are handled. LojaGsonConverter turns an
 * answer with code -7 into a JsonResultException carrying the server's message and code.
 * Converting a FixedData answer writes cities, phrases with grades, subjects, filters, ratings,
 * cancel reasons and the notify URL into the database, replacing earlier rows. The second test
 * wraps such exceptions in a RetrofitError thrown from a LojaTask, then checks the toast shown and
 * whether the stored User becomes the guest. Both tests get their DAOs from the application's
 * RoboGuice injector set up before each test.
 */
package com.zentaro.app.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.inject.Injector;
import com.zentaro.app.db.daos.CancelOrderReasonDao;
import com.zentaro.app.db.daos.CityDao;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.db.daos.FilterDao;
import com.zentaro.app.db.daos.GradeDao;
import com.zentaro.app.db.daos.PhraseDao;
import com.zentaro.app.db.daos.RatingDao;
import com.zentaro.app.db.daos.SubjectDao;
import com.zentaro.app.db.daos.UserDao;
import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.User;
import com.zentaro.app.webservices.results.FixedData;
import com.zentaro.app.webservices.results.JsonResult;
import com.fendalix.base.Setting;
import com.fendalix.base.exceptions.JsonResultException;
import com.fendalix.base.net.LojaGsonConverter;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;
import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class ServerAnswerTest {
    /**
     * Two cities, one phrase with two grades, one subject, one filter with one child at layer 1,
     * one rating, one reason and a notify URL; the counts asserted below come from these.
     */
    private static final String FIXED_DATA = "{\"cities\":[{\"id\":330100,\"name\":\"杭州\"},{\"id\":110100,\"name\":\"北京\"}],"
            + "\"phrases\":[{\"id\":1,\"name\":\"小学\",\"grades\":[{\"id\":1,\"name\":\"一年级\"},{\"id\":2,\"name\":\"二年级\"}]}],"
            + "\"subjects\":[{\"id\":1,\"name\":\"数学\"}],"
            + "\"filters\":[{\"id\":1,\"name\":\"性别\",\"layer\":0,\"childFilters\":[{\"id\":11,\"name\":\"男\",\"layer\":1}]}],"
            + "\"ratings\":[{\"id\":1,\"name\":\"专业\"}],\"reasons\":[{\"id\":1,\"name\":\"时间冲突\"}],"
            + "\"orderNotifyUrl\":{\"notifyUrl\":\"http://127.0.0.1:18080/notify\"}}";

    private Application app;
    private Injector injector;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        injector = RoboGuice.getInjector(app);
    }

    /**
     * Each call builds a fresh converter with a plain Gson and feeds it the body as UTF-8 bytes,
     * so only what it writes to the database carries over between calls.
     */
    private Object convert(String body, Class<?> type) throws Exception {
        LojaGsonConverter converter = new LojaGsonConverter(new Gson(), app);
        return converter.fromBody(new TypedByteArray("application/json", body.getBytes(StandardCharsets.UTF_8)), type);
    }

    @Test
    public void errorCodesThrowTheServerMessageAndFixedDataIsStored() throws Exception {
        // fail() is reached only when no JsonResultException is thrown.
        try {
            convert("{\"code\":-7,\"message\":\"验证码不正确\"}", User.class);
            fail();
        } catch (JsonResultException e) {
            assertEquals("验证码不正确", e.getMessage());
            // The code comes from the parsed body, so the exception carries the whole result, not
            // just its message.
            assertEquals(-7, e.getResult().getCode());
        }
        // Code 0 with an empty message converts normally into a JsonResult.
        assertTrue(convert("{\"code\":0,\"message\":\"\"}", JsonResult.class) instanceof JsonResult);

        convert(FIXED_DATA, FixedData.class);
        // Cities 330100 and 110100 are both stored, and 110100 keeps its name.
        assertEquals(2, injector.getInstance(CityDao.class).queryForAll().size());
        assertEquals("北京", injector.getInstance(CityDao.class).queryForId(110100L).getName());
        assertEquals(1, injector.getInstance(SubjectDao.class).queryForAll().size());
        // The grades nested inside phrase 1 are stored as its children.
        assertEquals(2, injector.getInstance(PhraseDao.class).queryForId(1L).getGrades().size());
        Grade grade = injector.getInstance(GradeDao.class).queryForId(2L);
        // Grade 2 points back to phrase 1, so nesting in the JSON becomes a parent link in the
        // database.
        assertEquals(1, grade.getPhrase().getId());
        // Filter 11, given only under childFilters of filter 1, gets filter 1 as its parent.
        assertEquals(1, injector.getInstance(FilterDao.class).queryForId(11L).getFilter().getId());
        assertEquals(1, injector.getInstance(RatingDao.class).queryForAll().size());
        assertEquals("时间冲突", injector.getInstance(CancelOrderReasonDao.class).queryForId(1L).getName());
        ConfigDao configDao = injector.getInstance(ConfigDao.class);
        assertEquals("http://127.0.0.1:18080/notify", configDao.getValue(Setting.ORDER_NOTIFY_URL));
        // After fixed data has been stored, IS_NO_FIXED_DATA reads false.
        assertFalse((Boolean) configDao.getValue(Setting.IS_NO_FIXED_DATA));

        // New fixed data replaces the old rows.
        convert("{\"cities\":[{\"id\":310100,\"name\":\"上海\"}]}", FixedData.class);
        assertEquals("上海", injector.getInstance(CityDao.class).queryForAll().get(0).getName());
        // Only city 310100 remains; with an empty list the get(0) above would throw before this
        // count is checked.
        assertEquals(1, injector.getInstance(CityDao.class).queryForAll().size());
    }

    /**
     * Captures the JsonResultException for the answer (null if conversion succeeds) and wraps it
     * as the cause of a Retrofit conversion error. A LojaTask run through LojaAsync with the given
     * ignoreError throws that error, and the main looper is idled so what was posted runs before
     * the caller asserts.
     */
    private void runFailing(String answer, boolean ignoreError) throws Exception {
        JsonResultException cause = null;
        try {
            convert(answer, JsonResult.class);
        } catch (JsonResultException e) {
            cause = e;
        }
        // URL, response and converter are placeholders; only the type and the cause matter to this
        // test.
        final RetrofitError error = RetrofitError.conversionError("http://127.0.0.1:18080/x", null, null, JsonResult.class, cause);
        LojaAsync<Void> async = injector.getInstance(LojaAsync.class);
        async.setIgnoreError(ignoreError);
        async.execute(new LojaTask<Void>() {
            @Override
            protected Void onExecute() {
                throw error;
            }
        });
        // Runs everything queued on the main looper, such as the toast and the account reset, so
        // the assertions see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedTasksToastTheServerMessageAndAutoLoginErrorsResetToTheGuest() throws Exception {
        // Background work of async tasks runs at once on the calling thread, so the task has
        // already failed when execute returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        UserDao userDao = injector.getInstance(UserDao.class);
        User user = new User();
        user.setId(5L);
        user.setPhone("13800000005");
        user.setCity(City.getLocationDefault());
        // Stores user 5 as the current user, so a reset to the guest can be told apart from no
        // change.
        userDao.setUser(user);

        runFailing("{\"code\":-7,\"message\":\"验证码不正确\"}", false);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        // Code -7 shows its message but leaves user 5 logged in.
        assertEquals(5L, userDao.getUser().getId());

        runFailing("{\"code\":100102,\"message\":\"登录异常，未找到设备\"}", false);
        assertEquals("登录异常，未找到设备", ShadowToast.getTextOfLatestToast());
        // Code 100102 also shows its message but replaces user 5 with the guest.
        assertTrue(userDao.getUser().isGuest());

        // Ignored errors show nothing, but an auto-login error still resets the account.
        userDao.setUser(user);
        // Clearing recorded toasts lets assertNull see only what this case shows.
        ShadowToast.reset();
        runFailing("{\"code\":100103,\"message\":\"登录异常\"}", true);
        // With ignoreError set, no toast is shown even for an auto-login code.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(userDao.getUser().isGuest());
    }
}
