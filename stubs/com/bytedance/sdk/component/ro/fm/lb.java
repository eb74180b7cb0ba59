// Stand-in for the Pangle SDK's HTTP callback: fm with the failure, or fm with the response.
package com.bytedance.sdk.component.ro.fm;

import java.io.IOException;

public interface lb {
    void fm(ro_2 call, IOException error);

    void fm(ro_2 call, onz response);
}
