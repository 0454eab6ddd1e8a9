/*
 * Wraps a one-argument function as a lifecycle Observer whose equality and hash come from the
 * wrapped function, so two adapters around the same function compare equal.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain function to a lifecycle [Observer]; adapters wrapping the same function are equal.
 */
internal class LifecycleObserverAdapter(private val function: Function1<Any?, Unit>) :
        Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Only another observer that also exposes a function delegate can match; any other object,
        // including null, gives false.
        return if (other !is Observer<*> || other !is FunctionAdapter)
            false
        else
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
