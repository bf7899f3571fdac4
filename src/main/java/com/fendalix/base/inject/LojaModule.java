/*
 * Guice module that wires the app's injection. It shares one threading decorator between the
 * container and the event type listener, and binds a few services. It registers the custom field
 * listeners only when an injection point uses their annotation. The Application given to the
 * constructor goes to the async and web-service listeners, while the fragment-extra listener gets
 * a Context provider resolved later.
 */
package com.fendalix.base.inject;

import android.app.Application;
import android.content.Context;

import com.google.inject.AbstractModule;
import com.google.inject.Provider;
import com.google.inject.matcher.Matchers;
import com.fendalix.base.event.LojaEventManager;
import com.fendalix.base.event.LojaObservesTypeListener;
import com.fendalix.base.event.eventListener.factory.EventListenerThreadingDecorator;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.InjectFragmentExtra;
import com.fendalix.base.inject.annotations.InjectWebService;
import com.fendalix.base.inject.listeners.LojaAsyncListener;
import com.fendalix.base.inject.listeners.LojaFragmentExtrasListener;
import com.fendalix.base.inject.listeners.LojaWebServiceListener;
import com.fendalix.base.utils.log.L;
import com.fendalix.base.utils.log.LnImpl;
import com.fendalix.base.utils.log.LnInterface;
import com.fendalix.base.views.LojaActivity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import roboguice.inject.ContextSingleton;
import roboguice.inject.NullProvider;

/**
 * 配置guice的绑定操作
 */
public class LojaModule extends AbstractModule {
    private Application application;

    public LojaModule(Application application) {
        this.application = application;
    }

    @Override
    protected void configure() {
        // Guice providers taken inside configure can only be resolved after the injector is built,
        // so the listener receives the provider and looks up the Context at injection time.
        final Provider<Context> contextProvider = getProvider(Context.class);

        // bind和bindListener的用法去看roboguice的wiki
        EventListenerThreadingDecorator eventListenerThreadingDecorator = new EventListenerThreadingDecorator();
        // The same decorator instance is bound, passed to the observer listener and then given
        // member injection, so its own injected fields are filled when the injector is created.
        bind(EventListenerThreadingDecorator.class).toInstance(eventListenerThreadingDecorator);
        bindListener(Matchers.any(), new LojaObservesTypeListener(getProvider(LojaEventManager.class), eventListenerThreadingDecorator));
        requestInjection(eventListenerThreadingDecorator);


        // LojaActivity resolves to null through NullProvider, and the context scope keeps that
        // result once per Context.
        bind(LojaActivity.class).toProvider(NullProvider.<LojaActivity>instance()).in(ContextSingleton.class);

        // One share service is created while the module configures and is reused for every
        // injection of UMSocialService.
        bind(UMSocialService.class).toInstance(UMServiceFactory.getUMSocialService("com.umeng.share"));

        // Each listener below is added only when hasInjectionPointsForAnnotation reports the
        // annotation in use.
        if (hasInjectionPointsForAnnotation(InjectAsync.class)) {
            LojaAsyncListener asyncListener = new LojaAsyncListener(application);
            bindListener(Matchers.any(), asyncListener);
        }

        if (hasInjectionPointsForAnnotation(InjectWebService.class)) {
            LojaWebServiceListener serviceListener = new LojaWebServiceListener(application);
            bindListener(Matchers.any(), serviceListener);
        }

        if (hasInjectionPointsForAnnotation(InjectFragmentExtra.class)) {
            LojaFragmentExtrasListener extrasListener = new LojaFragmentExtrasListener(contextProvider);
            bindListener(Matchers.any(), extrasListener);
        }

        // L gets static injection, with LnImpl serving LnInterface, only when L passes
        // isInjectable.
        if (isInjectable(L.class)) {
            bind(LnInterface.class).to(LnImpl.class);
            requestStaticInjection(L.class);
        }
    }


}
