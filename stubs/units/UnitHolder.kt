// Stand-in for the app's Unit holder: hands out Kotlin's Unit.
package units

object UnitHolder {
    @JvmField val INSTANCE: Unit = Unit
}
