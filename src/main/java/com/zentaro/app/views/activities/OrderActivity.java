/*
 * Shows the user's orders in three pages (all, unpaid, done), each an OrderListFragment created
 * with the matching OrderType. initView attaches the adapter to the pager and links the tab strip
 * to the pager. getData fetches an OrderOverview asynchronously and writes the unpaid and paid
 * counts into the two tab title labels. Page selections reach onShowPage through the listener
 * registered on the tab strip.
 */
package com.zentaro.app.views.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.OrderHelper;
import com.zentaro.app.helpers.objs.OrderOverview;
import com.zentaro.app.views.fragments.OrderListFragment;
import com.zentaro.app.webservices.params.OrderType;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.PagerSlidingTabStripPeng;

@LojaContent(id = R.layout.order_activity, title = R.string.order_title)
public class OrderActivity extends LojaActivity {

  /**
   * These are page indexes that FragmentAdapter maps to an OrderType. They must stay within 0 to
   * getCount() - 1.
   */
  private static final int PAGE_ALL = 0;
  private static final int PAGE_UN_PAY = 1;
  private static final int PAGE_DONE = 2;

  @InjectView(R.id.wait_for_pay_title_view)
  TextView waitForPayTitleView;
  @InjectView(R.id.doing_title_view)
  TextView doingTitleView;
  @InjectView(R.id.tab_strip)
  PagerSlidingTabStripPeng tabStrip;
  @InjectView(R.id.view_pager)
  ViewPager viewPager;
  @Inject
  OrderHelper orderHelper;
  @InjectAsync
  LojaAsync<OrderOverview> getOrderOverviewAsync;

  @Override
  protected void initView() {
    FragmentAdapter adapter = new FragmentAdapter();
    viewPager.setAdapter(adapter);
    // The limit equals the page count of 3, so the pager keeps every page alive and switching tabs
    // does not rebuild the list fragments.
    viewPager.setOffscreenPageLimit(adapter.getCount());
    tabStrip.setSlidingBlockDrawable(null);
    // The listener goes to the tab strip rather than the pager. Only onPageSelected does work,
    // passing the new index to onShowPage.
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

  @Override
  protected void getData() {
    getOrderOverviewAsync.execute(new LojaTask<OrderOverview>() {
      @Override
      protected OrderOverview onExecute() throws Exception {
        return orderHelper.getOrderOverview();
      }

      @Override
      protected void onSuccess(OrderOverview orderOverview) throws Exception {
        // Each count goes on a second line in parentheses: an unpaid count of 3 gives the label, a
        // line break, then (3). The second label uses getDoneCount the same way.
        waitForPayTitleView.setText("待支付\n(" + orderOverview.getWaitForPayCount() + ")");
        doingTitleView.setText("已支付\n(" + orderOverview.getDoneCount() + ")");
      }
    });
  }

  private void onShowPage(int position) {
    switch (position) {

    }
  }

  class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter() {
      // Uses the activity's support fragment manager, which is why the class is inner and needs an
      // activity instance.
      super(getSupportFragmentManager());
    }

    @Override
    public Fragment getItem(int position) {
      // Starts as ALL, so any position outside the three constants still gets a valid type.
      OrderType parameter = OrderType.ALL;
      switch (position) {
        case PAGE_ALL:
          parameter = OrderType.ALL;
          break;
        case PAGE_UN_PAY:
          parameter = OrderType.UN_PAY;
          break;
        case PAGE_DONE:
          parameter = OrderType.DONE;
          break;
      }
      // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position, so
      // each page's fragment is built once while it is kept.
      return app.getFragment(OrderListFragment.class, parameter);
    }

    @Override
    public int getCount() {
      // Fixed at three to match the PAGE_ constants. initView also uses it as the offscreen page
      // limit.
      return 3;
    }


  }
}
