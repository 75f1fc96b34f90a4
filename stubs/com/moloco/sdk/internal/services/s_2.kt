// Stands in for the Moloco SDK's app lifecycle tracker service (com.moloco.sdk.internal.services.s_2, an
// R8-renamed interface; Moloco is not served). The code only passes it on.
package com.moloco.sdk.internal.services

interface s_2
