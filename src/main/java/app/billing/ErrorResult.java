/*
 * LoginResult variant carrying an error message, compared, hashed and printed by that message
 * alone.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends LoginResult {
    public final String message;

    /**
     * message is not null-checked here; equals tolerates a null message, but hashCode throws
     * NullPointerException on one.
     */
    public ErrorResult(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorResult) && Intrinsics.areEqual(this.message, ((ErrorResult) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return text.StringConcat.concat(new StringBuilder("Error(message="), this.message, ")");
    }
}
