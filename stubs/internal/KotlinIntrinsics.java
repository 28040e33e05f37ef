package internal;

/** Stand-in: the Kotlin null-check helpers under another name; see runtime.KotlinIntrinsics. */
public final class KotlinIntrinsics extends runtime.KotlinIntrinsics {
}
