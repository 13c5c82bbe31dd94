// Stand-in for the cursor session a text field remembers per enabled flag; kind 3 of
// DispatchingSuspendLambda reads it as n0.h_2.
package session

class InputConnectionSession(enabled: Boolean) : n0.h_2(enabled)
