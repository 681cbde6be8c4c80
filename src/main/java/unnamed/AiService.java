/*
 * A thin pass-through to AiClient.request, kept under its own name for Exam.
 */
package unnamed;

import android.content.Context;

/** Exam's AI request: the same "ai" request as AiClient. */
public final class AiService {
    public static void requestSolution(Context context, String mode, String prompt, ResponseHandler callback) {
        // The handler is passed as AiClient's StringCallback; if it also implements
        // Response.ErrorListener, it receives failures too.
        AiClient.request(context, mode, prompt, callback);
    }
}
