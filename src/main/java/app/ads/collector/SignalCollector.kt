package app.ads.collector

/**
 * Gathers the signals of one ad request.
 */
class SignalCollector
