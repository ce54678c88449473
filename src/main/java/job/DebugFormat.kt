package job

object DebugFormat {
    /** The identity hash of [o] in hex, as kotlinx.coroutines prints objects in debug strings. */
    fun hexAddress(o: Any): String = Integer.toHexString(System.identityHashCode(o))
}
