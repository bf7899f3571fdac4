/*
 * Shows log entries in four swipeable pages, one per LojaLogType filter, with a tab strip above
 * the pager. initView builds the fragment adapter, sets it on the pager, and then links the tab
 * strip to the pager. Page selections reported by the strip are passed to onShowPage.
 */
package com.zentaro.app.views.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.db.types.LojaLogType;
import com.zentaro.app.views.fragments.LojaLogFragment;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.PagerSlidingTabStripPeng;

@LojaContent(id = R.layout.loja_log_activity, title = R.string.loja_log_title)
public class LojaLogActivity extends LojaActivity {

  /**
   * Page indexes run from 0 to 3. getItem maps each one to a LojaLogType, and getCount must stay
   * equal to the number of these pages.
   */
  private static final int PAGE_ALL = 0;
  private static final int PAGE_REST = 1;
  private static final int PAGE_ERROR = 2;
  private static final int PAGE_INFO = 3;

  @InjectView(R.id.tab_strip)
  PagerSlidingTabStripPeng tabStrip;

  @InjectView(R.id.view_pager)
  ViewPager viewPager;

  @Override
  protected void initView() {
    FragmentAdapter fragmentAdapter = new FragmentAdapter();
    viewPager.setAdapter(fragmentAdapter);
    // The offscreen limit equals the page count, 4, which covers the 3 pages any page can have
    // beside it, so no page fragment is torn down while swiping.
    viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());

    tabStrip.setSlidingBlockDrawable(null);
    tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        onShowPage(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    tabStrip.setViewPager(viewPager);
  }

  private void onShowPage(int position) {
    switch (position) {
    }
  }

  /**
   * It is an inner class so its constructor can use the activity's getSupportFragmentManager().
   */
  class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter() {
      super(getSupportFragmentManager());
    }

    @Override
    public Fragment getItem(int position) {
      // Starts at ALL, so any position outside 0 to 3 still yields the ALL page. For example,
      // position 2 matches PAGE_ERROR and gives ERROR.
      LojaLogType type = LojaLogType.ALL;
      switch (position) {
        case PAGE_ALL:
          type = LojaLogType.ALL;
          break;
        case PAGE_REST:
          type = LojaLogType.REST;
          break;
        case PAGE_ERROR:
          type = LojaLogType.ERROR;
          break;
        case PAGE_INFO:
          type = LojaLogType.INFO;
          break;
      }
      return app.getFragment(LojaLogFragment.class, type);
    }

    @Override
    public int getCount() {
      return 4;
    }

  }

}
