// Stand-in for the HTTP client's attribute map: a concurrent hash map does the work.
package attributes

typealias AttributeMap = java.util.concurrent.ConcurrentHashMap<Any, Any>
