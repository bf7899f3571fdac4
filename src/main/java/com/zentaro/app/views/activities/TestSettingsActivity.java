/*
 * Lets the user choose the REST endpoint and the log and debug switches, then stores the choice.
 * initView fills the screen from Configs, the update helper and the phone helper, and uses the
 * injected views and helpers without null checks, so they must be set by then. onClickConfirm
 * takes the text beside the first checked radio button, saves the endpoint and both check box
 * states through configDao, and closes the screen.
 */
package com.zentaro.app.views.activities;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.helpers.PhoneHelper;
import com.zentaro.app.helpers.UpdateHelper;
import com.fendalix.base.Configs;
import com.fendalix.base.Setting;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.TextUtils;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.ClearableEditText;

@LojaContent(id = R.layout.test_settings_activity, title = R.string.test_settings_title)
public class TestSettingsActivity extends LojaActivity {
    //region Resources
    @InjectView(R.id.current_host_radio_button)
    RadioButton currentHostRadioButton;
    @InjectView(R.id.current_host_view)
    TextView currentHostView;
    @InjectView(R.id.official_host_radio_button)
    RadioButton officialHostRadioButton;
    @InjectView(R.id.official_host_view)
    TextView officialHostView;
    @InjectView(R.id.test_host_radio_button)
    RadioButton testHostRadioButton;
    @InjectView(R.id.test_host_view)
    TextView testHostView;
    @InjectView(R.id.custom_host_radio_button)
    RadioButton customHostRadioButton;
    @InjectView(R.id.custom_host_view)
    ClearableEditText customHostView;
    @InjectView(R.id.log_check_box)
    CheckBox logCheckBox;
    @InjectView(R.id.confirm_button)
    TextView confirmButton;
    @InjectView(R.id.debug_check_box)
    CheckBox debugCheckBox;
    @InjectView(R.id.test_host_radio_button1)
    RadioButton testHostRadioButton1;
    @InjectView(R.id.test_host_view1)
    TextView testHostView1;
    @InjectView(R.id.test_host_radio_button2)
    RadioButton testHostRadioButton2;
    @InjectView(R.id.test_host_view2)
    TextView testHostView2;
    @InjectView(R.id.test_host_radio_button3)
    RadioButton testHostRadioButton3;
    @InjectView(R.id.test_host_view3)
    TextView testHostView3;
    @InjectView(R.id.version_view)
    TextView versionView;
    @Inject
    UpdateHelper updateHelper;
    @InjectView(R.id.device_view)
    TextView deviceView;
    @Inject
    PhoneHelper phoneHelper;
    @InjectView(R.id.test_host_radio_button4)
    RadioButton testHostRadioButton4;
    @InjectView(R.id.test_host_view4)
    TextView testHostView4;
    @InjectView(R.id.test_host_radio_button5)
    RadioButton testHostRadioButton5;
    @InjectView(R.id.test_host_view5)
    TextView testHostView5;
    @InjectView(R.id.test_host_radio_button6)
    RadioButton testHostRadioButton6;
    @InjectView(R.id.test_host_view6)
    TextView testHostView6;
    //endregion

    @Inject
    ConfigDao configDao;

    @Override
    protected void initView() {
        // The current-host label and the custom field both start with the live endpoint, so
        // confirming with either button selected and nothing edited saves the same value back.
        currentHostView.setText(Configs.REST_END_POINT);
        logCheckBox.setChecked(Configs.ENABLE_LOJA_LOG);
        debugCheckBox.setChecked(Configs.ENABLE_DEBUG_MODE);
        customHostView.setText(Configs.REST_END_POINT);
        versionView.setText(updateHelper.getTestVersionInfo());
        // String concatenation turns a null device id into the text null rather than throwing.
        deviceView.setText("Device Id " + phoneHelper.getDeviceId());
    }

    @OnClick(R.id.confirm_button)
    void onClickConfirm() {
        // Starting from the current endpoint means the saved endpoint is unchanged when no radio
        // button is checked. The checks run in a fixed order and the first checked button wins;
        // for example with testHostRadioButton2 and customHostRadioButton both checked, the text
        // of testHostView2 is used, since custom is tested last.
        String endPoint = Configs.REST_END_POINT;
        if (currentHostRadioButton.isChecked())
            endPoint = TextUtils.getItem(currentHostView, TextType.NO_SPACE);
        else if (officialHostRadioButton.isChecked())
            endPoint = TextUtils.getItem(officialHostView, TextType.NO_SPACE);
        else if (testHostRadioButton.isChecked())
            endPoint = TextUtils.getItem(testHostView, TextType.NO_SPACE);
        else if (testHostRadioButton1.isChecked())
            endPoint = TextUtils.getItem(testHostView1, TextType.NO_SPACE);
        else if (testHostRadioButton2.isChecked())
            endPoint = TextUtils.getItem(testHostView2, TextType.NO_SPACE);
        else if (testHostRadioButton3.isChecked())
            endPoint = TextUtils.getItem(testHostView3, TextType.NO_SPACE);
        else if (testHostRadioButton4.isChecked())
            endPoint = TextUtils.getItem(testHostView4, TextType.NO_SPACE);
        else if (testHostRadioButton5.isChecked())
            endPoint = TextUtils.getItem(testHostView5, TextType.NO_SPACE);
        else if (testHostRadioButton6.isChecked())
            endPoint = TextUtils.getItem(testHostView6, TextType.NO_SPACE);
        else if (customHostRadioButton.isChecked())
            endPoint = TextUtils.getItem(customHostView, TextType.NO_SPACE);
        // All three saves run before finish, so an exception from configDao propagates and leaves
        // the screen open, possibly after earlier saves have already been written.
        configDao.save(Setting.REST_END_POINT, endPoint);
        configDao.save(Setting.ENABLE_REST_LOG, logCheckBox.isChecked());
        configDao.save(Setting.ENABLE_DEBUG_MODE, debugCheckBox.isChecked());
        finish();
    }
}
