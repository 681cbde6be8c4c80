/*
 * Creates threads named AdWorker(WebViewStartup) #n, where n counts from 1 across all calls on one
 * factory. Each is a WebViewStartupThread that receives this factory, which holds the priority,
 * together with the runnable and the name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WebViewStartupThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final int priority;

    public WebViewStartupThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int number = this.threadNumber.getAndIncrement();
        int length = String.valueOf(number).length();
        // 26 is the length of the fixed prefix, so the builder holds the whole name without
        // growing.
        StringBuilder builder = new StringBuilder(length + 26);
        builder.append("AdWorker(WebViewStartup) #");
        builder.append(number);
        String name = builder.toString();
        return new WebViewStartupThread(this, runnable, name, runnable);
    }
}
