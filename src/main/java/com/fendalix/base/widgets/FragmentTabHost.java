package com.fendalix.base.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tabs show fragments in the container given to setup. A tab added with
 * recreate = false keeps its fragment when left (hidden, then shown again); with true the fragment
 * is detached and its view rebuilt when the tab is chosen again.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private TabInfo lastTab;

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout holds @android:id/tabs and @android:id/tabcontent; containerId is the view the
     * fragments go into.
     */
    public void setup(Context context, FragmentManager fragmentManager, int containerId) {
        setup();
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> fragmentClass, Bundle args, boolean recreate) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), fragmentClass, args, recreate);
        // A fragment restored by the FragmentManager is reused and stays out of sight until chosen.
        info.fragment = fragmentManager.findFragmentByTag(info.tag);
        if (info.fragment != null) {
            leave(fragmentManager.beginTransaction(), info).commit();
        }
        tabs.add(info);
        // The first tab added becomes current and calls onTabChanged.
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        for (TabInfo info : tabs) {
            if (info.tag.equals(tabId) && info != lastTab) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (lastTab != null && lastTab.fragment != null) {
                    leave(transaction, lastTab);
                }
                if (info.fragment == null) {
                    info.fragment = Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
                    transaction.add(containerId, info.fragment, info.tag);
                } else if (info.recreate) {
                    transaction.attach(info.fragment);
                } else {
                    transaction.show(info.fragment);
                }
                lastTab = info;
                transaction.commit();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shows the current tab's fragment if no tab change has shown one yet.
        onTabChanged(getCurrentTabTag());
    }

    private FragmentTransaction leave(FragmentTransaction transaction, TabInfo info) {
        return info.recreate ? transaction.detach(info.fragment) : transaction.hide(info.fragment);
    }

    private static class TabInfo {
        final String tag;
        final Class<?> fragmentClass;
        final Bundle args;
        final boolean recreate;
        Fragment fragment;

        TabInfo(String tag, Class<?> fragmentClass, Bundle args, boolean recreate) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
            this.recreate = recreate;
        }
    }
}
