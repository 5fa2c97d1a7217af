package T1;

// Stand-in for Google Play Billing's SubscriptionUpdateParams (not served here): old purchase token,
// original external transaction id and replacement mode.
public final class a_2 {
    public String a;
    public String b;
    public int c;
}
