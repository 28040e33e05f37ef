package app.ads

/**
 * Makes a new signal collector on each call.
 */
interface InstanceFactory {
    fun newSignalCollector(): Any
}
