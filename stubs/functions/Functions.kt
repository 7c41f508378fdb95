// Stand-in for the app's function types: Kotlin's own function types do the work.
package functions

typealias SingleArgFunction<P, R> = (P) -> R
typealias Supplier<T> = () -> T
