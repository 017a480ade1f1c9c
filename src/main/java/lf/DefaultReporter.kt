/*
 * A Reporter with no members of its own.
 */
package lf

class DefaultReporter : Reporter
