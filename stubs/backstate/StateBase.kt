// Stand-in for the base of the states a back gesture publishes.
package backstate

abstract class StateBase
