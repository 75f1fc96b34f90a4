/*
 * Subclass of ApiServiceBase that holds an AuthRepository and adds no members.
 */
package app.videos

import app.base.ApiServiceBase
import app.session.AuthRepository

class ApiExecutorService(val apiExecutor: AuthRepository) : ApiServiceBase()
