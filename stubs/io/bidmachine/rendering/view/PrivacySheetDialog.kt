// Stands in for BidMachine's privacy sheet dialog (io.bidmachine.rendering.view.PrivacySheetDialog; the
// BidMachine SDK is not served): a plain dialog.
package io.bidmachine.rendering.view

import android.app.Dialog
import android.content.Context

class PrivacySheetDialog(context: Context) : Dialog(context)
