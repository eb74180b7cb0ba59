package com.garlano.mytuner.dataprovider.db.objects

/**
 * An item a confirmation dialog asks about; once the user confirms, the dialog's result listener
 * (car/app/utils/a d) hands it to the action that was waiting for the confirmation.
 */
interface s
