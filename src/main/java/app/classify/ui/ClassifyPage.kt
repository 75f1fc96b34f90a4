package app.classify.ui

/**
 * A Discover page whose data the auto-play continuation loads again.
 */
interface ClassifyPage {

    val pageModel: PageModel

    interface PageModel {
        fun reload()
    }
}
