// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: TypeInfo, the type of a request or response body.
package typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

class BodyType(val type: KClass<*>, val kotlinType: KType?)
