/*
 * Builds the prompt from lesson, topic and length and sends it through AiClient in the given mode,
 * with the callback as listener.
 */
package unnamed;

import android.content.Context;

/**
 * The AI study screen's request: the same "ai" request as AiClient, with the prompt built from
 * the lesson and the topic and length the callback holds.
 */
public final class LessonApi {

    public static void request(Context context, String mode, String lesson, GenerateCallback callback) {
        // Topic and length come from the callback, which rebuilds the same prompt to save, so the
        // two cannot disagree.
        AiClient.request(context, mode, prompt(lesson, callback.topic, callback.length), callback);
    }

    public static String prompt(String lesson, String topic, String length) {
        return lesson + " dersinden " + topic + " konusunu 5. s\u0131n\u0131f \u00f6\u011frencisine uygun \u015fekilde anlat. Uzunluk: "
                + length + ". \u00d6rneklerle ve sade bir dille yaz.";
    }
}
