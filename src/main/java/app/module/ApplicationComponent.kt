package app.module

import app.session.AuthRepository
import javax.inject.Provider

/**
 * What ad code reads from the singleton component once it has reached it through an entry point.
 */
interface ApplicationComponent {
    val authRepositoryProvider: Provider<AuthRepository>
}
