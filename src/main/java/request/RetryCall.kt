package request

/** The call being retried, handed to retry hooks beside its [retry.PlayerResIds] state. */
class RetryCall
