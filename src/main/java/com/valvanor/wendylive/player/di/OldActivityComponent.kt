/*
 * Builds a per-activity Dagger graph on top of AppComponent, mixing activity-bound objects from
 * the nested Local module with error handling, toolbar and REST modules. Local must be constructed
 * with the activity, its BaseActivityView and a root View before the component is built. Each
 * @PerActivity binding is created once per component instance, so a new activity component yields
 * fresh resolvers and managers.
 */
package com.valvanor.wendylive.player.di

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.github.norvorio.datalayer.providers.PermissionManagerImpl
import com.github.norvorio.di.ActivityCoreComponent
import com.github.norvorio.di.PerActivity
import com.github.norvorio.di.modules.activity.ToolbarEmptyModule
import com.github.norvorio.domainlayer.providers.PermissionManager
import com.github.norvorio.presentationlayer.activities.BaseActivityView
import com.github.norvorio.presentationlayer.resolution.UIResolver
import com.github.norvorio.presentationlayer.resolution.UIResolverImpl
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.di.modules.RestModule
import com.valvanor.wendylive.player.di.modules.RxThrowableModule
import com.valvanor.wendylive.player.ui.resolvers.NavigationResolverStub
import dagger.Component
import dagger.Module
import dagger.Provides

@PerActivity
@Component(
    dependencies = [(AppComponent::class)],
    modules = [
        OldActivityComponent.Local::class,
        RxThrowableModule::class,
        ToolbarEmptyModule::class,
        RestModule::class
    ]
)
interface OldActivityComponent : ActivityCoreComponent, CommonComponent {

    /**
     * Built by RestModule from the Retrofit that AppComponent exposes through getRetrofit; without
     * that getter, Retrofit would not be visible to this component.
     */
    fun provideLiveStreamApi(): LiveStreamApi

    @Module
    class Local constructor(
        private val activity: AppCompatActivity,
        private val baseActivityView: BaseActivityView,
        private val view: View
    ) {
        @PerActivity
        @Provides
        fun createUiResolver(): UIResolver {
            // Uses the passed view's context rather than the activity, so UI feedback is tied to
            // that view.
            return UIResolverImpl(view.context, view)
        }

        @PerActivity
        @Provides
        fun createNavigationResolver(): NavigationResolver {
            // Always a NavigationResolverStub, independent of the constructor arguments.
            return NavigationResolverStub()
        }

        @PerActivity
        @Provides
        fun getBaseActivityView(): BaseActivityView {
            return baseActivityView
        }

        @PerActivity
        @Provides
        fun getPermissionManager(): PermissionManager {
            // Built from the AppCompatActivity, so permission requests run against that activity.
            return PermissionManagerImpl(activity)
        }
    }
}
