/*
 * Main screen with four bottom tabs, each showing one fragment. TAB lists each tab's tag, fragment
 * class, icon and label. initView sets up the tab host on the support fragment manager and adds
 * one indicator per TAB in declaration order. initData stores the device id in AppUtils.sDeviceId,
 * refreshes MobclickAgent's online config and asks UpdateHelper for an update check. Pressing back
 * jumps to the home screen instead of closing the activity.
 */
package com.zentaro.app.views.activities;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.LocationHelper;
import com.zentaro.app.helpers.PhoneHelper;
import com.zentaro.app.helpers.UpdateHelper;
import com.zentaro.app.views.fragments.ImFragment;
import com.zentaro.app.views.fragments.MineFragment;
import com.zentaro.app.views.fragments.MyLessonFragment2;
import com.zentaro.app.views.fragments.TeacherListFragment;
import com.fendalix.base.AppUtils;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.FragmentTabHost;
import com.umeng.analytics.MobclickAgent;

@LojaContent(hasLojaHeader = false, id = R.layout.main_activity, title = R.string.app_name)
public class MainActivity extends LojaActivity {

  @InjectView(R.id.tabhost)
  FragmentTabHost tabhost;

  @Inject
  UpdateHelper updateHelper;
  @Inject
  LocationHelper locationHelper;
  @Inject
  PhoneHelper phoneHelper;

  /**
   * Declaration order is tab order, because initView iterates TAB.values(). Each tag string
   * resource is resolved and used as the TabSpec tag.
   */
  public enum TAB {

    HOME(R.string.tab_tag_home, TeacherListFragment.class, R.drawable.tab_logo_home_selector, R.string.tab_text_home), //
    MESSAGE(R.string.tab_tag_message, ImFragment.class, R.drawable.tab_logo_message_selector, R.string.tab_text_message), //
    LESSON(R.string.tab_tag_lesson, MyLessonFragment2.class, R.drawable.tab_logo_lesson_selector, R.string.tab_text_lesson), //
    MINE(R.string.tab_tag_mine, MineFragment.class, R.drawable.tab_logo_mine_selector, R.string.tab_text_mine), //

    ;

    private final int tagResId;
    private final Class<?> fragment;
    private final int logoResId;
    private final int textResId;

    TAB(int tagResId, Class<?> fragment, int logoResId, int textResId) {
      this.tagResId = tagResId;
      this.fragment = fragment;
      this.logoResId = logoResId;
      this.textResId = textResId;
    }

    public Class<?> getFragment() {
      return fragment;
    }

    public int getLogoResId() {
      return logoResId;
    }

    public int getTextResId() {
      return textResId;
    }

    public int getTagResId() {
      return tagResId;
    }

  }

  @Override
  protected void initData() {
    AppUtils.sDeviceId = phoneHelper.getDeviceId();
    MobclickAgent.updateOnlineConfig(this);

    updateHelper.checkUpdate();
  }

  @Override
  protected void initView() {
    // addOnAttachStateChangeListener exists only from API level 12, hence the version check; on
    // older devices this step is skipped.
    if (Build.VERSION.SDK_INT >= 12) {
      tabhost.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        public void onViewDetachedFromWindow(View v) {
        }

        public void onViewAttachedToWindow(View v) {
          // Runs on every attach and removes the tab host from the view tree's touch-mode
          // listeners, so touch-mode changes no longer reach it.
          tabhost.getViewTreeObserver().removeOnTouchModeChangeListener(tabhost);
        }
      });
    }

    tabhost.setup(this, getSupportFragmentManager(), R.id.tabcontent);
    // A value of 0 shows no dividers between the tab indicators.
    tabhost.getTabWidget().setShowDividers(0);

    for (TAB t : TAB.values()) {
      // The indicator is inflated with the tab widget as parent for its layout params but not
      // attached (false); setIndicator places it.
      View tabview = LayoutInflater.from(this).inflate(R.layout.tab_main, tabhost.getTabWidget(), false);

      ImageView logoView = (ImageView) tabview.findViewById(R.id.tab_logo_view);
      logoView.setImageResource(t.getLogoResId());

      TextView textView = (TextView) tabview.findViewById(R.id.tab_text_view);
      textView.setText(t.getTextResId());

      TabHost.TabSpec spec = tabhost.newTabSpec(app.getString(t.getTagResId())).setIndicator(tabview);
      tabhost.addTab(spec, t.getFragment(), null, false);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back starts the launcher's home screen instead of the default handling, so this activity
      // stays in its task. Returning true consumes the key, so super never sees a back press.
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_HOME);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
