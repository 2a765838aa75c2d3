// Stand-in for the Skald logger (com.wafel.skald), which no registry serves: only the members this
// project calls. It writes each line to standard error with its level and the logger's class.
package com.wafel.skald.api

class SkaldLogger(private val tag: String) {
    fun error(message: String) = write("E", message)

    fun debug(message: String) = write("D", message)

    private fun write(level: String, message: String) = System.err.println("$level/$tag: $message")
}

fun createLogger(type: Class<*>): SkaldLogger = SkaldLogger(type.simpleName)
