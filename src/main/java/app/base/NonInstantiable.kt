/*
 * Declares a private sealed class whose private constructor allows no instances.
 */
package app.base

private sealed class NonInstantiable private constructor()
