package com.cyleren.sdk.data.task;

import com.cyleren.MessageType;

/**
 * The branch of the task dispatcher for each message type, by the type's ordinal (0: none).
 * Setting up and the upgrade poke take branches 2 and 3, scheduling 5, rescheduling 6, consent 7,
 * app visibility 8.
 */
public final class d {
    public static final int[] $SwitchMap$com$cyleren$s6 = new int[MessageType.values().length];

    static {
        $SwitchMap$com$cyleren$s6[MessageType.INITIALISE_TASKS.ordinal()] = 2;
        $SwitchMap$com$cyleren$s6[MessageType.POKE_SDK_AFTER_UPGRADE.ordinal()] = 3;
        $SwitchMap$com$cyleren$s6[MessageType.SCHEDULE_TASK.ordinal()] = 5;
        $SwitchMap$com$cyleren$s6[MessageType.RESCHEDULE_TASKS.ordinal()] = 6;
        $SwitchMap$com$cyleren$s6[MessageType.SET_CONSENT.ordinal()] = 7;
        $SwitchMap$com$cyleren$s6[MessageType.SET_APP_VISIBLE.ordinal()] = 8;
    }

    private d() {
    }
}
