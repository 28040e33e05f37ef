package app.ads.provider

/**
 * A source of ad request signals.
 */
interface SignalProvider
