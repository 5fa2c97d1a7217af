/*
 * LoginResult variant carrying an ID token, compared, hashed and printed by that token alone.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends LoginResult {
    public final String idToken;

    public SuccessResult(String idToken) {
        // The null check here means hashCode and toString never meet a null token.
        Intrinsics.checkNotNullParameter(idToken, "idToken");
        this.idToken = idToken;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SuccessResult) && Intrinsics.areEqual(this.idToken, ((SuccessResult) obj).idToken);
    }

    public final int hashCode() {
        return this.idToken.hashCode();
    }

    public final String toString() {
        return text.StringConcat.concat(new StringBuilder("Success(idToken="), this.idToken, ")");
    }
}
