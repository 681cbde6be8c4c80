// Stand-in for OneSignal OSSessionManager unattributed time processor.
package unnamed;

public final class ActiveTimeProcessor extends com.onesignal.d {
}
