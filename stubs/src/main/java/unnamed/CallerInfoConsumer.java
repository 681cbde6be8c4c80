// Stand-in for an SDK caller info consumer.
package unnamed;

public interface CallerInfoConsumer {
    void accept(CallerInfo info);
}
