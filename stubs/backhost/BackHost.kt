// Stand-in for the dispatcher's host: its runner holds the action back runs on the screen.
package backhost

class BackHost(@JvmField val runner: Any)

class BackRunner(@JvmField val action: Runnable)
