// Stand-in for the app's callback adapter: the target it adapts and the kind of adaptation.
package adapters

class CallbackAdapter(val target: Any, val kind: Int)
