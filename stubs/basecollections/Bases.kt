// Stand-in for the app's collection and map base classes: java.util's abstract ones.
package basecollections

typealias CollectionBase = java.util.AbstractCollection<*>
typealias MapBase = java.util.AbstractMap<*, *>
