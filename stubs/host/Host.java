// Stand-in for the object that app.util.DispatchHolder's kind-6 constructor keeps. Nothing builds kind 6
// or reads what it keeps, so which library class this is cannot be told from the code. Type only.
package host;

public final class Host {
}
