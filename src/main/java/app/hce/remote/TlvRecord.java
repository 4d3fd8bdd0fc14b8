package app.hce.remote;

/** A tag-length-value record of a card response. */
interface TlvRecord {
}

/** What a ResponseParser needs to know of the exchange. */
interface ParseContext {
}

/** The keys' configuration of a session. */
interface SessionConfig {
}

/** The phone's details, sent with a user message. */
interface MobileInfo {
}
