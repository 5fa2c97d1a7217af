package W0;

// Stand-in for Google Play Billing's BillingFlowParams (not served here): account id, profile id,
// whether a package name is set, whether the offer is personalized, the update params, the product
// params and the old SKU details list.
public final class d_2 {
    public String a;
    public String b;
    public boolean c;
    public boolean d;
    public Object e;
    public Object f;
    public Object g;
}
