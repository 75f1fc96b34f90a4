package app.refresh

/**
 * The refresh-header settings under the name the classify tabs build them by.
 */
typealias RefreshHeaderConfig = headerconfig.HeaderConfig
