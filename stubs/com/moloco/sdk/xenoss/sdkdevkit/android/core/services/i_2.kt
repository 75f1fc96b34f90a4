// Stands in for the Moloco SDK's custom user event builder service (com.moloco.sdk.xenoss.sdkdevkit.android
// .core.services.i_2; Moloco is not served). The code only passes it on as a type.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

interface i_2
