package app.billing2

/**
 * Connection state of the billing client, published by [BillingManager.connectionState].
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
