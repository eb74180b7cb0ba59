package p.haeg.ads

/** What [PermissionChecker] finds: the app holds the permissions the engine needs, or lacks INTERNET. */
enum class PermissionStatus { HAVE_ALL_PERMISSIONS, MISSING_INTERNET_PERMISSION }
