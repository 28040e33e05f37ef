/*
 * Logs and passes on ad request signals, and creates new SignalCollector instances, through the
 * SignalTransform, InstanceFactory and SignalProvider interfaces it implements. logAdSignals takes
 * the signals object, logs it as indented JSON and returns the same object. The companion object
 * keeps one shared AdSignalHelper, one shared ThreadPool made with argument 1, and static helpers
 * that Java callers reach directly. Two of those helpers copy a collection into an array, as
 * Collection.toArray does. The others remap small integer codes and report whether the caller runs
 * on the main looper's thread.
 */
package app.ads

import android.os.Looper

import org.json.JSONException
import org.json.JSONObject

import app.ads.collector.SignalCollector
import app.ads.provider.SignalProvider
import app.logging.Logger

open class AdSignalHelper : SignalTransform, InstanceFactory, SignalProvider {
    constructor()

    constructor(unused: Int)

    @Throws(JSONException::class)
    override fun logAdSignals(obj: Any?): Any? {
        val signals = obj as JSONObject
        Logger.log("Ad request signals:")
        Logger.log(signals.toString(2))
        return signals
    }

    override fun newSignalCollector(): Any {
        return SignalCollector()
    }

    companion object {
        @JvmField
        val instance = AdSignalHelper()

        @JvmField
        val pool = ThreadPool(1)

        /**
         * A single zero-length array that arrayFromCollection returns for every empty collection,
         * so that case allocates nothing.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        @JvmStatic
        fun arrayFromCollection(values: Collection<*>): Array<Any?> {
            val size = values.size
            if (size != 0) {
                val iterator = values.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any?>(size)
                    var index = 0
                    while (true) {
                        val count = index + 1
                        result[index] = iterator.next()
                        if (count >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The collection holds more elements than it reported: grow by half
                            var newSize = (count * 3 + 1) ushr 1
                            // When count*3+1 overflows, newSize comes out no bigger than count.
                            // The length is then clamped to 2147483645, or OutOfMemoryError is
                            // thrown if count has already reached it.
                            if (newSize <= count) {
                                if (count >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            return result.copyOf(count)
                        }
                        index = count
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun copyToArray(values: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = values.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = values.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val count = index + 1
                        result[index] = iterator.next()
                        if (count >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The collection holds more elements than it reported: grow by half
                            var newSize = (count * 3 + 1) ushr 1
                            if (newSize <= count) {
                                if (count >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Only true while the caller's array is still in use. Example: for a
                            // length-5 array and three elements, slots 0–2 are filled, slot 3 is
                            // set to null, and the same array is returned. A reflected or grown
                            // array is trimmed instead.
                            if (result === array) {
                                // Mark the end of the elements in the caller's array
                                array[count] = null
                                return array
                            }
                            return result.copyOf(count)
                        }
                        index = count
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * Shifts codes 0–3 up by one, so remapCode(2) is 3, and sends every other code, such as -1
         * or 7, to 0.
         */
        @JvmStatic
        fun remapCode(code: Int): Int =
            when(code) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                else -> 0
            }

        /**
         * On a thread with no Looper, myLooper() is null, so the result is false.
         */
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    }
}
