/*
 * Describes a callback call as a function name plus the script expression that calls it; the error
 * and result forms pass two arguments, error first, with null in the unused slot.
 */
package web.jsbridge

sealed interface CallType {

    val name: String

    val callExpression: String

    data class Default(override val name: String) : CallType {
        override val callExpression: String = "$name()"
    }

    data class WithError(override val name: String, val error: String) : CallType {
        override val callExpression: String = "$name($error, null)"
    }

    data class WithResult(override val name: String, val result: String) : CallType {
        override val callExpression: String = "$name(null, $result)"
    }
}
