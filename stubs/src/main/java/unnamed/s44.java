// Stand-in for AdMob's InterstitialAd under the name SubjectDetails2 uses: the same ad as
// InterstitialAdHandle.
package unnamed;

public final class s44 extends InterstitialAdHandle {
}
