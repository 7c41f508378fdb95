package app.lambdas

/** Makes a few functions the way a caller does and prints what they return. */
fun main() {
    println(CaseDispatchFunction({ "supplied" }, 0)(null))
    val encoded = StringBuilder()
    "a b/c".toByteArray().forEach { CaseDispatchFunction(encoded, 9)(it) }
    println(encoded)
    val names = ArrayList<String>()
    CaseDispatchFunction(names, 99)("collected")
    println(names)
}
