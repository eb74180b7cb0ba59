// Stand-in for Firebase App Invites (not served here): an invitation is a dynamic link that names
// its id in the "invitation_id" query parameter; no Firebase server is asked.
package com.google.firebase.appinvite;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class FirebaseAppInvite {
    private final String invitationId;

    private FirebaseAppInvite(String invitationId) {
        this.invitationId = invitationId;
    }

    /** The invitation the link carries; its id is null when the link names none. */
    public static FirebaseAppInvite getInvitation(PendingDynamicLinkData data) {
        return new FirebaseAppInvite(data == null || data.getLink() == null || !data.getLink().isHierarchical()
                ? null : data.getLink().getQueryParameter("invitation_id"));
    }

    public String getInvitationId() {
        return invitationId;
    }
}
