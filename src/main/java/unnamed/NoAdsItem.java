package unnamed;

/** The one "remove ads" card of ReklamKaldir. */
public final class NoAdsItem {
}
