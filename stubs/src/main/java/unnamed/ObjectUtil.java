// Stand-in for Kotlin Intrinsics.areEqual (second name of EqualityChecks).
package unnamed;

public final class ObjectUtil extends EqualityChecks {
}
