package com.cyleren.sdk.data.task

import android.os.Bundle

/** A task the task service hands the dispatcher: its message's Bundle (variant 16). */
class BundleTask(data: Bundle?, classId: Int) : TaskDispatcher(data, classId)
