// Stand-in for the HTTP client's request modifier, which the caller hands in.
package retry

interface RequestModifier
