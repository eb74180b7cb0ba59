// Minified Volley name com.android.volley.b (Volley is not served here): a marker type the app's
// merged classes implement; its members are not called.
package com.android.volley

interface b
