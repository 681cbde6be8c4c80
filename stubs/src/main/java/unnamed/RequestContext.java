// Stand-in for Play Billing request context.
package unnamed;

public abstract class RequestContext {
}
