/*
 * IM screen that shows a plain title while the login view is showing, and otherwise a two-tab
 * pager holding the conversation list and contact list fragments. The login view's show-changed
 * callback decides which header is visible and, when content is shown, calls getData, which asks
 * the IM helper to fetch conversations. That task returns no data. A failure of the task itself
 * shows a retry on the loading view, while the fetch's own success or failure arrives later as a
 * GetConversationsResultEvent. Login events only refresh the login view.
 */
package com.zentaro.app.views.fragments;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.events.GetConversationsResultEvent;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.helpers.im.ImHelper;
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaFragment;
import com.fendalix.base.widgets.LoadingView;
import com.fendalix.base.widgets.PagerSlidingTabStripPeng;

import roboguice.event.EventThread;
import roboguice.event.Observes;
import roboguice.inject.InjectResource;

@LojaContent(id = R.layout.im_fragment, hasLojaHeader = false)
public class ImFragment extends LojaFragment {

    /**
     * Page indices used by FragmentAdapter.getItem; they must stay within the count of 2 that it
     * reports.
     */
    private static final int PAGE_MESSAGE = 0;
    private static final int PAGE_CONTACT = 1;

    @Inject
    ImHelper imHelper;

    @InjectView(R.id.tab_strip)
    PagerSlidingTabStripPeng tabStrip;
    @InjectView(R.id.title_view)
    TextView titleView;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.loading_view)
    LoadingView loadingView;

    @InjectResource(R.drawable.im_title_left_bg_selected)
    Drawable slidingBlockDrawable;

    /**
     * Void task: the fetch reports its outcome by event, not by return value.
     */
    @InjectAsync
    LojaAsync<Void> getConversationsAsync;

    @InjectView(R.id.login_view)
    LoginView loginView;

    @Override
    protected void initView() {
        loginView.setOnShowChangedListener(new LoginView.OnShowChangedListener() {
            @Override
            public void onShowContent(boolean isShowLoginView) {
                // False means the login view is hidden, so the tabs replace the title and
                // conversations load.
                if (!isShowLoginView) {
                    titleView.setVisibility(View.GONE);
                    tabStrip.setVisibility(View.VISIBLE);
                    // Re-applies page handling for the page already selected, because no
                    // page-change callback fires for it.
                    onShowPage(viewPager.getCurrentItem());
                    getData();
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    tabStrip.setVisibility(View.GONE);
                }
            }
        });
        FragmentAdapter adapter = new FragmentAdapter();
        viewPager.setAdapter(adapter);
        // The injected drawable is drawn as the sliding block under the selected tab.
        tabStrip.setSlidingBlockDrawable(slidingBlockDrawable);
        // Page selections are observed through the tab strip, which is linked to the pager below.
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
        // Linked only after the pager has its adapter and the strip has its listener.
        tabStrip.setViewPager(viewPager);
        loginView.update();
    }

    @Override
    protected void getData() {
        if (lojaContext.isLogined()) {
            getConversationsAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    // The result is dropped; the loading view is marked successful only by the
                    // GetConversationsResultEvent handler.
                    imHelper.getConversations();
                    return null;
                }

                @Override
                protected void onFailure(Exception e) throws Exception {
                    // The retry click calls getData again, which is skipped if the user has logged
                    // out meanwhile.
                    loadingView.loadFailed(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            });
        }
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) LoginEvent event) {
        loginView.update();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) GetConversationsResultEvent getConversationsResultEvent) {
        // A failed result gets the same retry as a failed task, so both paths end in getData.
        if (getConversationsResultEvent.isSuccess()) {
            loadingView.loadSuccess();
        } else {
            loadingView.loadFailed(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }

    private void onShowPage(int page) {
        switch (page) {
            default:
                break;
        }
    }

    /**
     * Called by the fragment manager when this fragment is shown or hidden; on show it re-runs
     * page handling for the current tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            onShowPage(viewPager.getCurrentItem());
        }
    }

    /**
     * The pages live in the child fragment manager, so they are nested in this fragment.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than the two page constants give null; getCount keeps the pager
            // within 0 and 1.
            LojaFragment lojaFragment = null;
            switch (position) {
                case PAGE_MESSAGE:
                    lojaFragment = new ConversationListFragment();
                    break;
                case PAGE_CONTACT:
                    lojaFragment = new ContactListFragment();
                    break;
            }
            return lojaFragment;
        }

    }

}
