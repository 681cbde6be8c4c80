// Stand-in for OneSignal OSSessionManager attributed time processor.
package unnamed;

public final class AttributedActiveTimeProcessor extends com.onesignal.d {
}
