/*
 * Stores a coroutine context as a chain of nodes. Each node holds one element and a left part,
 * which is either another CombinedContext or, at the end, a single Element. get walks from this
 * node leftward and returns the first element with the key. fold visits the left part first, so
 * elements come out from the far left end toward this one. minusKey rebuilds only the nodes it has
 * to. equals compares sizes and membership, ignoring order.
 */
package app.coroutines

import java.io.Serializable

import app.coroutines.CoroutineContext.Element
import app.coroutines.CoroutineContext.Key
import functions.BinaryOperation

class CombinedContext(
    @JvmField val element: Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: BinaryOperation<in R, in Element, out R>): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext = CoroutineContext.ContextOps.plusContexts(this, context)

    /**
     * If this node's element has the key, the whole left part is returned. Otherwise the removal
     * recurses leftward. An unchanged left returns this same node, and a left that became empty
     * collapses to the bare element.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext.INSTANCE -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Starts at 2 because the last node holds its own element plus a non-combined left. Example:
     * CombinedContext(C, CombinedContext(B, A)) counts 2, steps to the inner node for 3, then
     * stops at A.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = this[element.key] == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain must end in an Element here; any other context in that place makes the
                // cast throw.
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Because nested nodes add their hashes the same way, the result is the sum over all elements.
     * That matches equals, which ignores order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Example: a chain holding A then B prints as [A, B]. The first element starts the string, and
     * each later one is appended after a comma.
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
