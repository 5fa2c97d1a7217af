/*
 * Immutable value pairing a success flag with a non-null error text, with equals, hashCode and
 * toString based on both fields.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

/* Result of a session request. */
public final class SessionResult {
    // whether the request succeeded
    public final boolean success;
    // error description
    public final String error;

    public SessionResult(boolean success, String error) {
        // A null error throws at construction, so equals and hashCode never see a null error.
        Intrinsics.checkNotNullParameter(error, "error");
        this.success = success;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionResult)) {
            return false;
        }
        SessionResult sessionResult = (SessionResult) other;
        if (this.success != sessionResult.success) {
            return false;
        }
        return Intrinsics.areEqual(this.error, sessionResult.error);
    }

    @Override
    public final int hashCode() {
        // Example: success true and error "x" give 120 + 1231 * 31 = 38281.
        return this.error.hashCode() + (Boolean.hashCode(this.success) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as SessionResult(success=true, error=x).
        StringBuilder sb = new StringBuilder("SessionResult(success=");
        sb.append(this.success);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
