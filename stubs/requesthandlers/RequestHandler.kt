// Stand-in for the HTTP client's request handler, which the caller hands in.
package requesthandlers

interface RequestHandler
