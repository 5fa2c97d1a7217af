package com.android.billingclient.api;

import android.app.Activity;

// Stand-in for Google Play Billing's activity that shows the store's buy screen (not served here).
// The store never hands out a buy intent, so nothing opens it.
public final class ProxyBillingActivity extends Activity {
}
