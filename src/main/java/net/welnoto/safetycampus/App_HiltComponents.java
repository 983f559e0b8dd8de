/*
 * Declares the Dagger component tree Hilt uses for this app. SingletonC is the root, and its
 * modules add ActivityRetainedC and ServiceC as children. ActivityRetainedC adds ActivityC and
 * ViewModelC, ActivityC adds FragmentC and ViewC, and FragmentC adds ViewWithFragmentC. Each
 * builder module binds a subcomponent's Builder to the Hilt builder type that the matching manager
 * entry point requests. Each component implements the injector interfaces of the classes it fills.
 */
package net.welnoto.safetycampus;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import net.welnoto.safetycampus.di.CookieModule;
import net.welnoto.safetycampus.di.InterceptorModule;
import net.welnoto.safetycampus.di.LoggerModule;
import net.welnoto.safetycampus.di.NetworkModule;
import net.welnoto.safetycampus.receiver.NotifyReceiver_GeneratedInjector;
import net.welnoto.safetycampus.ui.home.MainActivity_GeneratedInjector;
import net.welnoto.safetycampus.ui.home.MainViewModel_HiltModules;
import net.welnoto.safetycampus.ui.hybrid.H5Activity_GeneratedInjector;
import net.welnoto.safetycampus.ui.hybrid.H5ViewModel_HiltModules;
import net.welnoto.safetycampus.ui.login.AuthorizeActivity_GeneratedInjector;
import net.welnoto.safetycampus.ui.splash.SplashActivity_GeneratedInjector;
import net.welnoto.safetycampus.ui.splash.SplashViewModel_HiltModules;
import net.welnoto.safetycampus.widget.CustomWebView_GeneratedInjector;

public final class App_HiltComponents {
    /**
     * The private constructor keeps this holder of nested types from being instantiated elsewhere.
     */
    private App_HiltComponents() {
    }

    /**
     * Lists ActivityC as a subcomponent and binds its Builder to ActivityComponentBuilder.
     * ActivityRetainedC includes this module, so activity components are children of the retained
     * component and see its bindings.
     */
    @Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * SingletonC includes this module, so each ActivityRetainedC built through
     * ActivityRetainedComponentBuilder is a child of the singleton graph.
     */
    @Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * ActivityC includes this module, which makes fragment components children of an activity
     * component.
     */
    @Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * SingletonC includes this module, so service components hang directly off the singleton graph
     * rather than off any activity.
     */
    @Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * ActivityC includes this module, so views injected through ViewC, such as CustomWebView, see
     * activity bindings but not fragment ones.
     */
    @Module(subcomponents = ViewC.class)
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * ActivityRetainedC includes this module, so ViewModel components sit under the retained
     * component rather than under an activity.
     */
    @Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * FragmentC includes this module, which gives views created inside a fragment their own child
     * component.
     */
    @Module(subcomponents = ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    @Component(
            modules = {ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, ApplicationContextModule.class, CookieModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, InterceptorModule.class, LoggerModule.class, NetworkModule.class}
    )
    @Singleton
    public abstract static class SingletonC implements App_GeneratedInjector, NotifyReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    @Subcomponent(
            modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class, H5ViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, MainViewModel_HiltModules.KeyModule.class, SplashViewModel_HiltModules.KeyModule.class}
    )
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // The Hilt manager obtains this builder through the binding in
        // ActivityRetainedCBuilderModule.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Injects MainActivity, H5Activity, AuthorizeActivity and SplashActivity, and carries no scope
     * annotation. Its entry points expose the default view model factories and the fragment and
     * view component builders.
     */
    @Subcomponent(
            modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class}
    )
    public abstract static class ActivityC implements MainActivity_GeneratedInjector, H5Activity_GeneratedInjector, AuthorizeActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Receives each view model's BindsModule plus the Hilt view model module; HiltViewModelFactory
     * reaches it through ViewModelFactoriesEntryPoint.
     */
    @Subcomponent(
            modules = {H5ViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, MainViewModel_HiltModules.BindsModule.class, SplashViewModel_HiltModules.BindsModule.class}
    )
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Installs no modules and injects only CustomWebView.
     */
    @Subcomponent
    public abstract static class ViewC implements CustomWebView_GeneratedInjector, ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Installs only the view-with-fragment builder module and exposes the default view model
     * factories to fragments.
     */
    @Subcomponent(
            modules = {ViewWithFragmentCBuilderModule.class}
    )
    public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * A leaf component with no modules and no children.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Has no modules and no injector interfaces, so no service class is injected through it.
     */
    @Subcomponent
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }
}
