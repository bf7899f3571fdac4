/*
 * Checks MyInfoActivity's edits against both the app and the server: portrait, real name, address,
 * school, gender and grade. It also checks the invite code screen and a city change. edit opens an
 * edit activity from its row and taps save, pick chooses a row from the newest dialog's list, and
 * text reads a TextView. Each test logs in its own phone through Accounts before acting. Server
 * copies are read with Accounts.serverUser for comparison.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.ImCloud;
import com.google.gson.JsonObject;
import com.zentaro.app.db.daos.CityDao;
import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.User;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.views.activities.MyInfoActivity;
import com.zentaro.app.views.activities.MyInviteCodeActivity;
import com.fendalix.base.inject.LojaGuice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    @Before
    public void setUp() {
        ImCloud.reset();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens an Edit*Activity from its row, types the text and taps "complete". */
    static Activity edit(Activity info, int row, int field, String text) throws Exception {
        // Accounts.next gives the activity that the row's tap started.
        Accounts.click(info.findViewById(row));
        Activity edit = Accounts.next();
        ((TextView) edit.findViewById(field)).setText(text);
        // The header's feature block is the save tap. The activity is returned unfinished-checked,
        // so callers can wait on isFinishing or assert it stays open.
        Accounts.click(edit.findViewById(R.id.loja_header_feature_block));
        return edit;
    }

    /** Picks the row of the latest dialog's list whose item satisfies the test. */
    static void pick(java.util.function.Predicate<Object> test) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        // The adapter may be set after the dialog shows, so the wait needs both an adapter and
        // rows.
        assertTrue(Program.runUntil(() -> list.getAdapter() != null && list.getCount() > 0, 10, 5000));
        for (int i = 0; i < list.getCount(); i++) {
            // Every row whose item passes the test is clicked.
            if (test.test(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // The dialog closing shows that the pick was taken.
        assertTrue(Program.runUntil(() -> !dialog.isShowing(), 10, 5000));
    }

    @Test
    public void eachFieldIsSavedOnTheServerAndShown() throws Exception {
        String phone = "13700030011";
        // The user already has a grade on the server (初二), as the login answer then tells.
        String[] session = {null};
        // Logs in over the API and saves gradeId 8 before the app starts, so the app's own login
        // answer already carries that grade.
        Accounts.call(Accounts.AUTH + "loginByVerifyCode", "{\"phone\":\"" + phone + "\",\"verifyCode\":\""
                + Accounts.code(phone) + "\"}", session);
        Accounts.call("account/studentAccountService/saveGrade", "{\"gradeId\":8}", session);
        Activity main = Program.start();
        AccountHelper accountHelper = Accounts.login(main, phone);
        // Tab 3 holds the personal info block.
        LoginTest.tab(main, 3);
        Accounts.click(main.findViewById(R.id.personal_info_block));
        Activity info = Accounts.next();
        assertTrue(info instanceof MyInfoActivity);
        assertEquals("初二", text(info, R.id.grade_view));

        // The portrait tap starts an activity for a result. A 4x4 PNG written to a temp file is
        // returned as that result's data, as a picker would return it.
        Accounts.click(info.findViewById(R.id.portrait_block));
        File png = File.createTempFile("portrait", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // The upload is done once the user carries a picture.
        assertTrue(Program.runUntil(() -> accountHelper.getUser().getPicture() != null, 10, 5000));

        // The condition is the edit activity's isFinishing, so the wait ends when the save closes
        // it.
        assertTrue(Program.runUntil(edit(info, R.id.real_name_block, R.id.real_name_view, "李小红")::isFinishing, 10, 5000));
        // An empty address is refused with a toast, and the activity stays open.
        Activity address = edit(info, R.id.address_block, R.id.address_view, "");
        assertEquals("请输入您的家庭住址~", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
        assertTrue(Program.runUntil(edit(info, R.id.address_block, R.id.address_view, "杭州市西湖区文三路1号")::isFinishing, 10, 5000));
        assertTrue(Program.runUntil(edit(info, R.id.school_block, R.id.school_view, "杭州第二中学")::isFinishing, 10, 5000));
        Accounts.click(info.findViewById(R.id.gender_block));
        // Gender items print as enum names.
        pick(item -> item.toString().equals("FEMALE"));
        Accounts.click(info.findViewById(R.id.grade_block));
        // Grade items are Grade objects, matched by name.
        pick(item -> ((Grade) item).getName().equals("初三"));

        User user = accountHelper.getUser();
        // The app shows the gender in words while the server keeps FEMALE. The grade shown by name
        // is stored as gradeId 9, just as the starting gradeId 8 showed by name.
        assertEquals("[李小红, 女, 杭州市西湖区文三路1号, 杭州第二中学, 初三]", "[" + text(info, R.id.real_name_view) + ", "
                + text(info, R.id.gender_view) + ", " + text(info, R.id.address_view) + ", "
                + text(info, R.id.school_view) + ", " + text(info, R.id.grade_view) + "]");
        JsonObject server = Accounts.serverUser(phone, "other");
        assertEquals("[李小红, FEMALE, 杭州市西湖区文三路1号, 杭州第二中学, 9, " + user.getPicture() + "]", "[" + server.get("realName").getAsString()
                + ", " + server.get("genderType").getAsString() + ", " + server.get("address").getAsString()
                + ", " + server.get("school").getAsString() + ", " + server.get("gradeId") + ", "
                + server.get("picture").getAsString() + "]");
        // The mine tab on the main activity shows the new name, grade and school as well.
        assertEquals("[李小红, 初三, 杭州第二中学]", "[" + text(main, R.id.nick_name_view) + ", "
                + text(main, R.id.grade_view) + ", " + text(main, R.id.school_view) + "]");
    }

    @Test
    public void theInviteCodeIsShownAndShared() throws Exception {
        Activity main = Program.start();
        String phone = "13700030012";
        Accounts.login(main, phone);
        LoginTest.tab(main, 3);
        Accounts.click(main.findViewById(R.id.my_invite_code_block));
        Activity invite = Accounts.next();
        assertTrue(invite instanceof MyInviteCodeActivity);
        // The expected code is read from the server's record.
        String code = Accounts.serverUser(phone, "other").get("inviteCode").getAsString();
        assertEquals(code, text(invite, R.id.invite_code_view));
        Accounts.click(invite.findViewById(R.id.share_button));
        // Sharing opens a chooser; the wrapped share intent sits in EXTRA_INTENT, and its text
        // ends with the code.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(code));
    }

    /** The login answer gives the city by id too: a picked city must replace both. */
    @Test
    public void aPickedCityStaysWithTheLoggedInUser() throws Exception {
        Activity main = Program.start();
        AccountHelper accountHelper = Accounts.login(main, "13700030013");
        // The login answer set a positive city id.
        long cityId = accountHelper.getUser().getCityId();
        assertTrue(cityId > 0);
        // Picks a different city: 440100 when the current id is 310100, and 310100 otherwise, so
        // the set always changes it.
        City city = LojaGuice.getInstance(CityDao.class, main).queryForId(cityId == 310100 ? 440100L : 310100L);
        accountHelper.setCity(city);
        // getCity must follow the set city rather than the id from the login answer.
        assertEquals(city.getId(), accountHelper.getCity().getId());
    }
}
