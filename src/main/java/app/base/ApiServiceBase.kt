package app.base

/**
 * Base of the repositories that run API requests through an AuthRepository (start-up, discover,
 * watch history, pay).
 */
abstract class ApiServiceBase
