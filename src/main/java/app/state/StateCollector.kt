/*
 * Feeds a store's state into a collector: if the current state isn't Loaded it first offers an
 * ErrorEvent holding it, then emits the states dropWhile lets through.
 */
package app.state

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll

class StateCollector(private val store: Store) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        val currentState = store.state.value
        // Request a read unless the state is already loaded
        if (currentState !is Loaded) {
            store.events.offer(Store.Event.ErrorEvent(currentState))
        }
        collector.emitAll(StateValueFlow(store.state.dropWhile(Reducer(currentState))))
    }
}
