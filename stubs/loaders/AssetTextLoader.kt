// Stands in for the Moloco ad renderer's local asset loader (Moloco is not served): reads a text file
// from the app's assets.
package loaders

import android.content.Context
import java.io.IOException

class AssetTextLoader(context: Context) {
    private val context = context.applicationContext

    @Throws(IOException::class)
    fun readText(name: String): String = context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
