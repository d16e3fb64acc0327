package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Holds a state that StateCollector reads, and takes events (a read request while not loaded). */
abstract class Store {
    abstract val state: StateFlow<Any?>
    abstract val events: Events

    interface Events {
        fun offer(event: Event)
    }

    sealed class Event {
        class ErrorEvent(lastState: Any?) : Event()
    }
}

/** The state once its data is loaded. */
class Loaded

/** Passes on the states of the flow it wraps. */
class StateValueFlow(private val states: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = states.collect(collector)
}

/** Drops the states that are still the snapshot taken, unless that snapshot was loaded. */
class Reducer(private val snapshot: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?) = snapshot !is Loaded && state === snapshot
}
