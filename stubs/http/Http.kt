// Stand-in for the HTTP client's header builder and URL encoding tables.
package http

class HeaderMapBuilder {
    val values = LinkedHashMap<String, MutableList<String>>()

    fun append(name: String, value: String) {
        values.getOrPut(name) { ArrayList() }.add(value)
    }
}

object UrlEncoder {
    val alphabet: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()
    val specialSymbols: Set<Byte> = "-._~".map { it.code.toByte() }.toSet()

    fun percentEncode(b: Byte): String = "%%%02X".format(b.toInt() and 0xff)
}
