/*
 * Base activity that builds a subclass's screen from a shared container layout plus the layout
 * named in the subclass's LojaContent annotation. After binding views it runs initData, initView
 * and getData in that order. Dependencies are injected through LojaGuice at the start of onCreate,
 * and each lifecycle override fires a matching event through app.fire, so other components can
 * observe the activity.
 */
package com.fendalix.base.views;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.avos.avoscloud.AVAnalytics;
import com.google.inject.Inject;
import com.google.inject.Key;
import com.zentaro.app.R;
import com.zentaro.app.db.models.LojaLog;
import com.zentaro.app.events.LojaLogEvent;
import com.fendalix.base.App;
import com.fendalix.base.LojaContext;
import com.fendalix.base.event.events.OnLowMemoryEvent;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.utils.image.LojaImageLoader;
import com.fendalix.base.utils.log.L;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import roboguice.RoboGuice;
import roboguice.activity.event.OnActivityResultEvent;
import roboguice.activity.event.OnContentChangedEvent;
import roboguice.activity.event.OnNewIntentEvent;
import roboguice.activity.event.OnPauseEvent;
import roboguice.activity.event.OnRestartEvent;
import roboguice.activity.event.OnResumeEvent;
import roboguice.activity.event.OnSaveInstanceStateEvent;
import roboguice.activity.event.OnStopEvent;
import roboguice.context.event.OnConfigurationChangedEvent;
import roboguice.context.event.OnCreateEvent;
import roboguice.context.event.OnDestroyEvent;
import roboguice.context.event.OnStartEvent;
import roboguice.event.EventThread;
import roboguice.event.Observes;
import roboguice.util.RoboContext;

/**
 * Activity 父类
 */
public class LojaActivity extends FragmentActivity implements RoboContext {
    /**
     * 方便调试用的 TAG
     */
    public String TAG = LojaActivity.class.getSimpleName();

    /**
     * 容器包含一些统一使用的的控件，如标题或者 header
     */
    protected LojaContainer lojaContainer;
    /**
     * 全局上下文
     */
    @Inject
    protected LojaContext lojaContext;
    /**
     * Used by every event fire below and by onDestroy; it stays null until LojaGuice.inject runs
     * at the top of onCreate.
     */
    @Inject
    protected App app;
    /**
     * 全局加载图片框架
     */
    @Inject
    protected LojaImageLoader imageLoader;

    protected HashMap<Key<?>, Object> scopedObjects = new HashMap<Key<?>, Object>();
    protected ViewGroup mainView;

    /**
     * 子类仅需要设置 LojaContent 来构造 布局
     * @param savedInstanceState 缓存
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because app is used by the OnCreateEvent below and by
        // onContentChanged, which setContentView triggers.
        LojaGuice.inject( this, this );
        super.onCreate( savedInstanceState );
        app.fire( new OnCreateEvent( this, savedInstanceState ) );
        // Replaces the field default, which names LojaActivity, with the runtime subclass name for
        // logging.
        TAG = getClass().getSimpleName();
        mainView = (ViewGroup) View.inflate( this, R.layout.container, null );
        LojaContent lojaContent = this.getClass().getAnnotation( LojaContent.class );
        if (lojaContent != null) {
            lojaContainer = new LojaContainer( this, mainView, this, lojaContent );
            // Passing mainView as root attaches the subclass layout to it, and mainView becomes
            // the content view.
            View.inflate( this, lojaContent.id(), mainView );
            setContentView( mainView );
            // Binding must follow setContentView so the injector can find views such as the
            // optional back view.
            ButterKnife.inject( this );
            // The hooks run only on this branch, once each and in this fixed order.
            initData();
            initView();
            getData();
        } else {
            // Without the annotation no content view is set, the hooks are skipped and
            // lojaContainer stays null, which onEvent checks for.
            L.se( "Please check LojaContent in " + getClass().getSimpleName() );
        }
    }

    protected LojaActivity getLojaActivity() {
        return this;
    }

    public LojaContainer getLojaContainer() {
        return lojaContainer;
    }

    protected void initData() {

    }

    protected void initView() {

    }

    protected void getData() {

    }

    @Optional
    @OnClick(R.id.loja_header_back_view)
    void onClickHeaderBack() {
        finish();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) LojaLogEvent event) {
        // Screens built without LojaContent have no container, so they ignore log events.
        if (lojaContainer == null) {
            return;
        }
        LojaLog lojaLog = event.getLojaLog();
        lojaContainer.addDebugInfo( lojaLog.getInfo() );
    }

    /*******************************
     * starts 添加事件
     ******************************/

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState( outState );
        // Fired after super, so observers see the bundle with the superclass state already
        // written.
        app.fire( new OnSaveInstanceStateEvent( this, outState ) );
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        app.fire( new OnRestartEvent( this ) );
    }

    @Override
    protected void onStart() {
        super.onStart();
        app.fire( new OnStartEvent( this ) );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics sessions resume here and pause in onPause, which keeps the calls paired.
        AVAnalytics.onResume( this );
        MobclickAgent.onResume( this );

        app.fire( new OnResumeEvent( this ) );
    }

    @Override
    protected void onPause() {
        super.onPause();
        AVAnalytics.onPause( this );
        MobclickAgent.onPause( this );
        
        app.fire( new OnPauseEvent( this ) );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent( intent );
        app.fire( new OnNewIntentEvent( this ) );
    }

    @Override
    protected void onStop() {
        try {
            // Observers run before super.onStop, and the finally still calls super if an observer
            // throws.
            app.fire( new OnStopEvent( this ) );
        } finally {
            super.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The nested finally blocks keep teardown in order even when a step throws: first the
        // destroy event, then app.onDestroy and injector disposal, and super.onDestroy last.
        try {
            app.fire( new OnDestroyEvent( this ) );
        } finally {
            try {
                app.onDestroy( this );
                RoboGuice.destroyInjector( this );
            } finally {
                super.onDestroy();
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Read before super runs, so the event can carry the configuration held at that moment
        // alongside newConfig.
        final Configuration currentConfig = getResources().getConfiguration(); // snapshot
        super.onConfigurationChanged( newConfig );
        app.fire( new OnConfigurationChangedEvent( this, currentConfig, newConfig ) );
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        app.fire( new OnContentChangedEvent( this ) );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        app.fire( new OnActivityResultEvent( this, requestCode, resultCode, data ) );
    }

    /*******************************
     * ends 添加事件
     ******************************/

    @Override
    public Map<Key<?>, Object> getScopedObjectMap() {
        return scopedObjects;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Unlike the other events, this one carries no reference to the activity.
        app.fire( new OnLowMemoryEvent() );
    }

}
