package app.profile

/**
 * Hilt's injector of ProfileFragment, which the fragment's generated component implements.
 */
interface ProfileFragmentInjector {
    fun injectProfileFragment(fragment: ProfileFragment)
}
