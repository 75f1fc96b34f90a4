package contracts

/** Marks a value object whose fields are fixed when it is made (such as a login request's scopes, nonce and code verifier). */
interface Contract
