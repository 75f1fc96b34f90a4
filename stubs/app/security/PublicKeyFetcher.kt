/*
 * Stand-in for an ad SDK's public-key fetcher (outside code, not served), under the name this tree
 * uses (app.security): only its class name is used, as a log tag.
 */
package app.security

class PublicKeyFetcher
