/*
 * Holds a process description under nested model classes. ProcessInfoBuilder is an immutable value
 * with a name, pid, importance and default flag. It is made through Builder, whose setters return
 * the builder itself so they chain, and build copies whatever has been set.
 */
package report

class ProcessInfoModel {
    class Session {
        class Event {
            class AppInfo {
                /** A process of the app: its name, pid, importance and whether it is the default one. */
                class ProcessInfoBuilder(
                    val processName: String,
                    val pid: Int,
                    val importance: Int,
                    val isDefaultProcess: Boolean,
                ) {
                    /**
                     * Fields left unset build as "", 0, 0 and false, as when a current process is
                     * built from the pid and name alone.
                     */
                    class Builder {
                        private var processName = ""
                        private var pid = 0
                        private var importance = 0
                        private var isDefaultProcess = false

                        fun setProcessName(processName: String) = apply { this.processName = processName }
                        fun setPid(pid: Int) = apply { this.pid = pid }
                        fun setImportance(importance: Int) = apply { this.importance = importance }
                        fun setIsDefaultProcess(isDefaultProcess: Boolean) = apply { this.isDefaultProcess = isDefaultProcess }
                        /**
                         * Takes the current values each time, so one builder can build several
                         * values.
                         */
                        fun build() = ProcessInfoBuilder(processName, pid, importance, isDefaultProcess)
                    }

                    companion object {
                        fun builder() = Builder()
                    }
                }
            }
        }
    }
}
