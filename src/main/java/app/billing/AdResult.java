/*
 * Holds an immutable pair of a success flag and a non-null error string, with equality, hashing
 * and text form all taken over both fields.
 */
package app.billing;

public final class AdResult {
    public final boolean success;
    public final String error;

    public AdResult(boolean success, String error) {
        // A null error throws at once; callers pass "" when there is no error.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.success = success;
        this.error = error;
    }

    @Override
    public final int hashCode() {
        // For example, success true with error "" gives 0 + 1231 × 31 = 38161.
        return this.error.hashCode() + (Boolean.hashCode(this.success) * 31);
    }

    @Override
    public final String toString() {
        return "AdResult(success=" + this.success + ", error=" + this.error + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdResult)) {
            return false;
        }
        AdResult adResult = (AdResult) obj;
        if (this.success != adResult.success) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.error, adResult.error);
    }
}
