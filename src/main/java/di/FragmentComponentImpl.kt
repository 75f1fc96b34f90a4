package di

import androidx.fragment.app.Fragment
import app.profile.ProfileFragment
import app.profile.ProfileFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * One fragment's component, built from its activity's by Hilt's FragmentComponentManager (the
 * fragments' app.component.ComponentHolder). It injects the fragments that have injectors and
 * hands the view-model factory request (com.facebook.appevents.j_2.u) to the activity's.
 */
class FragmentComponentImpl(
    @JvmField val activityComponent: ActivityComponentImpl,
    @JvmField val fragment: Fragment,
) : FragmentComponent, ProfileFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

    class Builder(private val activityComponent: ActivityComponentImpl) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        override fun build(): FragmentComponent = FragmentComponentImpl(activityComponent, fragment!!)
    }

    /**
     * ProfileFragment has no injected fields.
     */
    override fun injectProfileFragment(fragment: ProfileFragment) = Unit

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()
}
