package app.ads

/**
 * A step that receives the ad request signals and hands them on.
 */
interface SignalTransform {
    fun logAdSignals(obj: Any?): Any?
}
