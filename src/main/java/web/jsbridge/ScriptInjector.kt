/*
 * Wraps each call in a typeof guard, so an undefined callback is skipped silently.
 */
package web.jsbridge

fun JsMethodCaller.inject(
    bridgeMethodCallType: CallType
) {
    evaluate(
        "if (typeof ${bridgeMethodCallType.name} === 'function') { ${bridgeMethodCallType.callExpression} }",
    )
}
