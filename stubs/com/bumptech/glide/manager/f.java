// Minified Glide name com.bumptech.glide.manager.f: told of the activity whose lifecycle a request
// manager follows (l). Stand-in with that one member.
package com.bumptech.glide.manager;

import androidx.fragment.app.FragmentActivity;

public interface f {
    void l(FragmentActivity activity);
}
