/*
 * Value object wrapping a nullable product id, whose equality and hash depend on that id alone,
 * with two null ids counting as equal.
 */
package unnamed;

public final class ExternalPRequestContext extends RequestContext {
    public final Integer originProductId;

    public ExternalPRequestContext(Integer originProductId) {
        this.originProductId = originProductId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RequestContext) {
            RequestContext requestContext = (RequestContext) obj;
            Integer num = this.originProductId;
            ExternalPRequestContext externalPRequestContext = (ExternalPRequestContext) requestContext;
            if (num == null ? externalPRequestContext.originProductId == null : num.equals(externalPRequestContext.originProductId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.originProductId;
        // XOR with a fixed constant: an id of 5 gives 5 ^ 1000003 = 1000006, and a null id gives
        // 1000003.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originProductId + "}";
    }
}
