package androidx.appcompat.app

/** Own-tree name for appcompat's TwilightManager.TwilightState: the night state the twilight manager works out. */
class L_2
