/*
 * Callback that receives either a text message or a MessageEvent payload.
 */
package unnamed;

public interface MessageListener {
   void onMessage(String message);

   void onPayload(MessageEvent event);
}
