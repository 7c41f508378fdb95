// Stand-in for the engine's closeable resource: java.io.Closeable.
package engine

typealias ResourceHandle = java.io.Closeable
